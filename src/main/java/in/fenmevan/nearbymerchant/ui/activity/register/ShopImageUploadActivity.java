/*
 * Shows the shop image upload screen in one ShopImageUploadFragment. The fragment is seeded with a
 * ShopImageInfo when the launch Intent carries one under "shop_upload_img", and created empty
 * otherwise. Which of the two getCallIntent overloads was used decides which case onCreate sees.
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
import in.fenmevan.nearbymerchant.parcelable.register.ShopImageInfo;
import in.fenmevan.nearbymerchant.ui.BaseActivity;
import in.fenmevan.nearbymerchant.ui.BaseFragment;
import in.fenmevan.nearbymerchant.ui.fragment.register.ShopImageUploadFragment;

public class ShopImageUploadActivity extends BaseActivity implements HasComponent<UserComponent> {
    public static Intent getCallIntent(Context context) {
        return new Intent(context, ShopImageUploadActivity.class);
    }

    /**
     * Passes earlier shop image info so the upload screen can reopen with it; the key must equal
     * the one read in onCreate.
     */
    public static Intent getCallIntent(Context context, ShopImageInfo shopImageInfo) {
        Intent callIntent = new Intent(context, ShopImageUploadActivity.class);
        callIntent.putExtra("shop_upload_img", shopImageInfo);
        return callIntent;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ShopImageUploadFragment shopImageUploadFragment;
        Intent intent = getIntent();

        // Either a missing Intent or a missing extra ends in an empty fragment; every branch ends
        // in one initFragment call, so exactly one fragment is installed.
        if(intent != null) {
            ShopImageInfo shopImageInfo = intent.getParcelableExtra("shop_upload_img");
            if(shopImageInfo != null) {
                shopImageUploadFragment = ShopImageUploadFragment.createFragment(shopImageInfo);
            }
            else {
                shopImageUploadFragment = ShopImageUploadFragment.createFragment();
            }
            initFragment(shopImageUploadFragment);
        }
        else {
            shopImageUploadFragment = ShopImageUploadFragment.createFragment();
            initFragment(shopImageUploadFragment);
        }
    }

    @Override
    public BaseFragment onCreateFragment() {
        // Returns null; onCreate installs the fragment itself.
        return null;
    }

    @Override
    public UserComponent getComponent() {
        // Builds a new component on every call from the application component plus fresh activity
        // and user modules.
        return DaggerUserComponent.builder()
                .applicationComponent(getApplicationComponent())
                .activityModule(new ActivityModule(this))
                .userModule(new UserModule())
                .build();
    }
}
