/*
 * Drives the goods screen: it loads the merchant's goods types, appends a sold-out tab to them,
 * loads the goods of the chosen tab, toggles whether an item is on sale, and lets the user reorder
 * goods and save that order. Each request goes through the data repo, is mapped to models, passes
 * through the executor transformer and is registered with addSubscription. Inner subscriber
 * classes then write the results into shared fields and update the view. goodsTypes, typeIndex,
 * selectedType, goods and goodsListEntity are shared across methods and subscribers, and several
 * click handlers return early until the matching data has loaded. While sort mode is on, leaving
 * the screen, switching tabs or picking another type waits behind a save dialog; three pending
 * flags record the request and are settled when the sort succeeds or the dialog is cancelled.
 */
package in.fenmevan.nearbymerchant.presenter.goods;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.cyrabex.essential.reactive.ExecutorTransformer;
import com.cyrabex.essential.widget.dialog.DoubleBtnConfirmDialog;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.data.entity.goods.GoodsListEntity;
import in.fenmevan.nearbymerchant.data.entity.goods.GoodsTypeListEntity;
import in.fenmevan.nearbymerchant.data.network.request.goods.GoodsSortRequest;
import in.fenmevan.nearbymerchant.data.repository.GoodsManageDataRepo;
import in.fenmevan.nearbymerchant.model.goods.GoodsSpecificationModel;
import in.fenmevan.nearbymerchant.model.goods.GoodsTypeMapper;
import in.fenmevan.nearbymerchant.model.goods.GoodsTypeModel;
import in.fenmevan.nearbymerchant.model.goods.NewGoodsMapper;
import in.fenmevan.nearbymerchant.model.goods.NewGoodsModel;
import in.fenmevan.nearbymerchant.presenter.BasePresenter;
import in.fenmevan.nearbymerchant.presenter.DefaultSubscriber;
import in.fenmevan.nearbymerchant.ui.activity.goods.NewGoodsEditActivity;
import in.fenmevan.nearbymerchant.view.goods.GoodsView;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import rx.Subscription;

public class GoodsPresenter extends BasePresenter {

    /**
     * Request code for the edit screen; handleResult reacts only to this code and
     * REQUEST_CODE_CREATE_NEW_GOODS.
     */
    public static final int REQUEST_CODE_EDIT_GOODS = 11;

    public static final int REQUEST_CODE_CREATE_NEW_GOODS = 12;

    /**
     * Id of the tab appended after the server's types. loadGoodsByType switches to the sold-out
     * query when it sees this id, and clickSort refuses to sort under it.
     */
    public static final String TYPE_ID_SOLD_OUT = "-1";

    public Context context;

    public GoodsManageDataRepo dataRepo;

    public ExecutorTransformer executorTransformer;

    public GoodsTypeMapper typeMapper;

    public NewGoodsMapper goodsMapper;

    public GoodsView view;

    public GoodsView.InteractionListener interactionListener;

    /**
     * Tabs from the last type-list load. Whenever the list is non-empty, the sold-out tab is its
     * last entry. typeIndex indexes into this list.
     */
    public List<GoodsTypeModel> goodsTypes;

    /**
     * Models of the goods shown for the current tab; clickSortDone sends them in their current
     * order.
     */
    public List<NewGoodsModel> goods;

    public GoodsTypeModel selectedType;

    public String typeId;

    /**
     * Index of the tab the user last picked. clickGoodsType sets it even while sorting, so the
     * deferred reselect later opens the newly picked tab.
     */
    public int typeIndex;

    /**
     * Raw entity of the last goods load, stored by the map step. Edit and availability clicks
     * index its list by the same position as goods.
     */
    public GoodsListEntity goodsListEntity;

    /**
     * True while sort mode is on. refreshGoodsList and clickGoodsType hold off reloads while it is
     * set, so the reordered list is not replaced.
     */
    public boolean sorting = false;


    //等待排序结束
    public boolean pendingFinish = false;
    /**
     * Like pendingFinish, these record an action the user asked for during sort mode (switching to
     * the type-manage tab, or opening another type) so it can run once the save dialog is
     * answered.
     */
    public boolean pendingChangeTab = false;
    public boolean pendingReselect = false;


    @Inject
    public GoodsPresenter(Context context,
                           GoodsManageDataRepo dataRepo,
                           ExecutorTransformer executorTransformer,
                           GoodsTypeMapper typeMapper,
                           NewGoodsMapper goodsMapper) {
        this.context = context;
        this.dataRepo = dataRepo;
        this.executorTransformer = executorTransformer;
        this.typeMapper = typeMapper;
        this.goodsMapper = goodsMapper;
    }

    /**
     * Loads only the types; the goods of the first tab follow from GoodsTypeListSubscriber.
     */
    public void init() {
        this.refreshData();
    }

    public void setView(GoodsView view) {
        this.view = view;
    }

    public void setInteractionListener(GoodsView.InteractionListener interactionListener) {
        this.interactionListener = interactionListener;
    }

    /**
     * The refresh indicator shown here is hidden again in GoodsTypeListSubscriber.onFinally.
     */
    public final void refreshData() {
        view.showRefresh();
        // Asks for the type list with an empty first argument and true, maps it to models and
        // hands it to GoodsTypeListSubscriber.
        addSubscription(dataRepo.goodsTypeList("", true)
                .map(this::transformGoodsTypeList)
                .compose(executorTransformer.transformer())
                .subscribe(new GoodsTypeListSubscriber(context)));
    }

    /**
     * Reloads the current tab's goods. While sorting, or before any types exist, it only stops the
     * pull-to-refresh progress.
     */
    public void refreshGoodsList() {
        if ( !sorting && goodsTypes != null ) {
            loadGoodsByType(goodsTypes.get(typeIndex).getTypeId());
        } else {
            view.stopRefreshLayoutProgress();
        }
    }

    /**
     * typeIndex is stored before the sorting check so that the deferred reselect opens the tab
     * picked here. Example: while sorting on tab 0, tapping tab 2 sets typeIndex to 2 and shows
     * the dialog. A saved sort or a cancel then calls clickGoodsType(2).
     */
    public void clickGoodsType(int position) {
        typeIndex = position;
        if ( sorting ) {
            pendingReselect = true;
            view.showSortSaveDialog();
            return;
        }
        view.renderChoosedType(position);
        if ( goodsTypes != null ) {
            selectedType = goodsTypes.get(position);
            typeId = selectedType.getTypeId();
            loadGoodsByType(typeId);
        }
    }

    /**
     * position indexes goodsListEntity's list, which is expected to line up with the rendered
     * goods. The edit screen's result comes back through handleResult.
     */
    public void clickEditGoods(int position) {
        if ( goodsListEntity == null || goodsListEntity.getList() == null ) {
            return;
        }
        GoodsListEntity.ListEntity list = goodsListEntity.getList().get(position);
        Intent intent = NewGoodsEditActivity.getEditOldIntent(list);
        interactionListener.startNearActivityForResult(intent,
                REQUEST_CODE_EDIT_GOODS, NewGoodsEditActivity.class);
    }

    public void clickSoldOut(int position) {
        if ( goodsListEntity == null || goodsListEntity.getList() == null ) {
            return;
        }
        GoodsListEntity.ListEntity list = goodsListEntity.getList().get(position);
        Subscription subscription;
        // An available value of 0 marks the item as off sale, so the click puts it back on sale;
        // any other value takes it off. The subscriber's flag is the state after the change, and
        // it picks the success message.
        if ( list.getAvailable() == 0 ) {
            //现在是下架的 要去上架
            view.showLoadToast(context.getString(R.string.goods_doing_set_available));
            subscription = dataRepo.goodsAvailable(list.getUnionid(), true)
                    .compose(executorTransformer.transformer())
                    .subscribe(new SoldOutSubscriber(false));
        } else {
            view.showLoadToast(context.getString(R.string.goods_doing_set_unavailable));
            subscription = dataRepo.goodsAvailable(list.getUnionid(), false)
                    .compose(executorTransformer.transformer())
                    .subscribe(new SoldOutSubscriber(true));
        }
        addSubscription(subscription);
    }

    /**
     * The sold-out tab is not a real type, so it queries goods with "0" as the first argument and
     * no type id; other tabs query by their type id. Both map steps also store the raw entity in
     * goodsListEntity.
     */
    public final void loadGoodsByType(String typeId) {
        Subscription subscription;
        if ( typeId.equals(TYPE_ID_SOLD_OUT) ) {
            subscription = dataRepo.goodsList("0", "")
                    .map(this::transformSoldOutGoodsList)
                    .compose(executorTransformer.transformer())
                    .subscribe(new GoodsListSubscriber(context));
        } else {
            subscription = dataRepo.goodsList("", typeId)
                    .map(this::transformGoodsList)
                    .compose(executorTransformer.transformer())
                    .subscribe(new GoodsListSubscriber(context));
        }
        addSubscription(subscription);
    }

    /**
     * With no types, the user gets an error and is moved to the type-manage tab after 1700 ms
     * instead of opening the create screen.
     */
    public void clickAddNewGoods() {
        if ( goodsTypes == null || goodsTypes.size() == 0 ) {
            view.showError(context.getString(R.string.goods_add_no_type_hint));
            interactionListener.changeToTypeManageTabDelay(1700);
            return;
        }
        // The new item's weight is one more than the first listed item's weight, or 1 when the
        // list is empty. Example: a first item with weight 7 gives 8.
        int weight = (goodsListEntity != null
                && goodsListEntity.getList() != null
                && goodsListEntity.getList().size() > 0) ?
                goodsListEntity.getList().get(0).getWeight() + 1 : 1;
        Intent intent = NewGoodsEditActivity.getCreateNewIntent(weight);
        interactionListener.startNearActivityForResult(intent,
                GoodsPresenter.REQUEST_CODE_CREATE_NEW_GOODS,
                NewGoodsEditActivity.class);
    }

    /**
     * Sort mode is refused on the sold-out tab and for an empty list. Otherwise the bottom menu is
     * swapped for the sort menu and the list is drawn in sort style.
     */
    public void clickSort() {
        if ( selectedType != null && selectedType.getTypeId().equals(TYPE_ID_SOLD_OUT) ) {
            view.showError(context.getString(R.string.goods_sort_error_type_hint));
            return;
        }
        if ( goods == null || goods.size() == 0 ) {
            view.showError(context.getString(R.string.goods_sort_empty_hint));
            return;
        }
        view.hideBottomMenu();
        view.showBottomSortMenu();
        sorting = true;
        view.renderGoodsListAsSortType(true);
    }

    /**
     * Builds one GoodsSort per model in the current order of goods. Each carries the goods id and
     * its specification ids, with an empty spec_list when the model has none. SortSubscriber
     * leaves sort mode on success.
     */
    public void clickSortDone() {
        if ( goods == null ) {
            return;
        }

        GoodsSortRequest goodsSortRequest = new GoodsSortRequest();
        List<GoodsSortRequest.GoodsSort> goodsSortList = new ArrayList<>();

        for (int i = 0; i < goods.size(); i++) {
            GoodsSortRequest.GoodsSort goodsSort = new GoodsSortRequest.GoodsSort();
            NewGoodsModel newGoodsModel = goods.get(i);
            goodsSort.id = newGoodsModel.getGoodsId();
            goodsSort.spec_list = new ArrayList<>();
            List<GoodsSpecificationModel> specificationModels = newGoodsModel.getSpecificationModels();
            if ( specificationModels != null ) {
                for (int j = 0; j < specificationModels.size(); j++) {
                    GoodsSpecificationModel specVo = specificationModels.get(j);
                    GoodsSortRequest.SpecificationRequest spec =
                            new GoodsSortRequest.SpecificationRequest(specVo.getId());
                    goodsSort.spec_list.add(spec);
                }
            }
            goodsSortList.add(goodsSort);
        }

        goodsSortRequest.goods = goodsSortList;

        view.showLoadToast(context.getString(R.string.goods_sorting));
        addSubscription(dataRepo.sortGoodsList(goodsSortRequest)
                .compose(executorTransformer.transformer())
                .subscribe(new SortSubscriber(context)));
    }

    /**
     * Leaves sort mode without saving; callers reload separately.
     */
    public final void exitSortMode() {
        sorting = false;
        view.renderGoodsListAsSortType(false);
        view.hideBottomSortMenu();
        view.showBottomMenu();
    }

    /**
     * Handles only create and edit results, and only with RESULT_OK and data. If the sold-out tab
     * was open, it is reopened as the last tab. Otherwise the tab whose id matches the
     * create_new_type_id extra is opened and its goods reload; nothing happens when no id matches.
     */
    public void handleResult(int requestCode, int resultCode, Intent data) {
        boolean shouldHandle = requestCode == REQUEST_CODE_CREATE_NEW_GOODS
                || requestCode == REQUEST_CODE_EDIT_GOODS;
        if ( !shouldHandle ) {
            return;
        }
        if ( resultCode == Activity.RESULT_OK && data != null ) {
            String typeId = data.getStringExtra("create_new_type_id");
            // this.typeId is the open tab's id, while the local typeId is the one returned by the
            // edit screen.
            if (TYPE_ID_SOLD_OUT.equals(this.typeId)) {
                clickGoodsType(goodsTypes.size()-1);
            } else {
                for (int i = 0; i < goodsTypes.size(); i++) {
                    GoodsTypeModel goodsTypeModel = goodsTypes.get(i);
                    if (goodsTypeModel.getTypeId().equals(typeId)) {
                        clickGoodsType(i);
                        break;
                    }
                }
            }
        }
    }

    /**
     * While sorting, leaving waits behind the save dialog, and pendingFinish records the request.
     */
    public void handleBack() {
        if ( sorting ) {
            pendingFinish = true;
            view.showSortSaveDialog();
        } else {
            interactionListener.finishActivity();
        }
    }

    /**
     * Returns true when the tab change has to wait for the save dialog; pendingChangeTab records
     * it.
     */
    public boolean needSortSaveBeforeChangeTab() {
        if ( sorting ) {
            pendingChangeTab = true;
            view.showSortSaveDialog();
            return true;
        }
        return false;
    }

    /**
     * Saving reuses clickSortDone, and the pending flags are acted on in SortSubscriber.onNext.
     */
    public void confirmSaveSort() {
        this.clickSortDone();
    }

    /**
     * Discards the new order: each set flag is cleared and its action runs, then the current tab
     * is reloaded. pendingFinish does not leave sort mode, so in that case the final
     * refreshGoodsList only stops the progress indicator. The other two flags leave sort mode
     * first, so the reload really runs.
     */
    public void cancelSaveSortDialog() {
        if ( pendingFinish ) {
            pendingFinish = false;
            interactionListener.finishActivity();
        }
        if ( pendingChangeTab ) {
            pendingChangeTab = false;
            exitSortMode();
            interactionListener.changeToTypeManageTabDelay(500);
        }
        if ( pendingReselect ) {
            pendingReselect = false;
            exitSortMode();
            this.clickGoodsType(typeIndex);
        }
        refreshGoodsList();
    }

    /**
     * Confirm saves the order and cancel discards it, routed to confirmSaveSort and
     * cancelSaveSortDialog.
     */
    public void showSortSaveDialog() {
        interaction.showNormalDialog("",
                context.getString(R.string.goods_save_current_sort_hint),
                context.getString(R.string.save),
                "",
                new DoubleBtnConfirmDialog.DoubleBtnClickListener() {
                    @Override
                    public void onConfirm() {
                        confirmSaveSort();
                    }

                    @Override
                    public void onCancel() {
                        cancelSaveSortDialog();
                    }
                });
    }

    private List<GoodsTypeModel> transformGoodsTypeList(GoodsTypeListEntity typeListEntity) {
        return typeMapper.transfer(typeListEntity);
    }

    /**
     * Stores the raw entity as a side effect, so edit and availability clicks can read the raw
     * item, then maps it to models.
     */
    private List<NewGoodsModel> transformGoodsList(GoodsListEntity goodsListEntity) {
        this.goodsListEntity = goodsListEntity;
        return goodsMapper.transfer(goodsListEntity);
    }

    private List<NewGoodsModel> transformSoldOutGoodsList(GoodsListEntity goodsListEntity) {
        this.goodsListEntity = goodsListEntity;
        return goodsMapper.transfer(goodsListEntity);
    }


    /**
     * An empty or null type list shows the empty view and adds no sold-out tab. Otherwise the
     * sold-out tab is appended, and the first tab is selected and loaded.
     */
    public class GoodsTypeListSubscriber extends DefaultSubscriber<List<GoodsTypeModel>> {
        public GoodsTypeListSubscriber(Context context) {
            super(context);
        }

        @Override
        public void onNext(List<GoodsTypeModel> goodsTypeModels) {
            super.onNext(goodsTypeModels);
            view.setErrorPageVisible(false, "");
            goodsTypes = goodsTypeModels;

            if ( goodsTypes == null || goodsTypes.size() == 0 ) {
                view.showEmptyView();
                view.hideListLayout();
            } else {
                GoodsTypeModel soldOutType = new GoodsTypeModel();
                soldOutType.setAvailable(true);
                soldOutType.setTypeId(TYPE_ID_SOLD_OUT);
                soldOutType.setTypeName(context.getString(R.string.goods_type_name_sold_out));
                // This is the same list object that renderClassifyList receives, so the sold-out
                // tab is drawn last.
                goodsTypes.add(soldOutType);

                view.hideEmptyView();
                view.showListLayout();
                view.renderClassifyList(goodsTypeModels);
                // Every type refresh reselects the first tab, resetting selectedType, typeIndex
                // and typeId together.
                selectedType = goodsTypeModels.get(0);
                typeIndex = 0;
                typeId = selectedType.getTypeId();
                view.renderChoosedType(typeIndex);
                if ( selectedType != null ) {
                    loadGoodsByType(selectedType.getTypeId());
                }
            }

        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            view.showError(e.getMessage());
            view.setErrorPageVisible(true, e.getMessage());
        }

        @Override
        public void onFinally() {
            super.onFinally();
            view.hideRefresh();
        }
    }

    /**
     * Stores and renders the loaded goods. An empty list shows the list's empty view. Otherwise
     * the sold-out hint follows the selected type's available flag, so the hint stays hidden on
     * the sold-out tab, which is marked available.
     */
    public class GoodsListSubscriber extends DefaultSubscriber<List<NewGoodsModel>> {

        public GoodsListSubscriber(Context context) {
            super(context);
        }

        @Override
        public void onNext(List<NewGoodsModel> goodsModels) {
            super.onNext(goodsModels);
            view.stopRefreshLayoutProgress();
            view.setErrorPageVisible(false, "");
            goods = goodsModels;
            view.renderGoodsList(goods);
            if ( goods.size() == 0 ) {
                view.showGoodsListEmptyView();
                view.hideSoldOutHintView();
            } else {
                view.hideGoodsListEmptyView();
                if ( !selectedType.isAvailable() ) {
                    view.showSoldOutHintView();
                } else {
                    view.hideSoldOutHintView();
                }
            }
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            view.showError(e.getMessage());
            view.setErrorPageVisible(true, e.getMessage());
        }
    }

    /**
     * Handles the result of an availability change. The Boolean from the repo decides success, and
     * only a success reloads the current tab.
     */
    public class SoldOutSubscriber extends DefaultSubscriber<Boolean> {

        /**
         * True when the item was just taken off sale; it picks which success message is shown.
         */
        public boolean unavailable = false;

        public SoldOutSubscriber(boolean unavailable) {
            super(context);
            this.unavailable = unavailable;
        }

        @Override
        public void onNext(Boolean aBoolean) {
            super.onNext(aBoolean);
            if ( aBoolean ) {
                view.loadToastSuccess();
                if ( unavailable ) {
                    view.showToast(context.getString(R.string.goods_un_available_success));
                } else {
                    view.showToast(context.getString(R.string.goods_available_success));
                }
                refreshGoodsList();
            } else {
                view.loadToastFail();
            }
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            view.showError(e.getMessage());
            view.loadToastFail();
        }
    }

    /**
     * On success it leaves sort mode before reloading, because refreshGoodsList does nothing while
     * sorting is set, then runs whichever deferred actions were recorded. On error, sort mode and
     * the pending flags stay as they were.
     */
    public class SortSubscriber extends DefaultSubscriber<Boolean> {

        public SortSubscriber(Context context) {
            super(context);
        }

        @Override
        public void onNext(Boolean aBoolean) {
            super.onNext(aBoolean);
            view.loadToastSuccess();
            view.renderGoodsListAsSortType(false);
            view.hideBottomSortMenu();
            view.showBottomMenu();
            sorting = false;
            refreshGoodsList();
            if ( pendingFinish ) {
                pendingFinish = false;
                interactionListener.finishActivityDelay(500);
            }
            if ( pendingChangeTab ) {
                pendingChangeTab = false;
                interactionListener.changeToTypeManageTabDelay(1000);
            }
            if ( pendingReselect ) {
                pendingReselect = false;
                // typeIndex holds the tab picked during sort mode, so this opens that tab.
                GoodsPresenter.this.clickGoodsType(typeIndex);
            }
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            view.loadToastFail();
            view.showError(e.getMessage());
        }
    }
}
