/*
 * Hosts ShopInfoFragment for entering shop details and forwards the results of activities started
 * from this screen to that fragment's presenter. The fragment reference is kept in a field set in
 * onCreate, so onActivityResult can reach it.
 */
package in.fenmevan.nearbymerchant.ui.activity.register;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.cyrabex.essential.di.HasComponent;

import in.fenmevan.nearbymerchant.di.components.DaggerUserComponent;
import in.fenmevan.nearbymerchant.di.components.UserComponent;
import in.fenmevan.nearbymerchant.di.modules.ActivityModule;
import in.fenmevan.nearbymerchant.di.modules.UserModule;
import in.fenmevan.nearbymerchant.ui.BaseActivity;
import in.fenmevan.nearbymerchant.ui.BaseFragment;
import in.fenmevan.nearbymerchant.ui.fragment.register.ShopInfoFragment;

public class ShopInfoActivity extends BaseActivity implements HasComponent<UserComponent> {

    public ShopInfoFragment shopInfoFragment;

    public static Intent getCallIntent(Context context) {
        return new Intent(context, ShopInfoActivity.class);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        shopInfoFragment = ShopInfoFragment.createFragment();
        addFragment(shopInfoFragment);
    }

    @Override
    public BaseFragment onCreateFragment() {
        return null;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // If the fragment or its presenter is not set, the result is dropped rather than
        // dereferencing null.
        if(shopInfoFragment == null || shopInfoFragment.getPresenter() == null) {
            return;
        }
        // The presenter gets the request code, result code and data exactly as received.
        shopInfoFragment.getPresenter().handleActivityResult(requestCode, resultCode, data);
    }

    @Override
    public UserComponent getComponent() {
        // A new component is built per call; the order of the builder setters does not affect the
        // result.
        return DaggerUserComponent.builder()
                .activityModule(new ActivityModule(this))
                .applicationComponent(getApplicationComponent())
                .userModule(new UserModule()).build();
    }

}
