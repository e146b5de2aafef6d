/*
 * Shows a preview of a shop notice that the caller passes in as an entity. The entity travels
 * under the "preview_data" extra, is read back in onCreate and given to the preview fragment,
 * while getComponent supplies the manage dependency graph.
 */
package in.fenmevan.nearbymerchant.ui.activity.shopnotice;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.cyrabex.essential.di.HasComponent;

import in.fenmevan.nearbymerchant.data.entity.shopnotice.ShopNoticeCreateEntity;
import in.fenmevan.nearbymerchant.di.components.DaggerManageComponent;
import in.fenmevan.nearbymerchant.di.components.ManageComponent;
import in.fenmevan.nearbymerchant.di.modules.ActivityModule;
import in.fenmevan.nearbymerchant.di.modules.ManageModule;
import in.fenmevan.nearbymerchant.ui.BaseActivity;
import in.fenmevan.nearbymerchant.ui.BaseFragment;
import in.fenmevan.nearbymerchant.ui.fragment.shopnotice.ShopNoticePreFragment;

public class ShopNoticePreActivity extends BaseActivity implements HasComponent<ManageComponent>{
    public ShopNoticeCreateEntity previewEntity;

    public static Intent getCallingIntent(Context context, ShopNoticeCreateEntity previewEntity){
        Intent intent=new Intent();
        intent.setClass(context, ShopNoticePreActivity.class);
        // This key must match the one read back in onCreate, or the preview fragment gets no data.
        intent.putExtra("preview_data", previewEntity);
        return intent;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This is null when the activity was started without the extra, and the fragment then
        // receives null.
        previewEntity=getIntent().getParcelableExtra("preview_data");
    }

    @Override
    public BaseFragment onCreateFragment() {
        return ShopNoticePreFragment.newInstance(previewEntity);
    }

    @Override
    public ManageComponent getComponent() {
        // The activity module is built here from this activity instead of coming from
        // getActivityModule as on the other screens.
        return DaggerManageComponent
                .builder()
                .applicationComponent(getApplicationComponent())
                .activityModule(new ActivityModule(this))
                .manageModule(new ManageModule())
                .build();
    }
}
