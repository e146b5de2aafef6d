/*
 * Drives a three-level shop type picker. init loads the type tree once from the user repository,
 * or reuses the cached tree, and the subscriber stores it and renders its top level. Each
 * clickItem call goes one level down, records the chosen node and renders that node's children. A
 * pick ends when a second-level node has no children or a third-level node is tapped; the chosen
 * id, name and path of names go back as the activity result. The level field is shared by
 * clickItem, handleBack and the nav methods, and setView must be called before init or any click.
 */
package in.fenmevan.nearbymerchant.presenter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.cyrabex.essential.exception.NearLogger;
import com.cyrabex.essential.reactive.ExecutorTransformer;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.data.entity.register.ShopTypeEntity;
import in.fenmevan.nearbymerchant.data.entity.register.ShopTypeEntity.ShopTypesEntity;
import in.fenmevan.nearbymerchant.data.repository.UserDataRepository;
import in.fenmevan.nearbymerchant.parcelable.register.ShopTypeInfo;
import in.fenmevan.nearbymerchant.view.ShopTypeView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.inject.Inject;

public class ShopTypePresenter extends BasePresenter {
    /**
     * Extra key under which returnResult stores the ShopTypeInfo in the result Intent.
     */
    public static final String ACTIVITY_RESULT_SHOP_INFO = "shop_info";

    private Context context;
    private UserDataRepository userDataRepository;
    private ShopTypeView shopTypeView;
    private ExecutorTransformer executorTransformer;

    /**
     * Whole loaded tree; null until the first onNext, after which init skips the request and
     * re-renders from it.
     */
    private ShopTypeEntity shopTypeEntity;
    /**
     * Lists currently backing each level, kept so a tapped position can be mapped back to its
     * node.
     */
    private List<ShopTypesEntity> firstLevelList;
    private List<ShopTypesEntity> secondLevelList;
    private List<ShopTypesEntity> thirdLevelList;

    /**
     * Choices made at the first two levels, kept so the result can carry the full path of names.
     */
    private ShopTypesEntity firstLevelChoice;
    private ShopTypesEntity secondLevelChoice;
    /**
     * Depth of the list being shown, from 1 to 3; clickItem and handleBack branch on it.
     */
    private int level = 1;

    @Inject
    public ShopTypePresenter(UserDataRepository userDataRepository, Context context, ExecutorTransformer executorTransformer) {
        this.userDataRepository = userDataRepository;
        this.context = context;
        this.executorTransformer = executorTransformer;

        firstLevelList = new ArrayList<>(0);
        secondLevelList = new ArrayList<>(0);
        thirdLevelList = new ArrayList<>(0);
    }

    public void setView(ShopTypeView view) {
        shopTypeView = view;
    }

    /**
     * Resets to level 1, then either subscribes for the tree, leaving hideLoading to onCompleted
     * or onError, or renders the cached top level and hides loading at once.
     */
    public void init() {
        shopTypeView.showLoading();
        level = 1;
        if (shopTypeEntity == null) {
            addSubscription(userDataRepository.getShopType()
                    .compose(executorTransformer.<ShopTypeEntity>transformer())
                    .subscribe(new ShopTypeSubscriber(context)));
        } else {
            navToFirstLevel();
            shopTypeView.hideLoading();
        }
    }

    /**
     * position indexes the list rendered for the current level; for example, at level 1 tapping 0
     * stores firstLevelList item 0, shows its crumb and renders its children as level 2.
     */
    public void clickItem(int position) {
        if (level == 1) {
            firstLevelChoice = firstLevelList.get(position);
            shopTypeView.renderFirstNav(firstLevelChoice);
            // Without a loaded tree only the crumb changes and the level stays where it is.
            if (shopTypeEntity != null) {
                level = 2;
                secondLevelList = shopTypeEntity.getShop_types().get(position).getShoptypes();
                shopTypeView.renderList(secondLevelList);
            }
        } else if (level == 2) {
            secondLevelChoice = secondLevelList.get(position);
            shopTypeView.renderSecondNav(secondLevelChoice);
            if (shopTypeEntity != null) {
                level = 3;
                thirdLevelList = secondLevelChoice.getShoptypes();
                // 存在第三级
                if (thirdLevelList != null && thirdLevelList.size() > 0) {
                    shopTypeView.renderList(thirdLevelList);
                    // 不存在第三级
                } else {
                    // A two-level path ends here: the result holds the second-level id, turned
                    // into a string by concatenating it with "", its name, and both names in
                    // order.
                    List<String> choosedShopList = Arrays.asList(
                            firstLevelChoice.getName(),
                            secondLevelChoice.getName());
                    ShopTypeInfo result = new ShopTypeInfo();
                    result.setShopTypeId(secondLevelChoice.getId() + "");
                    result.setShopTypeName(secondLevelChoice.getName());
                    result.setChoosedList(choosedShopList);
                    returnResult(result);
                }
            }
        } else if (level == 3) {
            // A position outside the third-level list is logged and swallowed, so the picker stays
            // open at level 3.
            try{
                ShopTypesEntity thirdLevelChoice = thirdLevelList.get(position);
                List<String> choosedShopList = Arrays.asList(
                        firstLevelChoice.getName(),
                        secondLevelChoice.getName(),
                        thirdLevelChoice.getName());
                ShopTypeInfo result = new ShopTypeInfo();
                result.setShopTypeId(thirdLevelChoice.getId() + "");
                result.setShopTypeName(thirdLevelChoice.getName());
                result.setChoosedList(choosedShopList);
                returnResult(result);
            }catch (IndexOutOfBoundsException e){
               NearLogger.log(e);
            }
        }
    }

    /**
     * Passes the result to the host with RESULT_OK and closes it; interaction comes from
     * BasePresenter.
     */
    private void returnResult(ShopTypeInfo result) {
        Intent data = new Intent();
        data.putExtra(ACTIVITY_RESULT_SHOP_INFO, result);
        interaction.setActivityResult(Activity.RESULT_OK, data);
        interaction.finishActivity();
    }

    /**
     * Back moves up one level; at level 1 it closes the picker without setting a result.
     */
    public void handleBack() {
        if (level == 3) {
            navToSecondLevel();
        } else if (level == 2) {
            navToFirstLevel();
        } else {
            interaction.finishActivity();
        }
    }

    public void navToFirstLevel() {
        level = 1;
        shopTypeView.clearToFirstNav();
        if (shopTypeEntity != null) {
            shopTypeView.renderList(shopTypeEntity.getShop_types());
        }
    }

    /**
     * Renders the stored first-level choice's children; if nothing was chosen, only the level
     * changes.
     */
    public void navToSecondLevel() {
        level = 2;
        if (firstLevelChoice != null) {
            shopTypeView.clearToSecondNav();
            shopTypeView.renderList(firstLevelChoice.getShoptypes());
        }
    }

    /**
     * Receives the loaded tree; each override calls DefaultSubscriber's handler before updating
     * the view.
     */
    private class ShopTypeSubscriber extends DefaultSubscriber<ShopTypeEntity> {
        public ShopTypeSubscriber(Context context) {
            super(context);
        }

        @Override
        public void onNext(ShopTypeEntity shopTypeEntity) {
            super.onNext(shopTypeEntity);
            // Caching the tree here lets later init calls skip the request.
            ShopTypePresenter.this.shopTypeEntity = shopTypeEntity;
            List<ShopTypesEntity> shopTypesEntityList = shopTypeEntity.getShop_types();
            ShopTypePresenter.this.firstLevelList = shopTypesEntityList;

            // An empty top level is shown as the retry error instead of an empty list.
            if(shopTypesEntityList.size() == 0) {
                shopTypeView.showError(context.getString(R.string.common_net_error_retry));
            }else {
                shopTypeView.renderList(shopTypesEntityList);
            }
        }

        @Override
        public void onCompleted() {
            super.onCompleted();
            shopTypeView.hideLoading();
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            shopTypeView.hideLoading();
            shopTypeView.showError(e.getMessage());
        }
    }
}
