/*
 * Opens NewGoodsEditFragment in one of two modes, chosen by the "edit_type" extra. A value of 1
 * edits the ListEntity from "goods_info"; any other value creates new goods with the
 * "new_goods_weight" extra. Activity results are forwarded to that fragment's presenter, and
 * getComponent builds a new component on each call.
 */
package in.fenmevan.nearbymerchant.ui.activity.goods;

import android.content.Intent;
import android.os.Bundle;

import com.cyrabex.essential.di.HasComponent;

import in.fenmevan.nearbymerchant.data.entity.goods.GoodsListEntity;
import in.fenmevan.nearbymerchant.di.components.DaggerManageComponent;
import in.fenmevan.nearbymerchant.di.components.ManageComponent;
import in.fenmevan.nearbymerchant.di.modules.ActivityModule;
import in.fenmevan.nearbymerchant.di.modules.ManageModule;
import in.fenmevan.nearbymerchant.ui.BaseActivity;
import in.fenmevan.nearbymerchant.ui.BaseFragment;
import in.fenmevan.nearbymerchant.ui.fragment.goods.NewGoodsEditFragment;

public class NewGoodsEditActivity extends BaseActivity implements HasComponent<ManageComponent> {

    public NewGoodsEditFragment editFragment;

    /**
     * Uses edit_type 2 for create mode. onCreate only tests for 1, so a missing value (read as 0)
     * also opens create mode.
     */
    public static Intent getCreateNewIntent(int weight) {
        Intent intent = new Intent();
        intent.putExtra("edit_type", 2);
        intent.putExtra("new_goods_weight", weight);
        return intent;
    }

    /**
     * Uses edit_type 1 and puts the existing entry in "goods_info" as a parcelable.
     */
    public static Intent getEditOldIntent(GoodsListEntity.ListEntity info) {
        Intent intent = new Intent();
        intent.putExtra("edit_type", 1);
        intent.putExtra("goods_info", info);
        return intent;
    }

    @Override
    public BaseFragment onCreateFragment() {
        return null;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        if (null != intent) {
            // Only 1 selects edit mode. Example: an intent from getCreateNewIntent(5) has
            // edit_type 2 and falls to the else branch with weight 5.
            if (intent.getIntExtra("edit_type", 0) == 1) {
                editFragment = NewGoodsEditFragment.createEditOldFragment((GoodsListEntity.ListEntity) intent.getParcelableExtra("goods_info"));
            } else {
                // The weight defaults to 1 when the extra is absent.
                editFragment = NewGoodsEditFragment.createEditNewFragment(intent.getIntExtra("new_goods_weight", 1));
            }
        }
        // This call sits outside the intent check, so it receives whatever editFragment holds.
        initFragment(editFragment);
    }

    @Override
    public ManageComponent getComponent() {
        return DaggerManageComponent.builder().applicationComponent(getApplicationComponent())
                .activityModule(new ActivityModule(this))
                .manageModule(new ManageModule()).build();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results reach the presenter only once both the fragment and its presenter exist.
        if (null != editFragment && null != editFragment.getPresenter()) {
            editFragment.getPresenter().handleActivityResult(requestCode, resultCode, data);
        }
    }
}
