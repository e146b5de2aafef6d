/*
 * Hosts a screen for creating a special sale or editing an existing one, chosen by the
 * "fromCreate" extra. onCreateFragment reads that flag and builds either the create fragment or
 * the edit fragment with the audit info, item id and audit error flag. The screen closes on a
 * successful preview result or on the back arrow.
 */
package in.fenmevan.nearbymerchant.ui.activity.specialsale;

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
import in.fenmevan.nearbymerchant.ui.fragment.specialsale.SpecialSaleCreateFragment;
import in.fenmevan.nearbymerchant.ui.fragment.specialsale.SpecialSaleEditFragment;

public class SpecialSaleCreateActivity extends BaseActivity implements HasComponent<MemberComponent> {
    /**
     * Only this request code combined with RESULT_OK closes the screen; other codes and cancelled
     * results leave it open.
     */
    public static final int REQ_PREVIEW = 1;
    public SpecialSaleCreateFragment createFragment;

    public static Intent getCallingIntent(Context context, String auditInfo, String goodId, boolean fromAuditError) {
        Intent intent = new Intent();
        intent.setClass(context, SpecialSaleCreateActivity.class);
        intent.putExtra("auditInfo", auditInfo);
        intent.putExtra("goodId", goodId);
        // False selects edit mode, so onCreateFragment passes the extras above to the edit
        // fragment.
        intent.putExtra("fromCreate", false);
        intent.putExtra("fromAuditError", fromAuditError);
        return intent;
    }

    public static Intent getCallingIntent(Context context) {
        Intent intent = new Intent();
        intent.setClass(context, SpecialSaleCreateActivity.class);
        // Create mode carries no other extras.
        intent.putExtra("fromCreate", true);
        return intent;
    }

    @Override
    public void dismissSoftKeyBoard(Context context, View view) {
        super.dismissSoftKeyBoard(context, view);
        // The view also loses focus, so no field keeps focus once the keyboard is gone.
        view.clearFocus();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && requestCode == REQ_PREVIEW) {
            finishActivity();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        appBar.setTitle(getString(R.string.notify_special_sale));
        appBar.setLeftNavigation(R.drawable.btn_back_orange, this::handleBackClick);
        setTouchCloseInput(true);
    }

    private void handleBackClick(View view) {
        finishActivity();
    }

    @Override
    public BaseFragment onCreateFragment() {
        // A missing flag defaults to true, so an intent without extras opens the create fragment.
        if (getIntent().getBooleanExtra("fromCreate", true)) {
            this.createFragment = SpecialSaleCreateFragment.newInstance();
        } else {
            // The edit fragment is stored in the createFragment field, so it must be a subtype of
            // the create fragment; missing string extras arrive as null and a missing audit error
            // flag as false.
            this.createFragment = SpecialSaleEditFragment.newInstance(getIntent().getStringExtra("auditInfo"), getIntent().getStringExtra("goodId"), getIntent().getBooleanExtra("fromAuditError", false));
        }
        return createFragment;
    }

    @Override
    public MemberComponent getComponent() {
        return DaggerMemberComponent
                .builder()
                .applicationComponent(getApplicationComponent())
                .activityModule(getActivityModule())
                .memberModule(new MemberModule())
                .build();
    }

}
