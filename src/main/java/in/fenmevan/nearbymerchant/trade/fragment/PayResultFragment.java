/*
 * Shows the outcome of a payment: a success screen with amount, confirmation id, an optional
 * barcode and a print button, or a failure screen with a hint and a reason. The fragment is
 * created with a trade model in its arguments and gets its presenter injected in onAttach. It
 * binds its views in onCreateView and passes the arguments to the presenter in onActivityCreated,
 * after which the presenter calls renderPaySuccess or renderPayFail. Every user action (back key,
 * toolbar back, return button, trade list, print) is forwarded to the presenter, and the view
 * bindings are released in onDestroyView.
 */
package in.fenmevan.nearbymerchant.trade.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.cyrabex.essential.utils.ApkUtil;
import com.cyrabex.essential.utils.ScreenUtil;
import com.cyrabex.essential.widget.AppBar;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.di.components.PayComponent;
import in.fenmevan.nearbymerchant.trade.model.PayResultModel;
import in.fenmevan.nearbymerchant.trade.model.TradeBaseModel;
import in.fenmevan.nearbymerchant.trade.presenter.PayResultPresenter;
import in.fenmevan.nearbymerchant.trade.view.PayResultView;
import in.fenmevan.nearbymerchant.ui.BaseFragment;
import in.fenmevan.nearbymerchant.utils.BarcodeUtil;
import in.fenmevan.nearbymerchant.utils.SettingConfigUtils;

public class PayResultFragment extends BaseFragment<PayResultPresenter> implements PayResultView {

    /**
     * Bundle key under which createFragment stores the parcelable trade model that the presenter
     * later reads through getArguments().
     */
    public static final String ARG_TRADE_MODEL = "trade_model";

    @BindView(R.id.tv_tradelist)
    public TextView tvLookTradeList;
    @BindView(R.id.iv_image)
    public ImageView ivImage;
    @BindView(R.id.result_tv_actual)
    public TextView tvActual;
    @BindView(R.id.tv_pay_result_actual_pay)
    public TextView tvPayResultActualPay;
    @BindView(R.id.tv_pay_result)
    public TextView tvPayResult;
    @BindView(R.id.tv_pay_result_fail_hint)
    public TextView tvPayResultFailHint;
    @BindView(R.id.ll_pay_result_actual)
    public LinearLayout llPayResultActual;
    @BindView(R.id.divider_pay_result_success)
    public ImageView dividerPayResultSuccess;
    @BindView(R.id.result_iv_barcode)
    public ImageView ivBarCode;
    @BindView(R.id.v_payconfirm)//确认点
    public View vPayConfirm;
    @BindView(R.id.tv_result_payconfirm)
    public TextView tvPayConfirm;
    @BindView(R.id.ll_print_button)
    public LinearLayout llPrintButton;

    private Unbinder unbinder;

    public static PayResultFragment createFragment(TradeBaseModel model) {
        Bundle args = new Bundle();
        args.putParcelable(ARG_TRADE_MODEL, model);

        PayResultFragment fragment = new PayResultFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle
            savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_pay_result, container, false);
        // The Unbinder is kept so onDestroyView can null the bound view fields; those fields are
        // only usable between this call and that unbind.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs after onCreateView, so the bound views already exist when the presenter starts
        // rendering into them.
        presenter.init(getArguments());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The null check and reset make a second onDestroyView do nothing, because unbinding the
        // same binding twice throws.
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }

    @Override
    public boolean onFragmentBackPressed() {
        presenter.handleBack();
        // Returning true consumes the back press; the presenter decides where to navigate.
        return true;
    }

    @Override
    public void onInitAppBar(AppBar appBar) {
        super.onInitAppBar(appBar);

        appBar.setShowRight(false);
        appBar.setLeftNavigation(R.drawable.btn_back_orange, this::handleNavigationBack);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // Injection runs only while an activity is present; later callbacks call presenter without
        // a null check, so they rely on this having happened.
        if (getActivity() != null) {
            ((PayComponent) getComponent(PayComponent.class)).inject(this);
            presenter.setView(this);
        }
    }

    @OnClick(R.id.tv_tradelist)
    public void onClickTradeList() {
        presenter.clickGoToTradeList(getActivity());
    }

    @OnClick(R.id.tv_return_qrcode)
    public void onConfirmTradeResult() {
        presenter.handleBack();
    }

    @OnClick(R.id.ll_print_button)
    public void onPrintButtonClick() {
        presenter.clickPrint();
    }

    @Override
    public void renderPaySuccess(PayResultModel model, String title) {
        appBar.setTitle(title);

        tvPayResult.setText(getString(R.string.trade_success));
        ivImage.setImageResource(R.drawable.ic_success_big);
        dividerPayResultSuccess.setVisibility(View.VISIBLE);
        tvPayResultFailHint.setVisibility(View.GONE);
        tvPayResultActualPay.setText(model.getActualPayMoney());

        vPayConfirm.setVisibility(View.VISIBLE);
        tvPayConfirm.setText(model.getOrderConfirmId());

        // A barcode of the order id is shown only when the barcode setting is on and
        // ApkUtil.isPackageMain returns false; otherwise the image is hidden.
        if (SettingConfigUtils.isBarCodeOpen(getContext()) && !ApkUtil.isPackageMain(getContext())) {
            ivBarCode.setVisibility(View.VISIBLE);
            int height = ScreenUtil.dip2px(getContext(), 80);
            // Width keeps a 305:80 ratio to the 80dp height; for example, a height of 240px gives
            // 240 * 305 / 80 = 915px. The multiplication happens before the division, so only the
            // final result is truncated.
            int width = height * 305 / 80;

            ivBarCode.setImageBitmap(BarcodeUtil.createBarcode(getContext(), model.getOrderId(), width, height, true, false));
        } else {
            ivBarCode.setVisibility(View.GONE);
        }
        // The print button is only ever made visible here, never hidden, so otherwise it keeps the
        // visibility set by the layout or by an earlier call.
        if (model.isSupportPrint()) {
            llPrintButton.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void renderPayFail(String hintMsg, String reason, String title) {
        appBar.setTitle(title);

        tvPayResult.setText(getString(R.string.trade_failed));
        tvPayResultFailHint.setVisibility(View.VISIBLE);
        tvPayResultFailHint.setText(hintMsg);
        dividerPayResultSuccess.setVisibility(View.GONE);

        ivImage.setImageResource(R.drawable.ic_fail_big);
        // On failure, the actual-pay text view is reused to show the reason text instead of an
        // amount.
        tvPayResultActualPay.setText(reason);

        vPayConfirm.setVisibility(View.GONE);
    }

    /**
     * Target of the app bar's left navigation, routing the toolbar back arrow to the same
     * presenter call as the back key.
     */
    private void handleNavigationBack(View v) {
        presenter.handleBack();
    }
}
