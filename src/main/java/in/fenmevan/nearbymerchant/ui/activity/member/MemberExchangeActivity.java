/*
 * Hosts the member gift redemption screen for one activity. onCreate reads the activity id and
 * closes the screen with a not-found toast when the id is null or empty. Otherwise it builds the
 * fragment that onCreateFragment hands over. MemberCardActivity starts this screen for a result
 * with REQ_CODE_REDEEM_GIFT.
 */
package in.fenmevan.nearbymerchant.ui.activity.member;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.cyrabex.essential.di.HasComponent;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.di.components.DaggerManageComponent;
import in.fenmevan.nearbymerchant.di.components.ManageComponent;
import in.fenmevan.nearbymerchant.di.modules.ActivityModule;
import in.fenmevan.nearbymerchant.di.modules.ManageModule;
import in.fenmevan.nearbymerchant.ui.BaseActivity;
import in.fenmevan.nearbymerchant.ui.BaseFragment;
import in.fenmevan.nearbymerchant.ui.fragment.member.MemberExchangeFragment;

/**
 * 会员礼品兑换
 */
public class MemberExchangeActivity extends BaseActivity implements HasComponent<ManageComponent> {

    /**
     * Stays null when the id is missing, since the screen then finishes.
     */
    public BaseFragment exchangeFragment;

    public static Intent getCallingIntent(Context context, String activityId) {
        Intent intent = new Intent(context, MemberExchangeActivity.class);
        intent.putExtra("activityId", activityId);
        return intent;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final String activityId = getIntent().getStringExtra("activityId");
        // TextUtils.isEmpty covers both null and "", for example an intent started without the
        // extra.
        if (TextUtils.isEmpty(activityId)) {
            showToast(getString(R.string.member_activity_not_exist));
            finish();
        } else {
            exchangeFragment = MemberExchangeFragment.newInstance(activityId);
        }
    }

    @Override
    public BaseFragment onCreateFragment() {
        return exchangeFragment;
    }

    /**
     * Takes its dependencies from the manage graph, not the member one.
     */
    @Override
    public ManageComponent getComponent() {
        return DaggerManageComponent.builder()
                .applicationComponent(getApplicationComponent())
                .activityModule(new ActivityModule(MemberExchangeActivity.this))
                .manageModule(new ManageModule())
                .build();
    }
}
