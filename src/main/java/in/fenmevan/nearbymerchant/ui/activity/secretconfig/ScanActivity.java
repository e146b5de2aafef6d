/*
 * Hosts the scan screen. Callers build the launch intent with getCallingIntent and can pass a
 * title and scan hint as extras. onCreate colors the status bar, keeps the screen on, and builds a
 * ScanFragment from those extras, using default string resources when either one is missing or
 * empty. That fragment is what onCreateFragment returns, and getComponent builds a new
 * ManageComponent each time it is called.
 */
package in.fenmevan.nearbymerchant.ui.activity.secretconfig;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.WindowManager;

import com.cyrabex.essential.di.HasComponent;
import com.cyrabex.essential.utils.StatusBarUtil;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.di.components.DaggerManageComponent;
import in.fenmevan.nearbymerchant.di.components.ManageComponent;
import in.fenmevan.nearbymerchant.di.modules.ActivityModule;
import in.fenmevan.nearbymerchant.di.modules.ManageModule;
import in.fenmevan.nearbymerchant.ui.BaseActivity;
import in.fenmevan.nearbymerchant.ui.BaseFragment;
import in.fenmevan.nearbymerchant.ui.fragment.ScanFragment;

public class ScanActivity extends BaseActivity implements HasComponent<ManageComponent>{

    public static Intent getCallingIntent(Context context) {
        return new Intent(context, ScanActivity.class);
    }

    /**
     * The extra keys "title" and "scanHint" must match the ones onCreate reads.
     */
    public static Intent getCallingIntent(Context context, String title, String scanHint) {
        Intent intent = new Intent(context, ScanActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("scanHint", scanHint);
        return intent;
    }

    public BaseFragment contentFragment;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.setColor(this, getResources().getColor(R.color.palette_white));

        // Keeps the display from timing out while this activity's window is shown.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        String title = getIntent().getStringExtra("title");
        String scanHint = getIntent().getStringExtra("scanHint");
        // Example: getCallingIntent(context) sets no extras, so both reads return null, isEmpty is
        // true for each, and the fragment gets R.string.qr_code and R.string.app_scan_code_tip.
        contentFragment =
                ScanFragment.newInstance(TextUtils.isEmpty(title) ? getString(R.string.qr_code) : title,
                        TextUtils.isEmpty(scanHint) ? getString(R.string.app_scan_code_tip)  : scanHint);
    }

    @Override
    public BaseFragment onCreateFragment() {
        return contentFragment;
    }

    @Override
    public ManageComponent getComponent() {
        // Nothing is cached here; each call creates a new ActivityModule and ManageModule and a
        // new component.
        return DaggerManageComponent.builder()
                .applicationComponent(getApplicationComponent())
                .activityModule(new ActivityModule(this))
                .manageModule(new ManageModule())
                .build();
    }
}
