/*
 * Lets the merchant edit an existing special-sale item by reusing the create form it inherits,
 * first filling that form from the server. After injection in onAttach, onActivityCreated starts
 * the edit presenter, hands it the host activity and this view, and asks it for the item named by
 * the goodId argument. The show, hide, error and init methods are the SpecialSaleEditView
 * callbacks that report the progress and result of that query. initView reads the arguments to
 * show any audit-failure reason and, unless the edit comes from an audit error, locks the title
 * and price fields. toNextPage sends the form values, the fromAuditError flag and the inherited
 * create presenter to the edit presenter.
 */
package in.fenmevan.nearbymerchant.ui.fragment.specialsale;

import android.content.Context;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.di.components.MemberComponent;
import in.fenmevan.nearbymerchant.model.specialsale.SpecialSaleModel;
import in.fenmevan.nearbymerchant.presenter.specialsale.SpecialSaleEditPresenter;
import in.fenmevan.nearbymerchant.view.Interaction;
import in.fenmevan.nearbymerchant.view.specialsale.SpecialSaleEditView;

import javax.inject.Inject;

public class SpecialSaleEditFragment extends SpecialSaleCreateFragment implements SpecialSaleEditView{
    /**
     * Argument keys: newInstance writes all three, initView reads the audit info and the flag, and
     * loadDetail reads the goods id.
     */
    public static final String ARG_AUDIT_INFO = "auditInfo";
    public static final String ARG_GOOD_ID = "goodId";
    public static final String ARG_FROM_AUDIT_ERROR = "fromAuditError";

    @Inject
    public SpecialSaleEditPresenter editPresenter;

    @BindView(R.id.tv_title)
    public TextView tvTitle;
    @BindView(R.id.tv_origin_price)
    public TextView tvOriginPrice;
    @BindView(R.id.tv_origin_price_unit)
    public TextView tvOriginPriceUnit;
    @BindView(R.id.tv_discount_price)
    public TextView tvDiscountPrice;
    @BindView(R.id.tv_discount_price_unit)
    public TextView tvDiscountPriceUnit;
    @BindView(R.id.specialsale_tv_checkerror)
    public TextView tvCheckError;
    @BindView(R.id.tv_quantity)
    public TextView tvQuantity;

    @BindView(R.id.specialsale_v_progress)
    public View vProgress;

    @BindView(R.id.common_v_content)
    public View vContent;

    /**
     * Copied from the arguments in initView, defaulting to false. False keeps the title and prices
     * read-only. The value is also passed to confirmPreview in toNextPage.
     */
    public boolean fromAuditError;

    /**
     * A null or empty auditInfo is allowed; initView then leaves the audit-error banner hidden.
     */
    public static SpecialSaleEditFragment newInstance(String auditInfo, String goodId, boolean fromAuditError) {
        SpecialSaleEditFragment fragment = new SpecialSaleEditFragment();
        Bundle args = new Bundle();
        args.putString(ARG_AUDIT_INFO, auditInfo);
        args.putString(ARG_GOOD_ID, goodId);
        args.putBoolean(ARG_FROM_AUDIT_ERROR, fromAuditError);
        fragment.setArguments(args);
        return fragment;

    }

    /**
     * Retry handler for the shared error view: it simply runs the detail query again.
     */
    @OnClick({R.id.common_v_error})
    public void clickError() {
        loadDetail();
    }


    @Override
    public void hideLoadDetail() {
        // Only the progress view is hidden; the error view keeps whatever visibility it already
        // had.
        vProgress.setVisibility(View.GONE);

    }

    @Override
    public void initSpecialSaleView(SpecialSaleModel specialSaleModel) {
        if (!TextUtils.isEmpty(specialSaleModel.getGoods_image())) {
            presenter.setImage(specialSaleModel.getGoods_image());
        }
        etTitle.setText(specialSaleModel.getGoods_title());
        etDesc.setText(specialSaleModel.getAct_desc());
        etOriginPrice.setText(specialSaleModel.getOrigin_price());
        etDiscountPrice.setText(specialSaleModel.getDiscount_price());
        etQuantity.setText(String.valueOf(specialSaleModel.getQuantity()));
    }

    @Override
    public void initView() {
        // The parent setup runs first; the lines below then adjust the widgets it prepared.
        super.initView();
        String error = getArguments().getString(ARG_AUDIT_INFO);
        if (!TextUtils.isEmpty(error)) {
            tvCheckError.setVisibility(View.VISIBLE);
            // The bold label is followed directly by the reason. The reason is joined into the
            // HTML unescaped, so any tags it contains are rendered.
            tvCheckError.setText(Html.fromHtml("<b>" + getString(R.string.notice_spec_sale_create_page_audit_fail_reason) + "</b>" + error));
        }
        fromAuditError = getArguments().getBoolean(ARG_FROM_AUDIT_ERROR, false);

        // When not coming from an audit error, the title and both price fields are greyed and
        // disabled. Description and quantity stay editable.
        if (!fromAuditError) {
            tvTitle.setTextColor(getResources().getColor(R.color.palette_gray_light));
            etTitle.setTextColor(getResources().getColor(R.color.palette_gray_light));
            etTitle.setHintTextColor(getResources().getColor(R.color.palette_gray_light));
            tvOriginPrice.setTextColor(getResources().getColor(R.color.palette_gray_light));
            tvOriginPriceUnit.setTextColor(getResources().getColor(R.color.palette_gray_light));
            tvDiscountPrice.setTextColor(getResources().getColor(R.color.palette_gray_light));
            tvDiscountPriceUnit.setTextColor(getResources().getColor(R.color.palette_gray_light));
            etOriginPrice.setTextColor(getResources().getColor(R.color.palette_gray_light));
            etDiscountPrice.setTextColor(getResources().getColor(R.color.palette_gray_light));

            etTitle.setEnabled(false);
            etOriginPrice.setEnabled(false);
            etDiscountPrice.setEnabled(false);
        }
        // Applied in both modes, so the quantity label always uses this second wording.
        tvQuantity.setText(getString(R.string.notify_special_sale_quantity2));
    }

    public final void loadDetail() {
        // A missing goods id becomes "", and that empty id is still sent to the presenter.
        editPresenter.querySpecialSaleDetail(getArguments().getString(ARG_GOOD_ID, ""));
    }


    @Override
    public void loadErrorDetail(String errorMessage) {
        // errorView and tvError belong to the parent fragment. The error view is bound to
        // clickError, so tapping it retries the load.
        errorView.setVisibility(View.VISIBLE);
        tvError.setText(errorMessage);
        vProgress.setVisibility(View.GONE);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // If injection left editPresenter null, the whole setup is skipped and no detail is
        // loaded. Otherwise create runs first, the interaction and view are set next, and the
        // query is sent last, so the presenter has its view before any result arrives. The cast
        // fails if the host activity does not implement Interaction.
        if (editPresenter != null) {
            editPresenter.create();
            editPresenter.setInteraction((Interaction) getActivity());
            editPresenter.setEditView(this);
            loadDetail();

        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (editPresenter != null) {
            // Releases the edit presenter together with the view that setEditView gave it.
            editPresenter.destroy();
        }
    }

    @Override
    public void showLoadDetail() {
        // Hides the error view from any previous failure before the progress view shows, so a
        // retry never shows both.
        errorView.setVisibility(View.GONE);
        vProgress.setVisibility(View.VISIBLE);
    }


    @Override
    public void onAttach(Context context) {
        // Injection runs before super.onAttach, so editPresenter is already set when the parent's
        // attach logic runs.
        getComponent(MemberComponent.class).inject(this);
        super.onAttach(context);
    }

    /** 触发Presenter
     * @param title
     * @param desc
     * @param originPrice
     * @param discountPrice
     * @param tag
     * @param typeId
     * @param quantity
     */
    @Override
    public void toNextPage(String title, String desc, String originPrice,
                           String discountPrice, String tag, String typeId, String quantity) {
        // Both presenters go to confirmPreview, so the edit presenter can use the create
        // presenter's state, such as the image set in initSpecialSaleView.
        editPresenter.confirmPreview(title, desc, originPrice, discountPrice, tag, typeId, quantity, fromAuditError, presenter);

    }

}
