/*
 * Hosts the sign info screen for a user id. The id is taken from an "enuserid" query parameter on
 * the launch URI, from the "encode_user_id" extra, or both, and the extra wins when both are
 * present. The id is passed to SignInfoFragment, which the base activity gets through
 * onCreateFragment.
 */
package in.fenmevan.nearbymerchant.ui.activity.me;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.cyrabex.essential.di.HasComponent;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.di.components.DaggerUserComponent;
import in.fenmevan.nearbymerchant.di.components.UserComponent;
import in.fenmevan.nearbymerchant.di.modules.UserModule;
import in.fenmevan.nearbymerchant.ui.BaseActivity;
import in.fenmevan.nearbymerchant.ui.BaseFragment;
import in.fenmevan.nearbymerchant.ui.fragment.SignInfoFragment;

public class SignInfoActivity extends BaseActivity implements HasComponent<UserComponent> {
    public BaseFragment fragment;
    /**
     * Stays null if neither the URI nor the extra supplies a value, and null is then passed to the
     * fragment.
     */
    public String userId;

    @Override
    public void onCreate(Bundle savedInstanceState)  {
        super.onCreate(savedInstanceState);
        initAppBar();
        // Covers launches through a data URI, such as a link that carries the id as a query
        // parameter.
        Uri uri = getIntent().getData();
        if (uri != null) {
            String userid = uri.getQueryParameter("enuserid");
            if (userid != null) {
                userId = userid;
            }
        }
        // Checked after the URI, so for example enuserid=A together with extra B gives userId B.
        String tempId = getIntent().getStringExtra("encode_user_id");
        if(tempId != null){
            userId = tempId;
        }
        // Built after the id is resolved, so onCreateFragment only returns a fragment once this
        // line has run.
        fragment = SignInfoFragment.getInstance(userId);
    }

    public final void initAppBar() {
        setHasAppBar(true);
        getAppBar().setLeftNavigation(R.drawable.btn_back_orange,
                this::onBackClick);
        getAppBar().setShowRight(false);
        getAppBar().setTitle(R.string.shop_info_title);
    }

    private void onBackClick(View view) {
        finish();
    }

    public Fragment getFragment() {
        return fragment;
    }

    @Override
    public BaseFragment onCreateFragment() {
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

    /**
     * Puts the id under "encode_user_id", the key onCreate checks last, so it overrides any URI
     * value.
     */
    public static Intent getCallingIntent(Context context, String userId) {
        Intent intent = new Intent(context, SignInfoActivity.class);
        intent.putExtra("encode_user_id", userId);
        return intent;
    }
}
