/*
 * Drives a screen that lists goods types and lets the merchant add, rename, reorder them and
 * toggle whether they are available. Each user action calls a repository method, composes it with
 * the injected executor transformer and subscribes one of the inner subscribers. Those subscribers
 * update the view and, on success, reload the list with refresh on and tell the interaction
 * listener to refresh the goods list. A load stores both the mapped models, which are used for
 * sorting, and the raw entities, which are looked up by position for edits. The sortMode,
 * pendingExit and pendingTabChange flags tie together the sort menu, the save prompt and leaving
 * the screen or tab.
 */
package in.fenmevan.nearbymerchant.presenter.goods;

import android.content.Context;
import android.text.TextUtils;

import com.cyrabex.essential.exception.NearLogger;
import com.cyrabex.essential.reactive.ExecutorTransformer;
import com.cyrabex.essential.widget.dialog.DoubleBtnConfirmDialog;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.data.entity.goods.GoodsTypeListEntity;
import in.fenmevan.nearbymerchant.data.repository.GoodsManageDataRepo;
import in.fenmevan.nearbymerchant.model.goods.GoodsTypeMapper;
import in.fenmevan.nearbymerchant.model.goods.GoodsTypeModel;
import in.fenmevan.nearbymerchant.presenter.BasePresenter;
import in.fenmevan.nearbymerchant.presenter.DefaultSubscriber;
import in.fenmevan.nearbymerchant.view.goods.GoodsTypeView;

import java.util.List;

import javax.inject.Inject;

public class GoodsTypePresenter extends BasePresenter {

    public GoodsTypeView view;
    public GoodsTypeView.InteractionListener interactionListener;

    public GoodsManageDataRepo repo;
    public ExecutorTransformer transformer;
    public Context context;
    public GoodsTypeMapper mapper;

    /**
     * Models from the last load that reached the subscriber; their order is the order sent when a
     * sort is saved. Null until then.
     */
    public List<GoodsTypeModel> goodsTypes;
    /**
     * Raw entities from the same load, indexed by list position in the edit and availability
     * methods; null before the first load passes the map step.
     */
    public List<GoodsTypeListEntity.ListEntity> listEntities;
    /**
     * Entity picked by editGoodsTypeName; its id, weight and availability are sent when a rename
     * is confirmed.
     */
    public GoodsTypeListEntity.ListEntity editingEntity;
    /**
     * Chooses between add and update in confirmAddNewType; the add and edit entry points set it.
     */
    public boolean addingNewType = true;
    /**
     * True from clickSortGoodsType until a sort save succeeds or exitSortMode runs. While it is
     * set, init skips reloading, and going back or changing tab prompts to save.
     */
    public boolean sortMode = false;
    /**
     * These two flags record what the user tried to do while sorting, so the outcome of the save
     * dialog can then finish the screen or switch tabs.
     */
    public boolean pendingExit = false;
    public boolean pendingTabChange = false;

    @Inject
    public GoodsTypePresenter(Context context, GoodsManageDataRepo repo, GoodsTypeMapper mapper, ExecutorTransformer transformer) {
        this.repo = repo;
        this.transformer = transformer;
        this.context = context;
        this.mapper = mapper;
    }

    public void setView(GoodsTypeView view) {
        this.view = view;
    }

    public void setInteractionListener(GoodsTypeView.InteractionListener interactionListener) {
        this.interactionListener = interactionListener;
    }

    /**
     * In sort mode a reload would replace the list being reordered, so only the refresh indicator
     * is stopped.
     */
    public void init() {
        if (sortMode) {
            view.stopRefreshLayoutProgress();
        } else {
            loadGoodsTypeList(false);
        }
    }

    /**
     * Runs as the map step of a load, so listEntities is updated before the models reach the
     * subscriber.
     */
    private List<GoodsTypeModel> toGoodsTypeModels(GoodsTypeListEntity entity) {
        listEntities = entity.getList();
        return mapper.transfer(entity);
    }

    /**
     * The dialog opens with no prefilled name; the name the user confirms goes to
     * confirmAddNewType.
     */
    public void clickAddNewGoodsType() {
        addingNewType = true;
        view.showCreateNewTypeDialog(null, context.getString(R.string.goods_type_dialog_title));
    }

    public void clickSortGoodsType() {
        sortMode = true;
        view.hideBottomMenu();
        view.showSortBottomMenu();
        view.renderGoodsTypeListAsSortLayout(true);
    }

    /**
     * Does nothing until a list has loaded; position must be a valid index into listEntities. The
     * dialog is prefilled with the current name.
     */
    public void editGoodsTypeName(int position) {
        if (listEntities != null) {
            editingEntity = listEntities.get(position);
            addingNewType = false;
            view.showCreateNewTypeDialog(editingEntity.getName(), context.getString(R.string.goods_type_dialog_modify_title));
        }
    }

    /**
     * Reads position from listEntities, so a list must have loaded first. An available value of 1
     * counts as available and any other value as unavailable. The request asks for the opposite
     * state, and the subscriber receives the state from before the toggle.
     */
    public void editGoodsTypeAsSoldOut(int position) {
        GoodsTypeListEntity.ListEntity entity = listEntities.get(position);

        boolean available = (entity.getAvailable() == 1);
        String toastMsg =  available ? context.getString(R.string.goods_set_unavailable) : context.getString(R.string.goods_set_available);

        view.showLoadToast(toastMsg);

        addSubscription(repo.goodsTypeAvailable("" + entity.getId(), !available)
                .compose(transformer.transformer())
                .subscribe(new AvailabilitySubscriber(available)));
    }

    /**
     * Empty or whitespace-only names are rejected and other names are trimmed, e.g. "  Drinks " is
     * sent as "Drinks". Names longer than 100 characters after trimming are rejected, and the
     * dialog stays open.
     */
    public void confirmAddNewType(String name) {
        if (TextUtils.isEmpty(name) || TextUtils.isEmpty(name.trim())) {
            view.showToast(context.getString(R.string.goods_please_input_correct_type_name));
            return;
        } else {
            name = name.trim();
        }

        if (name.length() > 100) {
            view.showToast(context.getString(R.string.goods_type_name_length_hint));
            return;
        }

        view.hideCreateNewTypeDialog();

        if (addingNewType) {
            view.showLoadToast(context.getString(R.string.goods_type_adding));

            // A new type gets the first entry's weight plus one, e.g. weight 7 gives "8". With no
            // loaded list the weight stays "1". With an empty list, get(0) throws, the exception
            // is logged and the weight also stays "1".
            String weight = "1";
            try {
                if (listEntities != null && listEntities.get(0) != null) {
                    weight = "" + (listEntities.get(0).getWeight() + 1);
                }
            } catch (IndexOutOfBoundsException e) {
                NearLogger.log(e);
            }

            addSubscription(repo.addGoodsType("", name, weight)
                    .compose(transformer.transformer())
                    .subscribe(new SaveTypeSubscriber(context)));
        } else {
            view.showLoadToast(context.getString(R.string.goods_type_updating));

            // Only the name changes. Weight and availability are sent back as they were on
            // editingEntity.
            addSubscription(repo.updateGoodsType("", "" + editingEntity.getId(), name, "" + editingEntity.getWeight(), "" + editingEntity.getAvailable())
                    .compose(transformer.transformer())
                    .subscribe(new SaveTypeSubscriber(context)));
        }
    }

    /**
     * Sends the type ids in the current order of goodsTypes. If nothing has loaded, it returns
     * without making a request or showing a toast.
     */
    public void clickGoodsTypeSortDone() {
        if (goodsTypes == null) {
            return;
        }

        String[] typeIds = new String[goodsTypes.size()];
        for (int i = 0; i < goodsTypes.size(); i++) {
            typeIds[i] = goodsTypes.get(i).getTypeId();
        }

        view.showLoadToast(context.getString(R.string.goods_sorting));

        addSubscription(repo.resortGoodsTypeList(typeIds)
                .compose(transformer.transformer())
                .subscribe(new SortSubscriber(context)));
    }

    /**
     * isRefresh is passed through to the repository: init passes false, and every reload after a
     * change passes true.
     */
    public final void loadGoodsTypeList(boolean isRefresh) {
        addSubscription(repo.goodsTypeList("", isRefresh)
                .map(this::toGoodsTypeModels)
                .compose(transformer.transformer())
                .subscribe(new GoodsTypeListSubscriber(context)));
    }

    /**
     * Returning true tells the caller to hold the tab switch; the switch happens later, once the
     * save dialog is resolved.
     */
    public boolean needSortSaveBeforeChangeTab() {
        if (sortMode) {
            pendingTabChange = true;
            view.showSortSaveDialog();
            return true;
        }

        return false;
    }

    /**
     * While sorting, leaving waits for the save dialog; pendingExit lets either outcome of the
     * dialog finish the activity.
     */
    public void handleBack() {
        if (sortMode) {
            pendingExit = true;
            view.showSortSaveDialog();
        } else {
            interactionListener.finishActivity();
        }
    }

    /**
     * Cancel discards the new order through cancelSaveSortDialog; confirm saves it through
     * clickGoodsTypeSortDone.
     */
    public void showSortSaveDialog() {
        interaction.showNormalDialog("", context.getString(R.string.goods_save_current_sort_hint), context.getString(R.string.save), "", new DoubleBtnConfirmDialog.DoubleBtnClickListener() {
            @Override
            public void onCancel() {
                cancelSaveSortDialog();
            }

            @Override
            public void onConfirm() {
                confirmSaveSort();
            }
        });
    }

    public final void exitSortMode() {
        sortMode = false;
        view.showBottomMenu();
        view.hideSortBottomMenu();
        view.renderGoodsTypeListAsSortLayout(false);
    }

    public final void confirmSaveSort() {
        clickGoodsTypeSortDone();
    }

    /**
     * A pending exit finishes at once, without reloading. A pending tab change leaves sort mode
     * and switches tabs after 500 ms. In that case and when nothing is pending, the list is
     * reloaded with refresh, which replaces the unsaved order with the repository's order.
     */
    public final void cancelSaveSortDialog() {
        if (pendingExit) {
            pendingExit = false;
            interactionListener.finishActivity();
            return;
        }
        if (pendingTabChange) {
            pendingTabChange = false;
            exitSortMode();
            interactionListener.changeTabToGoodsList(500L);
        }

        loadGoodsTypeList(true);
    }

    public class GoodsTypeListSubscriber extends DefaultSubscriber<List<GoodsTypeModel>> {

        public GoodsTypeListSubscriber(Context context) {
            super(context);
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            // A failed load shows the error page with the exception message; a later success hides
            // it.
            view.setErrorPageVisible(true, e.getMessage());
        }

        @Override
        public void onNext(List<GoodsTypeModel> goodsTypeModels) {
            super.onNext(goodsTypeModels);
            view.stopRefreshLayoutProgress();
            view.setErrorPageVisible(false, "");

            goodsTypes = goodsTypeModels;
            // A null or empty result shows the empty layout instead of the list.
            if (goodsTypes == null || goodsTypes.size() == 0) {
                view.hideTypeList();
                view.showEmptyLayout();
            } else {
                view.hideEmptyLayout();
                view.showTypeList();
                view.renderGoodsTypeList(goodsTypeModels);
            }
        }
    }

    public class AvailabilitySubscriber extends DefaultSubscriber<Boolean> {
        /**
         * Holds the state from before the toggle: true means the type was available and has just
         * been switched off, which selects the goods_un_available_success text.
         */
        public boolean makeAvailable = false;

        public AvailabilitySubscriber(boolean makeAvailable) {
            super(context);
            this.makeAvailable = makeAvailable;
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            view.showError(e.getMessage());
            view.loadToastFail();
        }

        @Override
        public void onNext(Boolean result) {
            super.onNext(result);
            if (makeAvailable) {
                view.showToast(context.getString(R.string.goods_un_available_success));
            } else {
                view.showToast(context.getString(R.string.goods_available_success));
            }
            view.loadToastSuccess();
            loadGoodsTypeList(true);
            interactionListener.notifyGoodsListRefresh();
        }
    }

    public class SortSubscriber extends DefaultSubscriber<Boolean> {

        public SortSubscriber(Context context) {
            super(context);
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            view.showError(e.getMessage());
            view.loadToastFail();
        }

        /**
         * On success, sort mode ends in the same way as exitSortMode, the list reloads, and any
         * pending exit or tab change goes ahead after 500 ms. On error, sortMode and both pending
         * flags keep their values.
         */
        @Override
        public void onNext(Boolean result) {
            super.onNext(result);
            view.loadToastSuccess();
            view.showBottomMenu();
            view.hideSortBottomMenu();
            view.renderGoodsTypeListAsSortLayout(false);
            loadGoodsTypeList(true);
            interactionListener.notifyGoodsListRefresh();
            sortMode = false;

            if (pendingExit) {
                pendingExit = false;
                interactionListener.finishActivityDelay(500L);
            }

            if (pendingTabChange) {
                pendingTabChange = false;
                interactionListener.changeTabToGoodsList(500L);
            }
        }
    }

    /**
     * Shared by add and rename: on success the type list reloads and the listener is asked to
     * refresh the goods list.
     */
    public class SaveTypeSubscriber extends DefaultSubscriber<Boolean> {
        public SaveTypeSubscriber(Context context) {
            super(context);
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            view.loadToastFail();
            view.showError(e.getMessage());
        }

        @Override
        public void onNext(Boolean result) {
            super.onNext(result);
            view.loadToastSuccess();
            loadGoodsTypeList(true);
            interactionListener.notifyGoodsListRefresh();
        }
    }
}
