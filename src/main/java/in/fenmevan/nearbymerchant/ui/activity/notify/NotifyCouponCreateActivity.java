/*
 * Hosts the coupon-notification creation form and passes it the member count received from the
 * caller. When the form asks for a preview, this screen launches the preview screen for a result.
 * A RESULT_OK from the preview makes this screen also set RESULT_OK and close, so a confirmed
 * preview unwinds both screens back to whoever started creation. The count survives recreation
 * under the same "member_count" key the launching intent uses.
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
import in.fenmevan.nearbymerchant.model.notify.NotifyCouponCreateModel;
import in.fenmevan.nearbymerchant.ui.BaseActivity;
import in.fenmevan.nearbymerchant.ui.BaseFragment;
import in.fenmevan.nearbymerchant.ui.fragment.notify.NotifyCouponCreateFragment;

public class NotifyCouponCreateActivity extends BaseActivity
        implements HasComponent<MemberComponent>, NotifyCouponCreateFragment.OnFragmentInteractionListener {

    /**
     * Member count supplied by the caller; -1 when neither the intent extra nor the saved state
     * carries one.
     */
    public long memberCount;

    private static final int REQ_CODE_PREVIEW = 1;

    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Saved state is read first, but when an intent is present its extra is read afterwards
        // and replaces the restored value.
        if (savedInstanceState != null) {
            memberCount = savedInstanceState.getLong("member_count", -1L);
        }

        appBar.setTitle(getString(R.string.notify_create_title));
        appBar.setLeftNavigation(R.drawable.btn_back_orange, view -> onBackClicked(view));

        if(getIntent() != null) {
            memberCount = getIntent().getLongExtra("member_count", -1L);
        } else {
            finishActivity();
        }
    }

    @Override public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putLong("member_count", memberCount);
    }

    private void onBackClicked(View v) {
        finishActivity();
    }

    public static Intent getCallingIntent(Context context, long count) {
        Intent intent = new Intent();
        intent.setClass(context, NotifyCouponCreateActivity.class);
        intent.putExtra("member_count", count);
        return intent;
    }

    /**
     * Hands the current member count to the form fragment as its argument.
     */
    @Override public BaseFragment onCreateFragment() {
        return NotifyCouponCreateFragment.newInstance(memberCount);
    }

    @Override public MemberComponent getComponent() {
        return DaggerMemberComponent.builder().applicationComponent(getApplicationComponent()).activityModule(getActivityModule()).memberModule(new MemberModule()).build();
    }

    /**
     * Starts the preview with REQ_CODE_PREVIEW so onActivityResult can recognise this flow's
     * result.
     */
    @Override public void gotoPreviewActivity(NotifyCouponCreateModel createModel) {
        startActivityForResult(NotifyCouponPreviewActivity.getCallingIntent(this, createModel), REQ_CODE_PREVIEW);
    }

    @Override public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only an OK result from the preview closes this screen; the preview's back arrow sets
        // RESULT_CANCELED, which leaves the form open for further editing.
        if (resultCode == RESULT_OK) {
            if (requestCode == REQ_CODE_PREVIEW) {

                setResult(RESULT_OK);
                finishActivity();
            }
        }
    }
}
