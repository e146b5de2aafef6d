/*
 * Drives the edit screen for an existing special sale. querySpecialSaleDetail loads the sale
 * through the repository, maps it to a SpecialSaleModel and keeps it in the model field.
 * confirmPreview later writes the form values into that same model and opens the second edit step
 * with it, logging statistics events for the fields that changed. Because model is shared by the
 * two calls, the detail load must have delivered its result before confirmPreview runs.
 * setEditView must be called before either method, and setInteraction before a preview can open
 * the next fragment.
 */
package in.fenmevan.nearbymerchant.presenter.specialsale;

import android.content.Context;
import android.text.TextUtils;

import com.cyrabex.essential.reactive.ExecutorTransformer;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.data.entity.specialsale.SpecialSaleEntity;
import in.fenmevan.nearbymerchant.data.repository.MemberNotifyRepo;
import in.fenmevan.nearbymerchant.manager.NearStatistic;
import in.fenmevan.nearbymerchant.model.specialsale.SpecialSaleModel;
import in.fenmevan.nearbymerchant.model.specialsale.SpecialSaleModelMapper;
import in.fenmevan.nearbymerchant.presenter.BasePresenter;
import in.fenmevan.nearbymerchant.presenter.DefaultSubscriber;
import in.fenmevan.nearbymerchant.ui.fragment.specialsale.SpecialSaleEdit2Fragment;
import in.fenmevan.nearbymerchant.view.Interaction;
import in.fenmevan.nearbymerchant.view.specialsale.SpecialSaleEditView;

import javax.inject.Inject;

public class SpecialSaleEditPresenter extends BasePresenter {

    private Context context;
    private MemberNotifyRepo repo;
    private SpecialSaleEditView editView;
    private ExecutorTransformer transformer;
    private SpecialSaleModelMapper mapper;
    private Interaction interaction;
    private SpecialSaleModel model;

    @Inject
    public SpecialSaleEditPresenter(Context context, MemberNotifyRepo repo,
                                    ExecutorTransformer executorTransformer, SpecialSaleModelMapper mapper) {
        this.context = context;
        this.repo = repo;
        this.transformer = executorTransformer;
        this.mapper = mapper;
    }

    /**
     * Hands the entity-to-model conversion to the injected mapper; it is used inside the map step
     * of the detail request.
     */
    private SpecialSaleModel mapEntity(SpecialSaleEntity data) {
        return mapper.mapper(data);
    }

    /**
     * Validation happens upstream: a non-empty checkErrorMessage only produces a toast and leaves
     * the model untouched. On success, quantity must be a plain integer string, because it is
     * parsed with both parseInt and valueOf, and a NumberFormatException would reach the caller.
     */
    public void confirmPreview(String title, String act, String originPrice, String discount, String quantity, String telephone, String checkErrorMessage, boolean fromReject, SpecialSaleCreatePresenter createPresenter) {

        // The 'next' event depends on the entry path: fromReject true is counted as re-editing
        // after rejection, false as re-editing from the detail screen.
        if (fromReject) {
            NearStatistic.onSdkEvent(context, "SALE_REEDIT_NEXT_COUNT");
        } else {
            NearStatistic.onSdkEvent(context, "SALE_DETAILS_REEDIT_NEXT_COUNT");
        }
        if (TextUtils.isEmpty(checkErrorMessage)) {
            // The comparisons run against the model as it was loaded, before the setters below
            // overwrite it, so each change event fires only for a field that differs. For example,
            // quantity "20" against a stored 15 logs the quantity event.
            if (!act.equals(model.getAct_desc())) {
                NearStatistic.onSdkEvent(context, "SALE_DETAILS_REEDIT_INTRODUCE_COUNT");
            }
            if (!createPresenter.getGoodImage().equals(model.getGoods_image())) {
                NearStatistic.onSdkEvent(context, "SALE_DETAILS_REEDIT_PHOTO_COUNT");
            }
            if (Integer.parseInt(quantity) != model.getQuantity()) {
                NearStatistic.onSdkEvent(context, "SALE_DETAILS_REEDIT_QUANTITY_COUNT");
            }
            // The loaded model object is updated in place and handed to the next step, so its
            // original values are replaced from here on.
            model.setGoods_title(title);
            model.setOrigin_price(originPrice);
            model.setDiscount_price(discount);
            model.setAct_desc(act);
            model.setQuantity(Integer.valueOf(quantity));
            model.setGoods_image(createPresenter.getGoodImage());
            model.setShopPhone(telephone);
            if (null != model && null != interaction) {
                // The next fragment receives the edited model plus the server time, maximum redeem
                // days and creation rules held by the create presenter.
                interaction.addFragment(
                        SpecialSaleEdit2Fragment.newInstance(model, createPresenter.getServerTime(), createPresenter.getMAX_REDEEM_DAYS(), createPresenter.getCreateRules(), fromReject ));
            }
        } else {
            editView.showToast(checkErrorMessage);
        }
    }

    public void querySpecialSaleDetail(String noticeId) {
        editView.showLoadDetail();
        // The response is mapped to a model before the transformer applies its scheduling, and the
        // subscriber below renders the result.
        addSubscription(repo.getSpecialSaleDetail(noticeId)
                .map(data -> mapEntity(data))
                .compose(transformer.transformer())
                .subscribe(new DefaultSubscriber<SpecialSaleModel>(context) {

                    @Override
                    public void onNext(SpecialSaleModel specialSaleModel) {
                        super.onNext(specialSaleModel);
                        // Storing the model here is what makes confirmPreview usable; until this
                        // runs, model is null.
                        model = specialSaleModel;
                        editView.initSpecialSaleView(model);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        editView.loadErrorDetail(context.getString(R.string.special_sale_get_detail_error));
                    }

                    // Hides the loading indicator that was shown at the start of the query, after
                    // the success or error handling.
                    @Override
                    public void onFinally() {
                        super.onFinally();
                        editView.hideLoadDetail();
                    }
                })
        );
    }

    public void setEditView(SpecialSaleEditView editView) {
        this.editView = editView;
    }

    @Override
    public void setInteraction(Interaction interaction) {
        this.interaction = interaction;
    }
}
