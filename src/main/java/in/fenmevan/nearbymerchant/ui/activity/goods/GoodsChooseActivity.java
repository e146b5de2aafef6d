/*
 * Shows one of two fragments, chosen in onCreate: an activity-editing fragment when the launch
 * intent carries an ActivityInfo.Info extra, and a goods-choosing fragment otherwise. Picking a
 * goods item swaps in an editing fragment for that FoodInfo.Info. Finishing an edit returns
 * RESULT_OK and closes the screen. One ManageComponent, built in onCreate, is handed to every
 * getComponent caller.
 */
package in.fenmevan.nearbymerchant.ui.activity.goods;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.cyrabex.essential.di.HasComponent;

import in.fenmevan.nearbymerchant.data.entity.manage.ActivityInfo;
import in.fenmevan.nearbymerchant.data.entity.manage.FoodInfo;
import in.fenmevan.nearbymerchant.di.components.DaggerManageComponent;
import in.fenmevan.nearbymerchant.di.components.ManageComponent;
import in.fenmevan.nearbymerchant.di.modules.ActivityModule;
import in.fenmevan.nearbymerchant.di.modules.ManageModule;
import in.fenmevan.nearbymerchant.ui.BaseActivity;
import in.fenmevan.nearbymerchant.ui.BaseFragment;
import in.fenmevan.nearbymerchant.ui.fragment.ActivityEditFragment;
import in.fenmevan.nearbymerchant.ui.fragment.GoodsChooseFragment;
import in.fenmevan.nearbymerchant.view.ActivityEditView;
import in.fenmevan.nearbymerchant.view.GoodsChooseView;

public class GoodsChooseActivity extends BaseActivity implements GoodsChooseView.InteractionListener, HasComponent<ManageComponent>, ActivityEditView.InteractionListener {

    /**
     * This key holds a parcelable ActivityInfo.Info; whether it is present decides which fragment
     * appears first.
     */
    static final String INTENT_EXTRA_ACTIVITY_INFO = "activity_info";

    public BaseFragment currentFragment;
    public ManageComponent manageComponent;

    /**
     * With no extra, the screen opens on the goods-choosing list.
     */
    public static Intent getIntent(Context context) {
        return new Intent(context, GoodsChooseActivity.class);
    }

    public static Intent getIntent(Context context, ActivityInfo.Info info) {
        Intent intent = new Intent(context, GoodsChooseActivity.class);
        intent.putExtra(INTENT_EXTRA_ACTIVITY_INFO, info);
        return intent;
    }

    @Override
    public void finishActivity() {
        finish();
    }


    @Override
    public BaseFragment onCreateFragment() {
        // Returns the fragment held in currentFragment, which onCreate sets.
        return currentFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The component is built once here, so every fragment asking through getComponent shares
        // the same one.
        manageComponent = DaggerManageComponent.builder().applicationComponent(getApplicationComponent())
                .activityModule(new ActivityModule(this))
                .manageModule(new ManageModule()).build();
        // A non-null extra leads to the editing fragment; a missing intent or a missing extra
        // falls through to the choosing list.
        if (null != getIntent() && null != getIntent().getParcelableExtra(INTENT_EXTRA_ACTIVITY_INFO)) {
            currentFragment = ActivityEditFragment.createFragment((ActivityInfo.Info) getIntent().getParcelableExtra(INTENT_EXTRA_ACTIVITY_INFO));
        } else {
            currentFragment = GoodsChooseFragment.createFragment();
        }
    }

    @Override
    public ManageComponent getComponent() {
        return manageComponent;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // onGoodChooseListItemClick does not reassign currentFragment, so this check always tests
        // the fragment that onCreate chose.
        if (null != currentFragment && currentFragment instanceof GoodsChooseFragment) {
            ((GoodsChooseFragment) currentFragment).handleActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onGoodChooseListItemClick(FoodInfo.Info info) {
        // Builds an editing fragment for the chosen item and swaps it in through changeFragment.
        changeFragment(ActivityEditFragment.createFragment(info));
    }

    @Override
    public void onEditFinish() {
        // RESULT_OK tells the calling screen that an edit was completed.
        setResult(RESULT_OK);
        finish();
    }
}
