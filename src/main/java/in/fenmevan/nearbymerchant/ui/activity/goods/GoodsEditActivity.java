/*
 * Hosts a goods editing fragment and, on request, a description fragment. onCreate opens the
 * editor with the GoodsModel from the "info" extra, or blank if that extra is absent. The editor
 * opens the description page through navigateToDescriptionFragment. The text comes back through
 * onCompleteDescription, and on pop back the editor re-initialises the app bar and is selected
 * again. getComponent builds a new component on each call.
 */
package in.fenmevan.nearbymerchant.ui.activity.goods;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;

import com.cyrabex.essential.di.HasComponent;

import in.fenmevan.nearbymerchant.di.components.DaggerManageComponent;
import in.fenmevan.nearbymerchant.di.components.ManageComponent;
import in.fenmevan.nearbymerchant.di.modules.ActivityModule;
import in.fenmevan.nearbymerchant.di.modules.ManageModule;
import in.fenmevan.nearbymerchant.model.manage.GoodsModel;
import in.fenmevan.nearbymerchant.ui.BaseActivity;
import in.fenmevan.nearbymerchant.ui.BaseFragment;
import in.fenmevan.nearbymerchant.ui.fragment.DescriptionFragment;
import in.fenmevan.nearbymerchant.ui.fragment.GoodsEditFragment;
import in.fenmevan.nearbymerchant.view.FoodEditView;

import timber.log.Timber;

public class GoodsEditActivity extends BaseActivity implements FoodEditView.GoodEditListener, DescriptionFragment.InteractionListener,HasComponent<ManageComponent> {


    public GoodsEditFragment goodsEditFragment;
    public DescriptionFragment descriptionFragment;

    public static Intent getIntent(Context context) {
        return new Intent(context, GoodsEditActivity.class);
    }

    /**
     * The "info" key must match the one onCreate reads back.
     */
    public static Intent getIntent(Context context, GoodsModel goodsModel) {
        Intent intent = new Intent(context, GoodsEditActivity.class);
        intent.putExtra("info", goodsModel);
        return intent;
    }

    @Override
    public BaseFragment onCreateFragment() {
        // Nothing is supplied here; onCreate adds the editor itself with addFragment.
        return null;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With no intent, no fragment is added and goodsEditFragment stays null, which is why the
        // callbacks below check for null.
        if (getIntent() != null) {
            GoodsModel goodsModel = getIntent().getParcelableExtra("info");
            if (goodsModel != null) {
                goodsEditFragment = GoodsEditFragment.createFragment(goodsModel);
            } else {
                goodsEditFragment = GoodsEditFragment.createFragment();
            }
            addFragment(goodsEditFragment);
        }
    }

    @Override
    public void onCompleteDescription(String dec, int type) {
        if (goodsEditFragment != null) {
           // Only the text is passed on; the type argument is ignored.
           goodsEditFragment.renderDescription(dec);
        }
    }

    @Override
    public void navigateToDescriptionFragment(String description) {
        Timber.v("---description--" + description);
        // A single description fragment is created and reused across calls.
        if (descriptionFragment == null) {
            descriptionFragment = new DescriptionFragment();
        }
        if (descriptionFragment.getArguments() == null) {
            Bundle bundle = new Bundle();
            bundle.putString("descr", description);
            descriptionFragment.setArguments(bundle);
        } else {
            // The existing Bundle is updated in place instead of calling setArguments again,
            // because setArguments cannot be called once the fragment's state has been saved.
            descriptionFragment.getArguments().putString("descr", description);
        }
        // The fragment is added only once; on later calls, the new text reaches it only through
        // its arguments Bundle.
        if (!descriptionFragment.isAdded()) {
            addFragment(descriptionFragment);
        }
    }

    @Override
    public void onDescriptionFragmentPopBack() {
        if (goodsEditFragment != null) {
            // Gives the shared app bar back to the editor before it is selected again.
            goodsEditFragment.onInitAppBar(getAppBar());
            setSelectedFragment(goodsEditFragment);
        }
    }

    @Override
    public ManageComponent getComponent() {
        return DaggerManageComponent.builder().applicationComponent(getApplicationComponent())
                .activityModule(new ActivityModule(this))
                .manageModule(new ManageModule()).build();
    }
}
