/*
 * Hosts the special-sale scan-to-redeem screen, with a SpecialSaleRedeemScanFragment created anew
 * each time BaseActivity calls onCreateFragment. onCreate titles the app bar and wires its left
 * button to finish the activity. Unlike SpecialSaleRedeemActivity, it keeps no reference to its
 * fragment and handles no activity results. getComponent returns a newly built ManageComponent on
 * every call, so callers that need one shared instance must keep it themselves.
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
import in.fenmevan.nearbymerchant.ui.fragment.SpecialSaleRedeemScanFragment;

public class SpecialSaleScanRedeemActivity extends BaseActivity implements HasComponent<ManageComponent> {

    private void finishOnBack(View v) {
        finishActivity();
    }

    public static Intent getCallingIntent(Context context) {
        // Explicit intent with no extras, because the screen reads no launch arguments.
        return new Intent(context, SpecialSaleScanRedeemActivity.class);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        appBar.setTitle(getString(R.string.special_sale_redeem_scan_title));
        appBar.setLeftNavigation(R.drawable.btn_back_orange, this::finishOnBack);
    }

    @Override
    public BaseFragment onCreateFragment() {
        return SpecialSaleRedeemScanFragment.newInstance();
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
