/*
 * A WebActivity subclass that previews a member right built from a MemberRightCreateEntity under
 * "preview_data". onCreate keeps the entity and attaches MemberRightPreFragment through
 * initFragment, so onCreateFragment returns null. getComponent is overridden to return a new
 * ManageComponent.
 */
package in.fenmevan.nearbymerchant.ui.activity.member;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import in.fenmevan.nearbymerchant.data.entity.member.MemberRightCreateEntity;
import in.fenmevan.nearbymerchant.di.components.DaggerManageComponent;
import in.fenmevan.nearbymerchant.di.components.ManageComponent;
import in.fenmevan.nearbymerchant.di.modules.ActivityModule;
import in.fenmevan.nearbymerchant.di.modules.ManageModule;
import in.fenmevan.nearbymerchant.ui.BaseFragment;
import in.fenmevan.nearbymerchant.ui.activity.WebActivity;
import in.fenmevan.nearbymerchant.ui.fragment.member.MemberRightPreFragment;

public class MemberRightPreActivity extends WebActivity {
    /**
     * Null if the intent had no "preview_data" extra.
     */
    public MemberRightCreateEntity rightPreEntity;

    /**
     * The "preview_data" key must match the read in onCreate.
     */
    public static Intent getCallingIntent(Context context, MemberRightCreateEntity entity) {
        Intent intent = new Intent(context, MemberRightPreActivity.class);
        intent.putExtra("preview_data", entity);
        return intent;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        rightPreEntity = getIntent().getParcelableExtra("preview_data");
        // The entity is passed to the fragment as is, even when it is null.
        initFragment(MemberRightPreFragment.newInstance(rightPreEntity));
    }

    @Override
    public BaseFragment onCreateFragment() {
        // Returns null because onCreate already attached the fragment.
        return null;
    }

    @Override
    public ManageComponent getComponent() {
        return DaggerManageComponent.builder()
                .applicationComponent(getApplicationComponent())
                .activityModule(new ActivityModule(this))
                .manageModule(new ManageModule())
                .build();
    }


}
