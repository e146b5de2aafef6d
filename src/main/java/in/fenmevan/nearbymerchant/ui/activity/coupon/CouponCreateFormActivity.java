/*
 * Switches between a coupon form fragment and a preview fragment inside one activity, and listens
 * to both. onCreate adds the form fragment, built from the CouponCreateFormModel in the intent.
 * When the form asks for a preview, the form is hidden and a new preview fragment is added. When
 * the preview asks to go back, the back stack is popped, the form is shown again and it re-applies
 * its app bar setup. Each switch happens only when the fragment being left is visible.
 */
package in.fenmevan.nearbymerchant.ui.activity.coupon;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.cyrabex.essential.di.HasComponent;
import com.cyrabex.essential.utils.ToastUtil;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.di.components.DaggerManageComponent;
import in.fenmevan.nearbymerchant.di.components.ManageComponent;
import in.fenmevan.nearbymerchant.di.modules.ActivityModule;
import in.fenmevan.nearbymerchant.di.modules.ManageModule;
import in.fenmevan.nearbymerchant.model.coupon.CouponCreateFormModel;
import in.fenmevan.nearbymerchant.model.coupon.CouponCreateModel;
import in.fenmevan.nearbymerchant.ui.BaseActivity;
import in.fenmevan.nearbymerchant.ui.BaseFragment;
import in.fenmevan.nearbymerchant.ui.fragment.coupon.CouponCreateFormFragment;
import in.fenmevan.nearbymerchant.ui.fragment.coupon.CouponPreviewFragment;
import in.fenmevan.nearbymerchant.view.coupon.CouponCreateFormView;
import in.fenmevan.nearbymerchant.view.coupon.CouponPreviewView;

/**
 * 创建代金券表单填写页面
 */

public class CouponCreateFormActivity extends BaseActivity implements CouponCreateFormView.InteractionListener,
        CouponPreviewView.InteractionListener, HasComponent<ManageComponent> {

    /**
     * Key for the parcelable form model, written by getCallIntent and read in onCreate.
     */
    public static final String ARG_COUPON_CREATE = "coupon_money_model";
    public CouponCreateFormFragment createFormFragment;
    public CouponPreviewFragment previewFragment;

    public static Intent getCallIntent(Context context, CouponCreateFormModel couponCreateFormModel) {
        Intent intent = new Intent(context, CouponCreateFormActivity.class);
        intent.putExtra(ARG_COUPON_CREATE, couponCreateFormModel);//券创建模型
        return intent;
    }

    @Override
    public void onCouponPreviewFragmentBack() {
        // The visibility check stops a back request that arrives while the form is already showing
        // from popping the stack.
        Fragment preview = previewFragment;
        if (null != preview && preview.isVisible()) {
            getSupportFragmentManager().popBackStack();
            showFragment(createFormFragment);
            // The app bar is shared by both fragments, so the form re-applies its own settings
            // when it returns.
            createFormFragment.onInitAppBar(getAppBar());
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getIntent() != null) {
            createFormFragment = CouponCreateFormFragment.createFragment((CouponCreateFormModel) getIntent()
                    .getParcelableExtra(ARG_COUPON_CREATE));
            addFragment(createFormFragment);
        } else {
            ToastUtil.showShort(this, getString(R.string.data_error_please_retry));
            finish();
        }
        setTouchCloseInput(true);
    }

    @Override
    public BaseFragment onCreateFragment() {
        // Returns null because onCreate adds the form fragment directly.
        return null;
    }

    @Override
    public ManageComponent getComponent() {
        return DaggerManageComponent.builder()
                .applicationComponent(getApplicationComponent())
                .activityModule(new ActivityModule(this))
                .manageModule(new ManageModule())
                .build();
    }

    @Override
    public void onCreateCouponPreview(CouponCreateModel model, String type) {
        // Built from the model and type on every call, even when the check below does not add it.
        previewFragment = CouponPreviewFragment.createFragment(model, type);
        Fragment createForm = createFormFragment;
        // The form is hidden and the preview added only while the form is visible; otherwise the
        // new preview is created but not shown.
        if (null != createForm && createForm.isVisible()) {
            hideFragment(createFormFragment);
            addFragment(previewFragment);
        }
    }
}
