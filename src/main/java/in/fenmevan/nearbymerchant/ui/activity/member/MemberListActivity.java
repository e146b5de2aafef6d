/*
 * Hosts the member list fragment with no app bar and with the home header colour on the status
 * bar. On Lollipop and later it asks for content transitions before the base onCreate runs.
 * onCreateFragment creates the fragment and stores it in listFragment, and onActivityResult passes
 * every result on to that stored fragment. getComponent builds a UserComponent using the activity
 * module that the base class supplies.
 */
package in.fenmevan.nearbymerchant.ui.activity.member;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.Window;

import com.cyrabex.essential.di.HasComponent;
import com.cyrabex.essential.utils.StatusBarUtil;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.di.components.DaggerUserComponent;
import in.fenmevan.nearbymerchant.di.components.UserComponent;
import in.fenmevan.nearbymerchant.di.modules.UserModule;
import in.fenmevan.nearbymerchant.ui.BaseActivity;
import in.fenmevan.nearbymerchant.ui.BaseFragment;
import in.fenmevan.nearbymerchant.ui.fragment.member.MemberListFragment;

public class MemberListActivity extends BaseActivity implements HasComponent<UserComponent> {

    /**
     * Assigned in onCreateFragment. onActivityResult needs this reference to reach the fragment.
     */
    public MemberListFragment listFragment;

    /**
     * Sets the target class with setClass and adds no extras.
     */
    public static Intent getCallingIntent(Context context) {
        Intent intent = new Intent();
        intent.setClass(context, MemberListActivity.class);
        return intent;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // While onCreateFragment has not yet run, listFragment is null and the result is dropped
        // after the base handling.
        if (listFragment != null) {
            listFragment.onActivityResult(requestCode, resultCode, intent);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The window feature is requested before super.onCreate, because Android rejects feature
        // requests made after the content view is set.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().requestFeature(Window.FEATURE_CONTENT_TRANSITIONS);
        }
        super.onCreate(savedInstanceState);
        StatusBarUtil.setColor(this, getResources().getColor(R.color.home_head_background_color), 0);
        setHasAppBar(false);
    }

    @Override
    public BaseFragment onCreateFragment() {
        // A new fragment is created and kept on each call. The field always points at the latest
        // one.
        listFragment = MemberListFragment.newInstance();
        return listFragment;
    }

    @Override
    public UserComponent getComponent() {
        // Unlike the sibling screens, this builder takes its activity module from
        // getActivityModule() rather than creating a new ActivityModule.
        return DaggerUserComponent.builder()
                .applicationComponent(getApplicationComponent())
                .activityModule(getActivityModule())
                .userModule(new UserModule())
                .build();
    }
}
