/*
 * Hosts a guide for creating notifications, building its fragment in onCreate with a free-day
 * count read from the intent, or 7 when the extra is absent. The fragment is installed directly
 * through initFragment rather than onCreateFragment, and every activity result is forwarded to it
 * after the base class runs. Its component is built with a new ActivityModule wrapping this
 * activity rather than getActivityModule().
 */
package in.fenmevan.nearbymerchant.ui.activity.notify;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.cyrabex.essential.di.HasComponent;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.di.components.DaggerMemberComponent;
import in.fenmevan.nearbymerchant.di.components.MemberComponent;
import in.fenmevan.nearbymerchant.di.modules.ActivityModule;
import in.fenmevan.nearbymerchant.di.modules.MemberModule;
import in.fenmevan.nearbymerchant.ui.BaseActivity;
import in.fenmevan.nearbymerchant.ui.BaseFragment;
import in.fenmevan.nearbymerchant.ui.fragment.notify.NotifyCreateGuideFragment;

public class NotifyCreateGuideActivity extends BaseActivity implements HasComponent<MemberComponent> {

    /**
     * Kept so onActivityResult can pass results to the same instance installed in onCreate.
     */
    public NotifyCreateGuideFragment guideFragment;

    /**
     * Free-day count given to the fragment; 7 when the "free_days" extra is missing.
     */
    public int freeDays;

    /**
     * Returns null because the guide fragment is built with freeDays and installed in onCreate.
     */
    @Override public BaseFragment onCreateFragment() {
        return null;
    }

    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Intent intent = getIntent();
        if (intent == null) {
            showToast(getString(R.string.data_error_please_retry));
            finish();
        }

        freeDays = getIntent().getIntExtra("free_days", 7);
        guideFragment = NotifyCreateGuideFragment.createFragment(freeDays);
        initFragment(guideFragment);
    }

    @Override public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        guideFragment.onActivityResult(requestCode, resultCode, data);
    }

    @Override public MemberComponent getComponent() {
        return DaggerMemberComponent.builder().applicationComponent(getApplicationComponent()).activityModule(new ActivityModule(this)).memberModule(new MemberModule()).build();
    }

    /**
     * Writes the count under "free_days", the key onCreate reads; the method is named
     * getCallIntent, unlike the getCallingIntent used by the sibling screens.
     */
    public static Intent getCallIntent(Context context, int freeDays) {
        Intent intent = new Intent(context, NotifyCreateGuideActivity.class);
        intent.putExtra("free_days", freeDays);
        return intent;
    }
}
