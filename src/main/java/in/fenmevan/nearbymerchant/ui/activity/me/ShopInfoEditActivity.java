/*
 * Hosts the shop info edit screen. It sets the app bar title, creates a ShopEditFragment when the
 * base activity asks for one and forwards activity results to that fragment.
 */
package in.fenmevan.nearbymerchant.ui.activity.me;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.cyrabex.essential.di.HasComponent;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.di.components.DaggerUserComponent;
import in.fenmevan.nearbymerchant.di.components.UserComponent;
import in.fenmevan.nearbymerchant.di.modules.UserModule;
import in.fenmevan.nearbymerchant.ui.BaseActivity;
import in.fenmevan.nearbymerchant.ui.BaseFragment;
import in.fenmevan.nearbymerchant.ui.fragment.ShopEditFragment;

public class ShopInfoEditActivity extends BaseActivity implements HasComponent<UserComponent> {
    /**
     * Set only inside onCreateFragment. It is used so that activity results can reach the
     * fragment.
     */
    public BaseFragment fragment;
    @Override
    public void onCreate(Bundle savedInstanceState)  {
        super.onCreate(savedInstanceState);
        // The title is set after super.onCreate, which lets the base activity prepare the app bar
        // first.
        getAppBar().setTitle(getString(R.string.common_my_account_info));
    }


    @Override
    public BaseFragment onCreateFragment() {
        // A new fragment is made on every call, and the field keeps the most recent one.
        fragment = ShopEditFragment.newInstance();
        return fragment;
    }

    @Override
    public UserComponent getComponent() {
        return DaggerUserComponent.builder()
                .applicationComponent(getApplicationComponent())
                .activityModule(getActivityModule())
                .userModule(new UserModule())
                .build();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Fragment current = this.fragment;
        // Results that arrive before onCreateFragment has run are dropped, not forwarded.
        if (current != null) {
            current.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * Explicit intent for this activity, with no extras.
     */
    public static Intent getCallingIntent(Context context) {
        Intent intent = new Intent();
        intent.setClass(context, ShopInfoEditActivity.class);
        return intent;
    }
}
