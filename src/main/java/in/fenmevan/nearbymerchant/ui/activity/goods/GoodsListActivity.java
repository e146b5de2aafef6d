/*
 * Hosts the goods management list and opens GoodsEditActivity to add or edit goods, always with
 * request code 11. When that screen returns RESULT_OK, the list presenter's initialLoad runs
 * again. Back presses close the screen, and getComponent builds a new component on each call.
 */
package in.fenmevan.nearbymerchant.ui.activity.goods;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;

import com.cyrabex.essential.di.HasComponent;
import com.cyrabex.essential.ui.NearFragment;

import in.fenmevan.nearbymerchant.di.components.DaggerManageComponent;
import in.fenmevan.nearbymerchant.di.components.ManageComponent;
import in.fenmevan.nearbymerchant.di.modules.ActivityModule;
import in.fenmevan.nearbymerchant.di.modules.ManageModule;
import in.fenmevan.nearbymerchant.model.manage.GoodsModel;
import in.fenmevan.nearbymerchant.presenter.GoodsManagePresenter;
import in.fenmevan.nearbymerchant.ui.BaseActivity;
import in.fenmevan.nearbymerchant.ui.BaseFragment;
import in.fenmevan.nearbymerchant.ui.fragment.GoodsManageFragment;
import in.fenmevan.nearbymerchant.view.FoodManageListView;

public class GoodsListActivity extends BaseActivity implements FoodManageListView.FoodManageListener, HasComponent<ManageComponent> {

    /**
     * The add path and the edit path share this code, so onActivityResult refreshes the list after
     * either one.
     */
    public static final int REQUEST_CODE_GOODS_EDIT = 11;
    public GoodsManageFragment goodsManageFragment;

    public static Intent getCallingIntent(Context context) {
        return new Intent(context, GoodsListActivity.class);
    }

    @Override
    public BaseFragment onCreateFragment() {
        // Returns the fragment that onCreate creates after super.onCreate.
        return goodsManageFragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        goodsManageFragment = GoodsManageFragment.createFragment();
    }

    @Override
    public void onAddGoodsClick() {
        // Starts the editor with no GoodsModel, so it opens blank for a new item.
        startActivityForResult(GoodsEditActivity.getIntent(this), REQUEST_CODE_GOODS_EDIT);
    }

    @Override
    public void onListItemClick(GoodsModel model) {
        // Passes the clicked model so the editor opens filled with that item.
        startActivityForResult(GoodsEditActivity.getIntent(this, model), REQUEST_CODE_GOODS_EDIT);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE_GOODS_EDIT && resultCode == RESULT_OK) {
            NearFragment fragment = goodsManageFragment;
            if (fragment != null) {
                ((GoodsManagePresenter) fragment.getPresenter()).initialLoad();
            }
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // finish runs after super whatever super did, so one back press closes this screen.
        GoodsListActivity.this.finish();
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
