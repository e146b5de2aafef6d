/*
 * Hosts the screen for stopping a member activity. onCreate passes the activity id, server time
 * and expiry time from the intent to the fragment. The fragment's setResultOk call then marks the
 * result OK for the caller; MemberCardActivity starts this screen with REQ_CODE_STOP_ACT and
 * receives that result.
 */
package in.fenmevan.nearbymerchant.ui.activity.member;

import android.content.Intent;
import android.os.Bundle;

import com.cyrabex.essential.di.HasComponent;

import in.fenmevan.nearbymerchant.di.components.DaggerMemberComponent;
import in.fenmevan.nearbymerchant.di.components.MemberComponent;
import in.fenmevan.nearbymerchant.di.modules.ActivityModule;
import in.fenmevan.nearbymerchant.di.modules.MemberModule;
import in.fenmevan.nearbymerchant.ui.BaseActivity;
import in.fenmevan.nearbymerchant.ui.BaseFragment;
import in.fenmevan.nearbymerchant.ui.fragment.member.MemberCardStopFragment;
import in.fenmevan.nearbymerchant.view.MemberCardStopView;

public class MemberCardStopActivity extends BaseActivity implements MemberCardStopView.InteractionListener,HasComponent<MemberComponent>{
    public BaseFragment stopFragment;


    /**
     * Carries extras only; the caller sets the target class, as MemberCardActivity does with
     * setClass.
     */
    public static Intent getCallIntent(String activityId, long severTime, long expireTime) {
        Intent intent = new Intent();
        intent.putExtra("id", activityId);
        intent.putExtra("expire_time", expireTime);
        intent.putExtra("server_time", severTime);
        return intent;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();

        if (intent != null) {
            // Missing times read as 0, and with no intent the fragment stays null.
            stopFragment = MemberCardStopFragment.createFragment(
                    intent.getStringExtra("id"),
                    intent.getLongExtra("server_time", 0),
                    intent.getLongExtra("expire_time", 0));
        }
    }

    @Override
    public BaseFragment onCreateFragment() {
        return stopFragment;
    }

    @Override
    public void setResultOk() {
        setResult(RESULT_OK);
    }

    /**
     * Builds a fresh member component on each call; the order of the builder setters does not
     * change the result.
     */
    @Override
    public MemberComponent getComponent() {
        return DaggerMemberComponent.builder()
                .memberModule(new MemberModule())
                .applicationComponent(getApplicationComponent())
                .activityModule(new ActivityModule(MemberCardStopActivity.this))
                .build();
    }
}
