/*
 * Shows a special sale either as a preview or as a detail page, depending on intent extras. The
 * full getCallingIntent packs a preview flag, an origin code and the sale model. The id-only
 * overload records a statistic event and opens the detail view for a model that holds just the id.
 * onCreate adds the fragment itself through changeFragment, so onCreateFragment returns null.
 */
package in.fenmevan.nearbymerchant.ui.activity.specialsale;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.di.components.DaggerManageComponent;
import in.fenmevan.nearbymerchant.di.components.ManageComponent;
import in.fenmevan.nearbymerchant.di.modules.ManageModule;
import in.fenmevan.nearbymerchant.manager.NearStatistic;
import in.fenmevan.nearbymerchant.model.specialsale.SpecialSaleModel;
import in.fenmevan.nearbymerchant.ui.BaseFragment;
import in.fenmevan.nearbymerchant.ui.activity.WebActivity;
import in.fenmevan.nearbymerchant.ui.fragment.specialsale.SpecialSalePreOrDetailFragment;

public class SpecialSalePreOrDetailActivity extends WebActivity {
    /**
     * Origin codes sent as the "fromCreate" int extra and passed to the fragment unchanged.
     */
    public static final int FROM_CREATE = 0;
    public static final int FROM_AUDIT_ERROR_EDIT = 1;
    public static final int FROM_DETAIL_EDIT = 2;

    public static Intent getCallingIntent(Context context, boolean enterPreview, int fromCreate, SpecialSaleModel data) {
        Intent intent = new Intent();
        intent.setClass(context, SpecialSalePreOrDetailActivity.class);
        intent.putExtra("enterPreview", enterPreview);
        intent.putExtra("fromCreate", fromCreate);
        intent.putExtra("data", data);
        return intent;
    }

    public static Intent getCallingIntent(Context context, String id) {
        NearStatistic.onSdkEvent(context,"SALE_DETAILS_COUNT");
        SpecialSaleModel data = new SpecialSaleModel();
        data.setId(id);
        // enterPreview is false here, so this overload opens the detail view with origin
        // FROM_CREATE.
        return getCallingIntent(context, false, FROM_CREATE, data);
    }

    @Override
    public BaseFragment onCreateFragment() {
        return null;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without an intent the screen shows a parameter error toast and closes instead of
        // building the fragment.
        if (null != getIntent()) {
            appBar.setLeftNavigation(R.drawable.btn_back_orange, this::handleBackClick);
            // Missing extras default to preview mode and FROM_CREATE, and the model is null when
            // absent.
            changeFragment(SpecialSalePreOrDetailFragment.newInstance(
                    getIntent().getBooleanExtra("enterPreview", true),
                    getIntent().getIntExtra("fromCreate", FROM_CREATE),
                    getIntent().getParcelableExtra("data")));
        } else {
            showToast(getString(R.string.param_error));
            finishActivity();
        }
    }

    private void handleBackClick(View view) {
        finishActivity();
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
