/*
 * Hosts the special-sale redeem screen and keeps the fragment that BaseActivity gets from
 * onCreateFragment in redeemFragment, so that a later scan result can reach it. onCreate sets the
 * app bar title and a back button that finishes the activity. When a result for REQ_QRCODE_SCAN
 * comes back with RESULT_OK, onActivityResult tells the fragment that the redemption succeeded.
 * getComponent builds a fresh ManageComponent on every call from the application component, the
 * activity module and a new ManageModule.
 */
package in.fenmevan.nearbymerchant.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.cyrabex.essential.di.HasComponent;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.di.components.DaggerManageComponent;
import in.fenmevan.nearbymerchant.di.components.ManageComponent;
import in.fenmevan.nearbymerchant.di.modules.ManageModule;
import in.fenmevan.nearbymerchant.ui.BaseActivity;
import in.fenmevan.nearbymerchant.ui.BaseFragment;
import in.fenmevan.nearbymerchant.ui.fragment.SpecialSaleRedeemFragment;

public class SpecialSaleRedeemActivity extends BaseActivity implements HasComponent<ManageComponent> {

    /**
     * Assigned only in onCreateFragment and null until then, which is why onActivityResult checks
     * it before use.
     */
    public SpecialSaleRedeemFragment redeemFragment;

    /**
     * Request code that onActivityResult matches; a scan launched with any other code does not
     * reach the fragment.
     */
    public final static int REQ_QRCODE_SCAN = 1;

    private void finishOnBack(View v) {
        finishActivity();
    }

    public static Intent getCallingIntent(Context context) {
        Intent intent = new Intent();
        intent.setClass(context, SpecialSaleRedeemActivity.class);
        return intent;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both conditions must hold, so a cancelled scan or a result for another request code is
        // ignored.
        if (RESULT_OK == resultCode && requestCode == REQ_QRCODE_SCAN) {
            if (redeemFragment != null) {
                redeemFragment.redeemSuc();
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        appBar.setTitle(getString(R.string.special_sale_title));
        appBar.setLeftNavigation(R.drawable.btn_back_orange, this::finishOnBack);
    }

    @Override
    public BaseFragment onCreateFragment() {
        redeemFragment = SpecialSaleRedeemFragment.newInstance();
        return redeemFragment;
    }

    @Override
    public ManageComponent getComponent() {
        return DaggerManageComponent.builder()
                .applicationComponent(getApplicationComponent())
                .activityModule(getActivityModule())
                .manageModule(new ManageModule())
                .build();
    }
}
