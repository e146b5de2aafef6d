/*
 * Backs the screen for creating or editing a goods item: it fills a single GoodsEditRequest from
 * the incoming arguments and from each user edit, and sends it to the repository on save. init
 * must run after setView, and after setUploadImageHelper if the stored image should load, because
 * it renders straight into the view. Spec and attribute edits happen in child activities whose
 * results come back through handleActivityResult. Each change rebuilds part of the request and
 * calls updateSaveState, which re-runs validateRequest and toggles the save button. Deleted specs
 * and attributes that already have an id are kept in the removed lists and re-sent marked with
 * "2".
 */
package in.fenmevan.nearbymerchant.presenter.goods;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.cyrabex.essential.exception.NearLogger;
import com.cyrabex.essential.reactive.ExecutorTransformer;
import com.cyrabex.essential.widget.dialog.DoubleBtnConfirmDialog;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.data.entity.goods.GoodsListEntity;
import in.fenmevan.nearbymerchant.data.network.request.goods.GoodsEditRequest;
import in.fenmevan.nearbymerchant.data.network.request.goods.GoodsSpecificationRequest;
import in.fenmevan.nearbymerchant.data.repository.GoodsManageDataRepo;
import in.fenmevan.nearbymerchant.model.goods.GoodsAttrModel;
import in.fenmevan.nearbymerchant.model.goods.GoodsSpecificationModel;
import in.fenmevan.nearbymerchant.model.goods.NewGoodsMapper;
import in.fenmevan.nearbymerchant.model.goods.NewGoodsModel;
import in.fenmevan.nearbymerchant.presenter.BasePresenter;
import in.fenmevan.nearbymerchant.presenter.DefaultSubscriber;
import in.fenmevan.nearbymerchant.ui.BaseFragment;
import in.fenmevan.nearbymerchant.ui.activity.goods.AddOrUpdateAttrActivity;
import in.fenmevan.nearbymerchant.ui.activity.goods.AddOrUpdateSpecActivity;
import in.fenmevan.nearbymerchant.ui.activity.goods.GoodsTypeListActivity;
import in.fenmevan.nearbymerchant.ui.custom.upload.SingleUploadHelperBuilder;
import in.fenmevan.nearbymerchant.ui.custom.upload.UploadImageHelper;
import in.fenmevan.nearbymerchant.ui.custom.upload.UploadImageView;
import in.fenmevan.nearbymerchant.utils.MoneyUtil;
import in.fenmevan.nearbymerchant.view.goods.NewGoodsEditView;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import rx.Observable;
import rx.Subscription;

import timber.log.Timber;

/**
 * Presenter for the new or edit goods screen; the navigation, dialog and activity-result calls go
 * through the inherited interaction field.
 */
public class NewGoodsEditPresenter extends BasePresenter {

    /**
     * Values read from ARG_EDIT_TYPE; only EDIT_TYPE_UPDATE_OLD selects the edit branch in init,
     * and only EDIT_TYPE_CREATE_NEW makes buildSaveObservable call addNewGoods.
     */
    public static final int        EDIT_TYPE_UPDATE_OLD    = 1;
    public static final int        EDIT_TYPE_CREATE_NEW    = 2;

    /**
     * Bundle keys read by init; ARG_NEW_GOODS_WEIGHT is used only when creating a new item.
     */
    public static final String ARG_EDIT_TYPE          = "edit_type";
    public static final String ARG_GOODS_INFO         = "goods_info";
    public static final String ARG_NEW_GOODS_WEIGHT   = "new_goods_weight";

    /**
     * Codes for the child activities; handleActivityResult passes any other code to the upload
     * helper, so these must not clash with the codes it uses.
     */
    private static final int REQUEST_CODE_GOODS_TYPE  = 1;
    private static final int REQUEST_CODE_UPDATE_SPEC = 2;
    private static final int REQUEST_CODE_UPDATE_ATTR = 3;

    public NewGoodsEditView  view;
    public Context              context;
    public GoodsManageDataRepo  goodsRepo;

    /**
     * The one request object that every setter mutates and that buildSaveObservable submits, so
     * its state persists across edits and save attempts.
     */
    public GoodsEditRequest request;

    public int                  editType;
    public ExecutorTransformer  transformer;

    public GoodsListEntity.ListEntity goodsInfo;

    /**
     * Written by validateRequest on each failed check and shown by clickSave when saving is
     * refused; it keeps its last value after validation passes.
     */
    public String  errorMessage     = "";
    public boolean saveEnabled      = true;
    public UploadImageHelper uploadHelper;

    public NewGoodsMapper mapper;
    public NewGoodsModel goodsModel;

    /**
     * The lists shown on screen; the same instances are passed to the view's render methods, so
     * they are changed in place rather than replaced.
     */
    public List<GoodsSpecificationModel> specList;
    public List<GoodsAttrModel>          attrList;

    /**
     * Specs and attributes deleted from the screen that already had a server id; they are appended
     * to the request so the server learns of the removal.
     */
    public List<GoodsSpecificationModel> removedSpecList;
    public List<GoodsAttrModel>          removedAttrList;

    /**
     * Only wires dependencies and creates an empty request; view-dependent setup waits for setView
     * and init.
     */
    @Inject
    public NewGoodsEditPresenter(Context context, NewGoodsMapper mapper, GoodsManageDataRepo goodsRepo, ExecutorTransformer transformer) {
        this.context   = context;
        this.mapper    = mapper;
        this.transformer = transformer;
        this.goodsRepo = goodsRepo;
        this.request   = new GoodsEditRequest();

        removedSpecList = new ArrayList<>();
        removedAttrList = new ArrayList<>();
    }

    public void setView(NewGoodsEditView view) {
        this.view = view;
    }

    /**
     * With null args nothing is set up and specList/attrList stay null. In update mode the entity
     * is mapped to a model for display and also copied field by field into the request, so an
     * unchanged item can be saved as is.
     */
    public void init(Bundle args) {

        if (args != null) {
            this.editType = args.getInt(ARG_EDIT_TYPE);
            if (this.editType == EDIT_TYPE_UPDATE_OLD) {
                view.renderTitle(context.getString(R.string.goods_edit_title));
                view.setDelBtnVisible(true);

                GoodsListEntity.ListEntity entity = args.getParcelable(ARG_GOODS_INFO);
                goodsInfo = entity;

                // A missing entity closes the screen before any list is assigned.
                if (entity == null) {
                    view.showToast(context.getString(R.string.data_error_please_retry));
                    interaction.finishActivity();

                    return;
                }

                goodsModel = mapper.transfer(entity);

                specList = goodsModel.getSpecificationModels();
                attrList = goodsModel.getAttrModels();

                // Only loads the image if setUploadImageHelper ran before init.
                if (uploadHelper != null) {
                    uploadHelper.loadUrl(goodsModel.getImageUri());
                }

                view.renderUpdateOldLayout(goodsModel.getImageUri(),
                        goodsModel.getDescription(),
                        goodsModel.getGoodsName(),
                        goodsModel.getTypeName());

                // A goods item either has one price pair or a list of specs; with no specs the
                // price fields are shown instead of the list.
                if (specList.size() == 0) {
                    view.showPricePartLayout();
                    view.renderPriceLayoutInfo(goodsModel.getOriginPrice(), goodsModel.getCheapPrice());
                } else {
                    view.hidePricePartLayout();
                    view.renderSpecList(specList);
                }

                request.setCate_id(goodsInfo.getCate_id());
                request.setId(goodsInfo.getId());
                request.setOrigamt(goodsInfo.getOrigamt() + "");
                // The cheap price is copied only when it differs from the original, so equal
                // prices leave txamt unset, the same state a user gets by leaving the cheap-price
                // field blank.
                if (goodsInfo.getTxamt() != goodsInfo.getOrigamt()) {
                    request.setTxamt(goodsInfo.getTxamt() + "");
                }
                request.setWeight(goodsInfo.getWeight() + "");
                request.setAvailable(goodsInfo.getAvailable() + "");
                request.setDescr(goodsInfo.getDescr());
                request.setImg(goodsInfo.getImg());
                request.setUnionid(goodsInfo.getUnionid());

                if (goodsInfo.getSpec_list() != null) {
                    List<GoodsSpecificationRequest> specificList = new ArrayList<>();

                    List<GoodsListEntity.ListEntity.SpecListEntity> entityList = goodsInfo.getSpec_list();

                    // Each existing spec is turned into a request entry carrying its id, so the
                    // server updates that spec rather than adding a new one.
                    for (int i = 0; i < entityList.size(); i++) {
                        GoodsSpecificationRequest specRequest = new GoodsSpecificationRequest();

                        specRequest.origamt = entityList.get(i).getOrigamt() + "";
                        specRequest.spec = entityList.get(i).getSpec();
                        specRequest.txamt = entityList.get(i).getTxamt() + "";
                        specRequest.id = entityList.get(i).getId();

                        // Every spec takes the item's availability, not its own.
                        specRequest.available = goodsInfo.getAvailable() + "";

                        specificList.add(specRequest);
                    }

                    request.setSpecificList(specificList);
                }

                if (goodsInfo.getAttr_list() != null) {
                    request.setAttr_list(goodsInfo.getAttr_list());
                }

                // Called without validating, since the loaded item is assumed complete; the
                // request has no name set here, so the next edit re-runs validation.
                view.enableSaveBtn();

            } else {
                view.renderTitle(context.getString(R.string.add_goods));
                // A new item takes its weight from the caller and starts with empty spec and
                // attribute lists.
                request.setWeight(args.getInt(ARG_NEW_GOODS_WEIGHT) + "");

                specList = new ArrayList<>();
                attrList = new ArrayList<>();

                view.setDelBtnVisible(false);
            }

            // Runs for both modes so the view's adapters get the list instances kept in this
            // presenter.
            view.renderSpecList(specList);
            view.rendAttrList(attrList);
        }
    }

    /**
     * Builds a single-image helper bound to the view; the view must be a BaseFragment, or the cast
     * fails. A successful upload stores the returned uri in the request and a delete clears it.
     */
    public void setUploadImageHelper(UploadImageView uploadImageView) {
        uploadHelper = new SingleUploadHelperBuilder()
                .setUploadImageView(uploadImageView)
                .setListener(new UploadImageHelper.SingleUploadListener() {
                    @Override
                    public void onUploadSuccess(String uri) {
                        setImage(uri);
                    }

                    @Override
                    public void onClickAdd() {

                    }

                    @Override
                    public void onClickDelete() {
                        clearImage();
                    }

                    @Override
                    public void onUploadFail(String img) {

                    }
                }).build((BaseFragment) view);
    }

    /**
     * Trims surrounding spaces first, so a name of only spaces becomes empty and fails validation.
     */
    public void setGoodsTitle(String name) {
        name = name.trim();
        request.setName(name);
        updateSaveState(request);
    }

    public void setGoodsDescription(String description) {
        request.setDescr(description);
        updateSaveState(request);
    }

    /**
     * Stores the original price in unit form as returned by MoneyUtil. If the converted text still
     * has a decimal point, the previous request value is kept. An empty input or a thrown
     * exception stores null.
     */
    public void setOriginPrice(String origamt) {
        String result = null;
        try {
            if (!TextUtils.isEmpty(origamt)) {
                result = MoneyUtil.convertToUnitPrice(origamt, context);
                if (result.contains(".")) {
                    result = request.getOrigamt();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        request.setOrigamt(result);
        updateSaveState(request);
    }

    /**
     * Same handling as setOriginPrice, applied to the cheap price.
     */
    public void setCheapPrice(String txamt) {
        String result = null;
        try {
            if (!TextUtils.isEmpty(txamt)) {
                result = MoneyUtil.convertToUnitPrice(txamt, context);
                if (result.contains(".")) {
                    result = request.getTxamt();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        request.setTxamt(result);
        updateSaveState(request);
    }

    public void clickChooseType() {
        Intent intent = GoodsTypeListActivity.getCallIntent();
        interaction.startNearActivityForResult(intent, REQUEST_CODE_GOODS_TYPE, GoodsTypeListActivity.class);
    }

    /**
     * When no spec exists yet, the first spec is prefilled with the current single prices,
     * converted back from unit form, and opened with position -1 so the result is added as a new
     * entry.
     */
    public void clickAddNewSpc() {

        Intent intent;
        if (specList.size() == 0) {
            GoodsSpecificationModel model = new GoodsSpecificationModel();

            String origLot = request.getOrigamt();
            String txLot = request.getTxamt();

            if (!TextUtils.isEmpty(origLot)) {
                model.setOriginPrice(MoneyUtil.convertFromUnitPrice(origLot, context));
            }

            if (!TextUtils.isEmpty(txLot)) {
                model.setCheapPrice(MoneyUtil.convertFromUnitPrice(txLot, context));
            }

            intent = AddOrUpdateSpecActivity.getCallingIntent(context, model, -1);
        } else {
            intent = AddOrUpdateSpecActivity.getCallingIntent(context);
        }

        interaction.startNearActivityForResult(intent, REQUEST_CODE_UPDATE_SPEC);
    }

    public void clickAddNewAttr() {
        Intent intent = AddOrUpdateAttrActivity.getCallingIntent(context);

        interaction.startNearActivityForResult(intent, REQUEST_CODE_UPDATE_ATTR);
    }

    /**
     * Asks for confirmation, then deletes by goods id and union id; goodsModel is only set in
     * update mode, where the delete button is visible.
     */
    public void clickDelGoods() {
        interaction.showNormalDialog(context.getString(R.string.goods_manager_confirm_delete), new DoubleBtnConfirmDialog.DoubleBtnClickListener() {
            @Override
            public void onCancel() {

            }

            @Override
            public void onConfirm() {
                view.showLoading(context.getString(R.string.deleting));
                Subscription subscription = goodsRepo.delGoods(goodsModel.getGoodsId(), goodsInfo.getUnionid())
                        .compose(transformer.transformer())
                        .subscribe(new DefaultSubscriber<Boolean>(context) {

                            @Override
                            public void onError(Throwable e) {
                                super.onError(e);
                                view.showToast(e.getMessage());
                            }

                            @Override
                            public void onFinally() {
                                super.onFinally();
                                view.hideLoading();
                            }

                            @Override
                            public void onNext(Boolean ret) {
                                super.onNext(ret);
                                Intent data = new Intent();
                                // Returns the category id so the caller can refresh that category.
                                data.putExtra("create_new_type_id", request.getCate_id());

                                interaction.setActivityResult(Activity.RESULT_OK, data);
                                interaction.finishActivity();
                            }
                        });
                addSubscription(subscription);
            }
        });
    }

    /**
     * Saves only if validation passes, otherwise shows the last error message. A blank cheap price
     * is filled with the original price before sending; SaveSubscriber.onError undoes this on
     * failure.
     */
    public void clickSave() {
        if (updateSaveState(request)) {

            view.showLoadToast(context.getString(R.string.committing_now));

            if (TextUtils.isEmpty(request.getTxamt())) {
                request.setTxamt(request.getOrigamt());
            }

            // Applies the same blank-cheap-price fill to each spec entry, for example origamt
            // "1500" with empty txamt is sent as 1500/1500.
            List<GoodsSpecificationRequest> specificList = request.getSpecificList();
            if (specificList != null) {
                for (int i = 0; i < specificList.size(); i++) {
                    GoodsSpecificationRequest specRequest = specificList.get(i);
                    if (TextUtils.isEmpty(specRequest.txamt)) {
                        specRequest.txamt = specRequest.origamt;
                    }
                }
            }

            addSubscription(buildSaveObservable()
                    .compose(transformer.transformer())
                    .subscribe(new SaveSubscriber(context)));
        } else {
            view.showError(errorMessage);
        }
    }

    /**
     * Out-of-range indexes are ignored. An attribute with a server id is marked "2" and remembered
     * so updateAttrList still sends it; one without an id is simply dropped.
     */
    public void clickDeleteAttr(int index) {
        if (index < 0 || index >= attrList.size()) {

            return;
        }

        GoodsAttrModel model = attrList.get(index);

        if (!TextUtils.isEmpty(model.getId())) {
            model.setAvailable("2");
            removedAttrList.add(model);
        }

        attrList.remove(index);
        view.renderRemoveAttrListItem(attrList, index);

        updateAttrList();
    }

    /**
     * Same removal rule as for attributes. Removing the last spec brings back the price fields,
     * prefilled from the request prices when an original price is set.
     */
    public void clickDeleteSpec(int index) {
        if (index < 0 || index >= specList.size()) {
            Timber.e("clickDeleteSpec position is %d, over the size of specList", index);

            return;
        }

        GoodsSpecificationModel model = specList.get(index);

        if (!TextUtils.isEmpty(model.getId())) {
            removedSpecList.add(model);
        }

        specList.remove(index);
        view.renderRemoveSpecListItem(specList, index);

        if (specList.size() == 0) {
            view.showPricePartLayout();

            String origamt = request.getOrigamt();
            String txamt = request.getTxamt();

            if (!TextUtils.isEmpty(origamt)) {
                origamt = MoneyUtil.convertFromUnitPrice(origamt, context);
                // A null cheap price shows as an empty field instead of being converted.
                txamt = (txamt == null ? "" : MoneyUtil.convertFromUnitPrice(txamt, context));
                view.renderPriceLayoutInfo(origamt, txamt);
            }
        }

        // Rebuilds the spec part of the request so the removed spec goes out with "2".
        updateSpecList();
    }

    /**
     * Routes each child-activity result by request code. Canceled results or results without data
     * change nothing.
     */
    public void handleActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == REQUEST_CODE_GOODS_TYPE) {
            if (data != null && resultCode == Activity.RESULT_OK) {
                String goodsTypeName = data.getStringExtra("goodsTypeName");
                view.renderGoodsTypeName(goodsTypeName);
                updateCategoryId(data.getStringExtra("goodsTypeId"));
            }
        } else if (requestCode == REQUEST_CODE_UPDATE_SPEC) {
            if (data != null && resultCode == Activity.RESULT_OK) {
                // An update position of -1 means the spec activity was opened for a new entry; any
                // other value replaces the entry at that index.
                GoodsSpecificationModel model = data.getParcelableExtra("spec");
                int updatePosition = data.getIntExtra("spec_update_position", -1);
                Timber.d("add spec is %s, update position is %d", model, updatePosition);

                if (model != null) {
                    // Any returned spec means the item now uses specs, so the single-price fields
                    // are hidden.
                    view.hidePricePartLayout();

                    if (updatePosition != -1) {
                        specList.set(updatePosition, model);
                        view.renderUpdateSpec(updatePosition);
                    } else {
                        specList.add(model);

                        view.renderSpecListAddNewItem(specList);
                    }

                    updateSpecList();
                }
            }
        } else if (requestCode == REQUEST_CODE_UPDATE_ATTR) {
            if (data != null && resultCode == Activity.RESULT_OK) {
                GoodsAttrModel model = data.getParcelableExtra("attr");
                int updatePosition = data.getIntExtra("attr_update_position", -1);
                Timber.d("add attr is %s, update position is %d", model, updatePosition);

                if (model != null) {
                    if (updatePosition != -1) {
                        attrList.set(updatePosition, model);
                        view.renderUpdateAttr(updatePosition);
                    } else {
                        attrList.add(model);
                        view.renderAttrListAddNewItem(attrList);
                    }

                    updateAttrList();
                }
            }
        } else {
            // Results for any other request code are passed to the upload helper, if one was
            // created.
            if (uploadHelper != null) {
                uploadHelper.handleOnActivityResult(requestCode, resultCode, data);
            }
        }
    }

    public void handleBack() {
        interaction.finishActivity();
    }

    /**
     * Opens the spec editor for an existing entry, passing its index so the result replaces that
     * entry.
     */
    public void updateSpec(int index) {
        if (index < 0 || index >= specList.size()) {

            return;
        }

        GoodsSpecificationModel model = specList.get(index);
        Intent intent = AddOrUpdateSpecActivity.getCallingIntent(context, model, index);
        interaction.startNearActivityForResult(intent, REQUEST_CODE_UPDATE_SPEC);
    }

    /**
     * Sets the category from the type picker result and re-checks whether saving is allowed.
     */
    public final void updateCategoryId(String categoryId) {
        request.setCate_id(categoryId);
        updateSaveState(request);
    }

    /**
     * Opens the attribute editor for an existing entry; an invalid index is ignored.
     */
    public void updateAttr(int index) {

        if (index < 0 || index >= attrList.size()) {

            return;
        }

        GoodsAttrModel model = attrList.get(index);
        Intent intent = AddOrUpdateAttrActivity.getCallingIntent(context, model, index);
        interaction.startNearActivityForResult(intent, REQUEST_CODE_UPDATE_ATTR);
    }

    public final void setImage(String img) {
        request.setImg(img);
        updateSaveState(request);
    }

    public final void clearImage() {
        request.setImg("");
        updateSaveState(request);
    }

    /**
     * Replaces the request's spec list with one rebuilt from what is on screen plus the removed
     * specs. In update mode, shown specs take the item's availability.
     */
    public final void updateSpecList() {
        List<GoodsSpecificationRequest> requestList = new ArrayList<>();
        for (int i = 0; i < specList.size(); i++) {
            GoodsSpecificationModel specModel = specList.get(i);
            GoodsSpecificationRequest specRequest = toSpecRequest(specModel);
            if (goodsInfo != null) {
                specRequest.available = goodsInfo.getAvailable() + "";
            }
            requestList.add(specRequest);
        }

        // removed specs are sent with available "2"
        for (int i = 0; i < removedSpecList.size(); i++) {
            GoodsSpecificationModel specModel = removedSpecList.get(i);
            GoodsSpecificationRequest specRequest = toSpecRequest(specModel);
            specRequest.available = "2";
            requestList.add(specRequest);
        }

        request.setSpecificList(requestList);
        updateSaveState(request);
    }

    /**
     * Rebuilds the request's attribute list the same way as updateSpecList: shown attributes
     * first, then removed ones marked "2".
     */
    public final void updateAttrList() {
        List<GoodsListEntity.ListEntity.AttrListEntity> attrListEntities = new ArrayList<>();
        for (GoodsAttrModel attrModel : attrList) {
            GoodsListEntity.ListEntity.AttrListEntity requestAttrModel = toAttrListEntity(attrModel);
            if (goodsInfo != null) {
                requestAttrModel.setAvailable(goodsInfo.getAvailable() + "");
            }
            attrListEntities.add(requestAttrModel);
        }

        // removed attributes are sent with available "2"
        for (GoodsAttrModel attrModel : removedAttrList) {
            GoodsListEntity.ListEntity.AttrListEntity requestAttrModel = toAttrListEntity(attrModel);
            requestAttrModel.setAvailable("2");
            attrListEntities.add(requestAttrModel);
        }

        request.setAttr_list(attrListEntities);
        updateSaveState(request);
    }

    /**
     * Copies an attribute model and all its values into the entity type the request carries; a
     * null id becomes an empty string so new attributes are sent without one.
     */
    public final GoodsListEntity.ListEntity.AttrListEntity toAttrListEntity(GoodsAttrModel model) {
        GoodsListEntity.ListEntity.AttrListEntity attrListEntity = new GoodsListEntity.ListEntity.AttrListEntity();

        attrListEntity.setAttr_id(model.getId() == null ? "" : model.getId());
        attrListEntity.setAttr_name(model.getName());
        attrListEntity.setAvailable(model.getAvailable());

        List<GoodsAttrModel.AttrValueModel> valueModels = model.getValues();
        List<GoodsListEntity.ListEntity.AttrListEntity.GoodsAttrValueEntity> values = new ArrayList<>();

        for (GoodsAttrModel.AttrValueModel valueModel : valueModels) {
            GoodsListEntity.ListEntity.AttrListEntity.GoodsAttrValueEntity attrValueEntity = new GoodsListEntity.ListEntity.AttrListEntity.GoodsAttrValueEntity();
            attrValueEntity.setValue_id(valueModel.getId());
            attrValueEntity.setValue_name(valueModel.getValue());
            attrValueEntity.setAvailable(valueModel.getAvailable());
            values.add(attrValueEntity);
        }

        attrListEntity.setAttr_value_list(values);

        return attrListEntity;
    }

    /**
     * Converts a spec's display prices to unit form. A missing id becomes "" so the spec is sent
     * as new. Empty prices leave the field unset, and a conversion error is logged, leaving the
     * fields that were not yet set empty.
     */
    public final GoodsSpecificationRequest toSpecRequest(GoodsSpecificationModel specModel) {
        GoodsSpecificationRequest specificationRequest = new GoodsSpecificationRequest();

        if (TextUtils.isEmpty(specModel.getId())) {
            specificationRequest.id = "";
        } else {
            specificationRequest.id = specModel.getId();
        }
        specificationRequest.spec = specModel.getTitle();

        try {
            if (!TextUtils.isEmpty(specModel.getOriginPrice())) {
                String originPrice = MoneyUtil.convertToUnitPrice(specModel.getOriginPrice(), context);
                // Drops any fractional part, for example a converted "1250.5" is sent as "1250".
                specificationRequest.origamt = originPrice.contains(".") ?
                        originPrice.substring(0, originPrice.indexOf(".")) :
                        originPrice;
            }
            if (!TextUtils.isEmpty(specModel.getCheapPrice())) {
                String cheapPrice = MoneyUtil.convertToUnitPrice(specModel.getCheapPrice(), context);
                specificationRequest.txamt = cheapPrice.contains(".") ?
                        cheapPrice.substring(0, cheapPrice.indexOf(".")) :
                        cheapPrice;
            }
        } catch (Exception e) {
            NearLogger.log(e);
        }

        return specificationRequest;
    }

    /**
     * Every setter goes through here, so the save button and errorMessage always reflect the
     * latest request state.
     */
    public final boolean updateSaveState(GoodsEditRequest request) {
        this.saveEnabled = validateRequest(request);
        if (saveEnabled) {
            view.enableSaveBtn();
        } else {
            view.unableSaveBtn();
        }

        return saveEnabled;
    }

    /**
     * Checks name, then category. Only when there are no specs does it check the single prices,
     * which must be integer strings in unit form. Some failures also show a toast at once. The
     * first failed check wins.
     */
    public final boolean validateRequest(GoodsEditRequest request) {

        if (TextUtils.isEmpty(request.getName())) {
            this.errorMessage = context.getString(R.string.goods_edit_name_err_hint);

            return false;
        }

        if (TextUtils.isEmpty(request.getCate_id())) {
            this.errorMessage = context.getString(R.string.goods_edit_type_err_hint);

            return false;
        }

        if (specList == null || specList.size() == 0) {

            try {
                // An empty or zero original price fails before any range check, so parseInt never
                // sees an empty string here.
                if (TextUtils.isEmpty(request.getOrigamt()) || Integer.parseInt(request.getOrigamt()) == 0) {
                    this.errorMessage = context.getString(R.string.price_zero_error_hint);

                    return false;
                } else if (Integer.parseInt(request.getOrigamt()) < 0 || Integer.parseInt(request.getOrigamt()) >= 1000000) {
                    errorMessage = context.getString(R.string.origin_price_error);
                    view.showToast(errorMessage);

                    return false;
                }

                // A blank cheap price is allowed, since clickSave fills it from the original
                // price.
                if (!TextUtils.isEmpty(request.getTxamt())) {
                    if (Integer.parseInt(request.getTxamt()) == 0) {
                        this.errorMessage = context.getString(R.string.cheap_price_zero_error);

                        return false;
                    } else if (Integer.parseInt(request.getTxamt()) < 0 || Integer.parseInt(request.getTxamt()) >= 1000000) {
                        errorMessage = context.getString(R.string.cheap_price_error);
                        view.showToast(errorMessage);

                        return false;
                    }

                    // The cheap price must be strictly lower, for example origamt "1500" with
                    // txamt "1200" passes, while "1500" with "1500" fails.
                    if (Integer.parseInt(request.getOrigamt()) <= Integer.parseInt(request.getTxamt())) {
                        this.errorMessage = context.getString(R.string.goods_edit_price_error_hint);
                        view.showToast(errorMessage);

                        return false;
                    }
                }
            } catch (NumberFormatException e) {
                NearLogger.log(e);
                this.errorMessage = context.getString(R.string.data_error_please_retry);

                return false;
            }
        }

        return true;
    }

    /**
     * Any edit type other than EDIT_TYPE_CREATE_NEW, including the unset value 0, is treated as an
     * update.
     */
    public final Observable<Boolean> buildSaveObservable() {
        if (editType == EDIT_TYPE_CREATE_NEW) {
            return goodsRepo.addNewGoods(request);
        } else {
            return goodsRepo.updateGoods(request);
        }
    }

    /**
     * Handles the save result. On success it returns the category id to the caller and closes; on
     * failure it keeps the screen open and restores the request for another try.
     */
    public class SaveSubscriber extends DefaultSubscriber<Boolean> {

        public SaveSubscriber(Context context) {
            super(context);
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            view.loadToastFail();

            view.showError(e.getMessage());
            // Undoes clickSave's fill: a cheap price equal to the original price goes back to
            // null, so the request again matches the user's blank field.
            if (request.getTxamt() != null && request.getTxamt().equals(request.getOrigamt())) {
                request.setTxamt(null);
            }

            List<GoodsSpecificationRequest> specificList = request.getSpecificList();
            if (specificList != null) {
                for (int i = 0; i < specificList.size(); i++) {
                    GoodsSpecificationRequest specRequest = specificList.get(i);
                    // Applies the same reversal to each spec entry that clickSave filled.
                    if (specRequest.origamt.equals(specRequest.txamt)) {
                        specRequest.txamt = null;
                    }
                }
            }
        }

        @Override
        public void onNext(Boolean ret) {
            super.onNext(ret);
            view.loadToastSuccess();

            Intent data = new Intent();
            data.putExtra("create_new_type_id", request.getCate_id());
            interaction.setActivityResult(Activity.RESULT_OK, data);
            interaction.finishActivity();
        }
    }
}
