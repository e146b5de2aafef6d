/*
 * Displays a preview of a coupon notification built on the create screen and reports whether it
 * was confirmed. The model arrives as a Parcelable extra under "create_model", is kept across
 * recreation under "preview_model", and is handed to the preview fragment. backToUpActivity sets
 * RESULT_OK when passed true and RESULT_CANCELED otherwise, then closes the screen. The create
 * screen closes itself only on the OK case.
 */
package in.fenmevan.nearbymerchant.ui.activity.notify;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.cyrabex.essential.di.HasComponent;
import com.cyrabex.essential.utils.StatusBarUtil;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.di.components.DaggerMemberComponent;
import in.fenmevan.nearbymerchant.di.components.MemberComponent;
import in.fenmevan.nearbymerchant.di.modules.MemberModule;
import in.fenmevan.nearbymerchant.model.notify.NotifyCouponCreateModel;
import in.fenmevan.nearbymerchant.ui.BaseActivity;
import in.fenmevan.nearbymerchant.ui.BaseFragment;
import in.fenmevan.nearbymerchant.ui.fragment.notify.NotifyCouponPreviewFragment;
import in.fenmevan.nearbymerchant.utils.ResourceUtil;

public class NotifyCouponPreviewActivity extends BaseActivity implements HasComponent<MemberComponent>, NotifyCouponPreviewFragment.OnFragmentInteractionListener{

    /**
     * Remains null if neither the saved state nor the intent provides a model, and the fragment
     * then receives null.
     */
    public NotifyCouponCreateModel createModel;

    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (savedInstanceState != null) {
            createModel = (NotifyCouponCreateModel) savedInstanceState.getParcelable("preview_model");
        }

        appBar.setTitle(getString(R.string.title_coupon_preview));
        appBar.setLeftNavigation(R.drawable.btn_back_orange, view -> onBackClicked(view));
        appBar.setBaseDividerVisible(false);
        // The app bar and the status bar use the same colour resource, with the bar's divider
        // hidden.
        appBar.setBackgroundResourceX(R.color.palette_F7F3FF);
        StatusBarUtil.setColor(this, ResourceUtil.getColor(getResources(), R.color.palette_F7F3FF));

        if(getIntent() != null) {
            // Read after the saved-state restore, so when an intent exists its model replaces the
            // restored one.
            createModel = (NotifyCouponCreateModel) getIntent().getParcelableExtra("create_model");
        } else {
            finishActivity();
        }
    }

    @Override public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putParcelable("preview_model", createModel);
    }

    private void onBackClicked(View v) {
        // The back arrow counts as a cancel, so the create form stays open instead of closing with
        // this screen.
        backToUpActivity(false);
    }

    public static Intent getCallingIntent(Context context, NotifyCouponCreateModel createModel) {
        Intent intent = new Intent();
        intent.setClass(context, NotifyCouponPreviewActivity.class);
        intent.putExtra("create_model", createModel);
        return intent;
    }

    @Override public BaseFragment onCreateFragment() {
        return NotifyCouponPreviewFragment.newInstance(createModel);
    }

    @Override public MemberComponent getComponent() {
        return DaggerMemberComponent.builder().applicationComponent(getApplicationComponent())
                .activityModule(getActivityModule())
                .memberModule(new MemberModule())
                .build();
    }

    /**
     * Single exit path for the fragment and the back arrow: the result code it sets decides
     * whether NotifyCouponCreateActivity also finishes.
     */
    @Override public void backToUpActivity(boolean success) {
        if (success) {
            setResult(RESULT_OK);
        } else {
            setResult(RESULT_CANCELED);
        }

        finishActivity();
    }
}
