/*
 * Shows the ID card image upload screen in one IdCardImageUploadFragment. The fragment is created
 * with earlier IdCardImageInfo when the launching Intent carries it, and empty otherwise. The two
 * getCallIntent overloads write or leave out the "id_card_image_info" extra that onCreate reads.
 */
package in.fenmevan.nearbymerchant.ui.activity.register;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.cyrabex.essential.di.HasComponent;

import in.fenmevan.nearbymerchant.di.components.DaggerUserComponent;
import in.fenmevan.nearbymerchant.di.components.UserComponent;
import in.fenmevan.nearbymerchant.di.modules.ActivityModule;
import in.fenmevan.nearbymerchant.parcelable.register.IdCardImageInfo;
import in.fenmevan.nearbymerchant.ui.BaseActivity;
import in.fenmevan.nearbymerchant.ui.BaseFragment;
import in.fenmevan.nearbymerchant.ui.fragment.register.IdCardImageUploadFragment;

public class IdCardImageUploadActivity extends BaseActivity implements HasComponent<UserComponent> {

    public static Intent getCallIntent(Context context) {
        return new Intent(context, IdCardImageUploadActivity.class);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Three paths: no Intent, an Intent without the extra, or an Intent with it; only the last
        // passes stored image info to the fragment.
        if (getIntent() != null) {
            IdCardImageInfo idCardImageInfo = getIntent().getParcelableExtra("id_card_image_info");
            if (idCardImageInfo != null) {
                IdCardImageUploadFragment idCardImageUploadFragment = IdCardImageUploadFragment.createFragment(idCardImageInfo);
                initFragment(idCardImageUploadFragment);
            } else {
                IdCardImageUploadFragment idCardImageUploadFragment = IdCardImageUploadFragment.createFragment();
                initFragment(idCardImageUploadFragment);
            }
        } else {
            IdCardImageUploadFragment idCardImageUploadFragment = IdCardImageUploadFragment.createFragment();
            initFragment(idCardImageUploadFragment);
        }
    }

    public static Intent getCallIntent(Context context, IdCardImageInfo idCardImageInfo) {
        Intent intent = new Intent(context, IdCardImageUploadActivity.class);
        // This key must match the one read in onCreate, or the passed info is not found and an
        // empty fragment is shown.
        intent.putExtra("id_card_image_info", idCardImageInfo);
        return intent;
    }

    @Override
    public BaseFragment onCreateFragment() {
        // Returns null; the fragment comes from onCreate.
        return null;
    }

    @Override
    public UserComponent getComponent() {
        // Builds a new component on each call from the application component and an activity
        // module only, with no UserModule set.
        return DaggerUserComponent.builder()
                .applicationComponent(getApplicationComponent())
                .activityModule(new ActivityModule(this)).build();

    }
}
