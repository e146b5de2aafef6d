/*
 * Drives a screen that either previews a special sale before it is submitted or shows a saved
 * sale's detail, with the screen reached through SpecialSalePreOrDetailView and the server through
 * MemberNotifyRepo. init reads the launch Bundle and sets fromCreate, pageTitle and saleModel,
 * which the later actions read. In preview mode the create button sends saleModel as a create or
 * modify call. In detail mode loadSaleDetail fetches the sale by saleId and rebuilds the action
 * menu. Remote calls run through executorTransformer and are registered with addSubscription, and
 * successes are announced through stateChangeListenerManager so other screens can refresh.
 */
package in.fenmevan.nearbymerchant.presenter.specialsale;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import com.cyrabex.essential.model.ListIconTextModel;
import com.cyrabex.essential.reactive.ExecutorTransformer;
import com.cyrabex.essential.share.ShareDataEntity;
import com.cyrabex.essential.utils.DateUtil;
import com.cyrabex.essential.utils.TouchUtil;
import com.cyrabex.essential.widget.dialog.DoubleBtnConfirmDialog;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.data.cache.UserCache;
import in.fenmevan.nearbymerchant.data.entity.specialsale.SpecialSaleEntity;
import in.fenmevan.nearbymerchant.data.repository.MemberNotifyRepo;
import in.fenmevan.nearbymerchant.manager.NearStatistic;
import in.fenmevan.nearbymerchant.model.specialsale.SpecialSaleModel;
import in.fenmevan.nearbymerchant.model.specialsale.SpecialSaleModelMapper;
import in.fenmevan.nearbymerchant.presenter.BasePresenter;
import in.fenmevan.nearbymerchant.presenter.DefaultSubscriber;
import in.fenmevan.nearbymerchant.presenter.StateChangeListenerManager;
import in.fenmevan.nearbymerchant.ui.activity.specialsale.SpecialSaleCreateActivity;
import in.fenmevan.nearbymerchant.utils.MoneyUtil;
import in.fenmevan.nearbymerchant.view.specialsale.SpecialSalePreOrDetailView;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import rx.Observable;
import rx.Subscription;

public class SpecialSalePreOrDetailPresenter extends BasePresenter {
    public Context context;
    public MemberNotifyRepo memberNotifyRepo;
    public StateChangeListenerManager stateChangeListenerManager;
    public SpecialSalePreOrDetailView view;
    public ExecutorTransformer executorTransformer;
    public SpecialSaleModelMapper modelMapper;

    /**
     * Set only on the detail path of init; loadSaleDetail refuses to send a request while it is
     * empty.
     */
    public String saleId;
    /**
     * Current sale: the parcelled preview data from init, replaced by each successful detail load.
     * Most actions read it without a null check, so they need init to have found previewData.
     */
    public SpecialSaleModel saleModel;
    /**
     * Passed to every renderWebPage call; chosen once in init from the enterPreview flag.
     */
    public String pageTitle;
    // 0 = new sale, 1 = re-edit after create, 2 = re-edit from detail page
    public int fromCreate;

    /**
     * The view is not injected: setView must be called before init or any click handler, since
     * they all call view directly.
     */
    @Inject
    public SpecialSalePreOrDetailPresenter(Context context, MemberNotifyRepo memberNotifyRepo,
                                           ExecutorTransformer executorTransformer,
                                           SpecialSaleModelMapper modelMapper,
                                           StateChangeListenerManager stateChangeListenerManager) {
        this.memberNotifyRepo = memberNotifyRepo;
        this.context = context;
        this.executorTransformer = executorTransformer;
        this.modelMapper = modelMapper;
        this.stateChangeListenerManager = stateChangeListenerManager;
    }


    /**
     * Tells listeners that a sale was created when fromCreate is 0 and that it was modified for
     * any other value, then returns RESULT_OK with no data and closes the screen.
     */
    public void backToSpecialSaleList() {
        if (fromCreate == 0) {
            stateChangeListenerManager.notifyActCreated();
        } else {
            stateChangeListenerManager.notifyActModified();
        }
        interaction.setActivityResult(Activity.RESULT_OK, null);
        interaction.finishActivity();
    }

    /**
     * Submits the previewed sale and drops fast repeated taps. Each redeem time in saleModel is
     * read in "yyyy-MM-dd HH:mm" form and split into a date part and a time part, so a value of
     * that shape gives its first ten characters as the date and its last five as the time.
     * fromCreate 0 builds a create call. Any other value builds a modify call, and 1 or 2 also
     * logs its own re-edit event.
     */
    public void clickCreateBtn() {
        if (TouchUtil.isFastDoubleClick()) {
            return;
        }
        NearStatistic.onSdkEvent(context, "NOTIFY_SALE_CONFIRM_COUNT");
        view.showLoading(context.getString(R.string.common_creating_please_waite));
        Subscription subscription = null;
        try {
            // If a time does not parse, the catch below hides the loader and shows a parameter
            // error instead of subscribing.
            String dateStart = DateUtil.transferFormat(saleModel.getRedeem_start_time(), "yyyy-MM-dd HH:mm", "yyyy-MM-dd");
            String dateEnd = DateUtil.transferFormat(saleModel.getRedeem_end_time(), "yyyy-MM-dd HH:mm", "yyyy-MM-dd");

            String timeStart = DateUtil.transferFormat(saleModel.getRedeem_start_time(), "yyyy-MM-dd HH:mm", "HH:mm");
            String timeEnd = DateUtil.transferFormat(saleModel.getRedeem_end_time(), "yyyy-MM-dd HH:mm", "HH:mm");
            Observable<Boolean> observable;
            if (fromCreate == 0) {
                observable = buildCreateObservable(dateStart, dateEnd, timeStart, timeEnd);
            } else {
                if (fromCreate == 1) {
                    NearStatistic.onSdkEvent(context, "SALE_REEDIT_CONFIRM_COUNT");
                } else if (fromCreate == 2) {
                    NearStatistic.onSdkEvent(context, "SALE_DETAILS_REEDIT_CONFIRM_COUNT");
                }
                observable = buildModifyObservable(dateStart, dateEnd, timeStart, timeEnd);
            }
            // Whichever call was built runs through the shared transformer; the success dialog
            // title says whether it was a create or a modify.
            subscription = observable
                    .compose(executorTransformer.transformer())
                    .subscribe(new DefaultSubscriber<Boolean>(context) {
                        @Override
                        public void onNext(Boolean createResult) {
                            super.onNext(createResult);
                            if (fromCreate == 0) {
                                view.showCreateSuccessDialog(context.getString(R.string.special_sale_create_suc_alert_title));
                            } else {
                                view.showCreateSuccessDialog(context.getString(R.string.special_sale_modify_suc_alert_title));
                            }
                        }

                        @Override
                        public void onFinally() {
                            super.onFinally();
                            // Hiding the loader here clears it after both success and error.
                            view.hideLoading();
                        }

                        @Override
                        public void onError(Throwable e) {
                            super.onError(e);
                            view.showToast(e.getMessage());
                        }
                    });
        } catch (Exception ex) {
            // Returning here keeps the still-null subscription from reaching addSubscription.
            ex.printStackTrace();
            view.hideLoading();
            view.showToast(context.getString(R.string.param_error));
            return;
        }

        addSubscription(subscription);
    }

    /**
     * Opens the create screen with this sale's id so it can be edited; saleModel must already be
     * set by init or a detail load.
     */
    public void clickReEdit() {
        NearStatistic.onSdkEvent(context, "SALE_DETAILS_REEDIT_COUNT");
        interaction.startNearActivity(SpecialSaleCreateActivity.getCallingIntent(context, "", saleModel.getId(), false));
    }

    /**
     * The sale is closed only after the user confirms in the two-button dialog; choosing cancel
     * makes no call.
     */
    public void closeAct() {
        interaction.showNormalDialog(context.getString(R.string.common_close_act_please_confirm),
                new DoubleBtnConfirmDialog.DoubleBtnClickListener() {
                    @Override
                    public void onConfirm() {
                        deleteSpecialSale();
                    }

                    @Override
                    public void onCancel() {

                    }
                });

    }

    /**
     * Builds share content from saleModel. The title puts the shop name in brackets, then the
     * goods title, then the original and discount prices, each after its label string. The link is
     * a fixed page address with an activity_id query parameter set to the sale id. Returns null
     * when no sale is loaded, although the share event is logged either way.
     */
    public ShareDataEntity getShareData() {
        NearStatistic.onSdkEvent(context, "SALE_DETAILS_SHARE_COUNT");
        if (null != saleModel) {
            ShareDataEntity entity = new ShareDataEntity();
            entity.setTitle("【" + UserCache.getInstance(context).getShopName() + "】"
                    + saleModel.getGoods_title() + context.getString(R.string.origin_price) + saleModel.getOrigin_price() +
                    context.getString(R.string.discount_price) + saleModel.getDiscount_price());

            entity.setDesc(saleModel.getAct_desc());
            entity.setImgUrl(saleModel.getGoods_image());
            entity.setLink("http://m.merchant.example/sale.html" + "?" + "activity_id" + "=" + saleModel.getId());
            return entity;
        }
        return null;
    }


    /**
     * Reads the launch extras. enterPreview defaults to true, so a Bundle without it opens in
     * preview mode. Preview mode shows the create button and renders the passed model at once.
     * Detail mode hides the button, takes saleId from the model and loads the current version from
     * the server. A null Bundle or missing previewData leaves the page unrendered.
     */
    public void init(Bundle bundles) {
        if (null != bundles) {
            NearStatistic.onSdkEvent(context, "NOTIFY_SALE_PREVIEW_COUNT");
            boolean fromPreview = bundles.getBoolean("enterPreview", true);
            // getInt yields 0 when the key is absent, which selects the new-sale path.
            fromCreate = bundles.getInt("fromCreate");
            if (fromPreview) {
                pageTitle = context.getString(R.string.notify_special_sale_preview);
            } else {
                pageTitle = context.getString(R.string.notify_special_sale_detial);
            }
            saleModel = bundles.getParcelable("previewData");
            if (null != saleModel) {
                if (fromPreview) {
                    view.setCreateBtnVisible(true);
                    view.renderWebPage(saleModel, pageTitle, false);
                } else {
                    view.setCreateBtnVisible(false);
                    saleId = saleModel.getId();
                    loadSaleDetail(false);
                }
            }
        }
    }

    /**
     * Sends the edited fields under the existing sale id, with both prices passed through
     * MoneyUtil.convertToUnitPrice first. Any exception raised while building the call reaches the
     * catch in clickCreateBtn.
     */
    public final Observable<Boolean> buildModifyObservable(String dateStart, String dateEnd, String timeStart, String timeEnd) throws Exception {
        return memberNotifyRepo.changeSpecialSale(saleModel.getId(), saleModel.getGoods_title(), saleModel.getAct_desc(),
                saleModel.getGoods_image(),
                MoneyUtil.convertToUnitPrice(saleModel.getOrigin_price(), context),
                MoneyUtil.convertToUnitPrice(saleModel.getDiscount_price(), context),
                saleModel.getQuantity(),
                dateStart, dateEnd, timeStart, timeEnd, saleModel.getShopPhone());
    }

    /**
     * Closes the sale on the server by its id. On success it shows a toast, tells listeners the
     * sale was deleted and finishes the screen. On error only DefaultSubscriber's own handling
     * runs, and the screen stays open.
     */
    public final void deleteSpecialSale() {
        NearStatistic.onSdkEvent(context, "SALE_STOP_COUNT");
        view.showLoading(context.getString(R.string.common_close_act_please_waite));
        String saleId = saleModel.getId();
        addSubscription(memberNotifyRepo.delSpecialSale(saleId)
                .compose(executorTransformer.transformer())
                .subscribe(new DefaultSubscriber<Boolean>(context) {
                    @Override
                    public void onNext(Boolean aBoolean) {
                        super.onNext(aBoolean);
                        view.showToast(context.getString(R.string.common_close_success));
                        stateChangeListenerManager.notifyActDeleted();
                        interaction.finishActivity();
                    }

                    @Override
                    public void onFinally() {
                        super.onFinally();
                        view.hideLoading();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                }));

    }

    /**
     * Takes the same fields and conversions as buildModifyObservable, but passes no sale id.
     */
    public final Observable<Boolean> buildCreateObservable(String dateStart, String dateEnd, String timeStart, String timeEnd) throws Exception {
        return memberNotifyRepo.createSpecialSale(saleModel.getGoods_title(), saleModel.getAct_desc(),
                saleModel.getGoods_image(),
                MoneyUtil.convertToUnitPrice(saleModel.getOrigin_price(), context),
                MoneyUtil.convertToUnitPrice(saleModel.getDiscount_price(), context),
                saleModel.getQuantity(),
                dateStart, dateEnd, timeStart, timeEnd, saleModel.getShopPhone());
    }

    public final List<ListIconTextModel> buildActionItems() {
        ListIconTextModel item = new ListIconTextModel();
        item.setIconUri(Uri.parse("res:///" + R.drawable.ic_special_sale_more_share));
        item.setText(context.getString(R.string.common_share));

        ListIconTextModel modify = new ListIconTextModel();
        modify.setIconUri(Uri.parse("res:///" + R.drawable.ic_special_sale_more_edit));
        modify.setText(context.getString(R.string.common_re_edit));

        ListIconTextModel delete = new ListIconTextModel();
        delete.setIconUri(Uri.parse("res:///" + R.drawable.ic_special_sale_more_terminate));
        delete.setText(context.getString(R.string.common_termination));

        List<ListIconTextModel> items = new ArrayList<>();
        items.add(item);
        items.add(modify);
        items.add(delete);

        return items;
    }

    /**
     * Reloads the sale after an edit and passes true through to renderWebPage as animateFinish.
     */
    public void onMarketModify() {
        loadSaleDetail(true);
    }

    /**
     * An empty saleId shows a parameter error and closes the screen without sending a request.
     * Otherwise the entity is mapped to a model before the transformer is applied. On success
     * saleModel is replaced, the action buttons are rebuilt and the page is rendered; on failure
     * the error page is shown.
     */
    public final void loadSaleDetail(boolean animateFinish) {
        if (TextUtils.isEmpty(saleId)) {
            view.showToast(context.getString(R.string.param_error));
            interaction.finishActivity();
            return;
        }
        view.showLoading();

        addSubscription(memberNotifyRepo.getSpecialSaleDetail(saleId)
                .map(specialSaleEntity -> mapEntity(specialSaleEntity))
                .compose(executorTransformer.transformer())
                .subscribe(new DefaultSubscriber<SpecialSaleModel>(context) {
                    @Override
                    public void onFinally() {
                        super.onFinally();
                        view.hideLoading();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        view.setErrorPageVisible(true);
                    }

                    @Override
                    public void onNext(SpecialSaleModel specialSaleModel) {
                        super.onNext(specialSaleModel);
                        // A null result leaves the previous saleModel and page in place.
                        if (null != specialSaleModel) {
                            saleModel = specialSaleModel;
                            updateActionButtons(saleModel.isCouldClose());
                            view.renderWebPage(specialSaleModel, pageTitle, animateFinish);
                        }
                    }
                }));
    }

    /**
     * When the sale can still be closed the full menu is offered; otherwise only the share button
     * is shown.
     */
    public final void updateActionButtons(boolean matchState) {
        if (matchState) {
            view.setMoreBtnVisible(true, buildActionItems());
        } else {
            view.showShareBtn();
        }
    }

    /**
     * Conversion from server entity to screen model is left to the injected mapper.
     */
    private SpecialSaleModel mapEntity(SpecialSaleEntity entity) {
        return modelMapper.mapper(entity);
    }


    /**
     * Must run before init, because init and every handler call view directly.
     */
    public void setView(SpecialSalePreOrDetailView view) {
        this.view = view;
    }
}
