/*
 * Opens a member exchange scan screen for a single activity id taken from the launching intent.
 * getCallingIntent writes the id under the key "activityId" and onCreate reads it back under that
 * same key. If the id is null or empty, onCreate shows a toast and finishes before building any
 * fragment. Otherwise it keeps the display awake and builds MemberExchangeScanFragment, which
 * onCreateFragment returns. The app bar uses a white background and title, a back arrow that calls
 * onBackPressed, and a white status bar. getComponent builds a fresh ManageComponent on every
 * call.
 */
package in.fenmevan.nearbymerchant.ui.activity.member;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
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
import in.fenmevan.nearbymerchant.ui.fragment.member.MemberExchangeScanFragment;

public class MemberExchangeScanActivity extends BaseActivity implements HasComponent<ManageComponent> {
    /**
     * Set only in onCreate after the activity id passes its check. It stays null when onCreate
     * finishes early.
     */
    public BaseFragment scanFragment;

    /**
     * The back arrow's click handler. It takes the clicked view only to fit the listener's
     * signature and ignores it.
     */
    private void navigateBack(View view) {
        onBackPressed();
    }

    /**
     * The "activityId" key must match the key onCreate reads. An empty id here makes the screen
     * close at once.
     */
    public static Intent getCallingIntent(Context context, String activityId) {
        Intent intent = new Intent(context, MemberExchangeScanActivity.class);
        intent.putExtra("activityId", activityId);
        return intent;
    }

    public final void setupAppBar() {
        appBar.setTitle(getString(R.string.title_member_exchange));
        appBar.setTitleColor(getResources().getColor(R.color.palette_black));
        // A lambda wraps navigateBack so the private method can serve as the click listener.
        appBar.setLeftNavigation(R.drawable.btn_back_purple, v -> navigateBack(v));
        appBar.setBackgroundResourceX(R.color.palette_white);
        StatusBarUtil.setColor(this, getResources().getColor(R.color.palette_white));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setupAppBar();

        String activityId = getIntent().getStringExtra("activityId");
        // TextUtils.isEmpty is true for both null and "". In either case the screen shows a toast,
        // finishes, and returns before the fragment is created.
        if (TextUtils.isEmpty(activityId)) {
            showToast(getString(R.string.member_activity_not_exist));
            finish();
            return;
        }

        // Set only for a valid id, so the screen is never held awake on the path that finishes.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        scanFragment = MemberExchangeScanFragment.newInstance(activityId);
    }

    @Override
    public BaseFragment onCreateFragment() {
        return scanFragment;
    }

    @Override
    public ManageComponent getComponent() {
        // Each call builds a new component from the application component, a new ActivityModule
        // bound to this activity, and a new ManageModule. No instance is cached.
        return DaggerManageComponent.builder()
                .applicationComponent(getApplicationComponent())
                .activityModule(new ActivityModule(this))
                .manageModule(new ManageModule())
                .build();
    }
}
