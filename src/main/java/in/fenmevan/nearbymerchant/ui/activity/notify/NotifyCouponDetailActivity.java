/*
 * Shows a single coupon notification identified by an id string from the intent and lets its
 * fragment delete it. When the fragment reports a successful deletion, this screen returns
 * RESULT_OK and closes. NotifyCouponListActivity reads that result as removal of the row it
 * opened. The id is saved and restored under the same "coupon_id" key the intent uses.
 */
package in.fenmevan.nearbymerchant.ui.activity.notify;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.cyrabex.essential.di.HasComponent;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.di.components.DaggerMemberComponent;
import in.fenmevan.nearbymerchant.di.components.MemberComponent;
import in.fenmevan.nearbymerchant.di.modules.MemberModule;
import in.fenmevan.nearbymerchant.ui.BaseActivity;
import in.fenmevan.nearbymerchant.ui.BaseFragment;
import in.fenmevan.nearbymerchant.ui.fragment.notify.NotifyCouponDetailFragment;

public class NotifyCouponDetailActivity extends BaseActivity implements HasComponent<MemberComponent>, NotifyCouponDetailFragment.OnFragmentInteraction{

    /**
     * Starts as the empty string, but getStringExtra returns null when the intent lacks the extra,
     * so the fragment can receive null.
     */
    public String couponId = "";

    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (savedInstanceState != null) {
            couponId = savedInstanceState.getString("coupon_id", "");
        }

        appBar.setLeftNavigation(R.drawable.btn_back_orange, view -> onBackClicked(view));
        appBar.setTitle(getString(R.string.title_coupon_detail));

        // Runs after the restore step, so an intent present at recreation replaces the saved id
        // with the intent's value.
        if (getIntent() != null) {
            couponId = getIntent().getStringExtra("coupon_id");
        } else {
            // Reached only without an intent: the user gets a parameter-error toast and the screen
            // closes.
            showToast(getString(R.string.param_error));
            finishActivity();
        }
    }

    @Override public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        outState.putString("coupon_id", couponId);
    }

    private void onBackClicked(View v) {
        finishActivity();
    }

    public static Intent getCallingIntent(Context context, String couponId) {
        Intent intent = new Intent();
        intent.setClass(context, NotifyCouponDetailActivity.class);
        intent.putExtra("coupon_id", couponId);
        return intent;
    }

    @Override public BaseFragment onCreateFragment() {
        return NotifyCouponDetailFragment.newInstance(couponId);
    }

    @Override public MemberComponent getComponent() {
        return DaggerMemberComponent.builder().applicationComponent(getApplicationComponent()).activityModule(getActivityModule()).memberModule(new MemberModule()).build();
    }

    /**
     * Deletion callback from the fragment; this RESULT_OK is the only OK this screen sends, which
     * is why the list treats any OK from it as a deletion.
     */
    @Override public void delSuccess() {
        setResult(RESULT_OK);
        finishActivity();
    }
}
