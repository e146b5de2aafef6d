/*
 * Hosts the member card screen and acts as its navigator: MemberCardFragment calls the listener
 * methods here, and each one starts the matching screen. Screens that report back are started for
 * a result with the fragment's request codes; these are gift redemption, stopping an activity and
 * updating one. onActivityResult hands every result to the stored fragment so it can react. The
 * fragment is created in onCreate after the app bar is styled, and onCreateFragment hands it over.
 */
package in.fenmevan.nearbymerchant.ui.activity.member;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.cyrabex.essential.di.HasComponent;
import com.cyrabex.essential.utils.StatusBarUtil;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.di.components.DaggerMemberComponent;
import in.fenmevan.nearbymerchant.di.components.MemberComponent;
import in.fenmevan.nearbymerchant.di.modules.MemberModule;
import in.fenmevan.nearbymerchant.parcelable.member.MemberCardPreviewPcl;
import in.fenmevan.nearbymerchant.ui.BaseActivity;
import in.fenmevan.nearbymerchant.ui.BaseFragment;
import in.fenmevan.nearbymerchant.ui.activity.WebActivity;
import in.fenmevan.nearbymerchant.ui.fragment.member.MemberCardFragment;

public class MemberCardActivity extends BaseActivity implements HasComponent<MemberComponent>, MemberCardFragment.MemberCardListener {

    /**
     * Kept so that results can be forwarded; it is null until onCreate runs.
     */
    public MemberCardFragment cardFragment;

    public static Intent getCallingIntent(Context context) {
        return new Intent(context, MemberCardActivity.class);
    }

    /**
     * Gives the app bar and the status bar the same dark purple so they read as one band, and
     * hides the divider.
     */
    public final void setupAppBar() {
        appBar.setTitle(getString(R.string.member_card_title));
        appBar.setTitleColor(getResources().getColor(R.color.palette_white));
        appBar.setBackgroundResourceX(R.color.palette_dark_purple);
        appBar.setBaseDividerVisible(false);
        StatusBarUtil.setColor(this, getResources().getColor(R.color.palette_dark_purple), 0);
    }

    @Override
    public void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwarded by hand because the activity, not the fragment, started the child screens, so
        // their results arrive here first.
        if (cardFragment != null) {
            cardFragment.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupAppBar();
        cardFragment = MemberCardFragment.newInstance();
    }

    @Override
    public BaseFragment onCreateFragment() {
        return cardFragment;
    }

    @Override
    public void onViewCommonQuestion(String title, String url) {
        startActivity(WebActivity.getIntent(this, title, url, true));
    }

    @Override
    public void onViewExchangeGift(String activityId) {
        startActivityForResult(MemberExchangeActivity.getCallingIntent(this, activityId), MemberCardFragment.REQ_CODE_REDEEM_GIFT);
    }

    @Override
    public void onViewMemberActHistory() {
        startActivity(MemberActHistoryActivity.getCallingIntent(this));
    }

    @Override
    public void onViewMemberCardStopAct(String activityId, long serverTime, long expireTime) {
        // The stop intent carries only extras, so the target class is set here before launch.
        Intent destIntent = MemberCardStopActivity.getCallIntent(activityId, serverTime, expireTime);
        destIntent.setClass(this, MemberCardStopActivity.class);
        startActivityForResult(destIntent, MemberCardFragment.REQ_CODE_STOP_ACT);
    }

    @Override
    public void onViewUpdateAct(String activityId, MemberCardPreviewPcl pcl) {
        // Reuses the create screen in modify mode, because this getCallIntent overload sets type
        // 2, and passes the current preview data.
        Intent destIntent = MemberCardCreateActivity.getCallIntent(pcl, activityId);
        destIntent.setClass(this, MemberCardCreateActivity.class);
        startActivityForResult(destIntent, MemberCardFragment.REQ_CODE_UPDATE_ACT);

    }

    @Override
    public MemberComponent getComponent() {
        return DaggerMemberComponent.builder()
                .applicationComponent(getApplicationComponent())
                .activityModule(getActivityModule())
                .memberModule(new MemberModule())
                .build();
    }
}
