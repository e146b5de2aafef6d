/*
 * Displays the outcome of a crypto payment. ButterKnife binds the layout's views and click
 * handlers, and dependencies are injected in onViewCreated. In onActivityCreated, which follows,
 * both app bar sides are hidden and the presenter is initialised from the arguments. From then on
 * the presenter drives the screen through the view setters: status, title, order details, error
 * text and print button visibility. Trade-list, return, print and the back key all go to the
 * presenter, and the bindings are released in onDestroyView.
 */
package in.fenmevan.nearbymerchant.trade.fragment.crypto;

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

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.di.components.PayComponent;
import in.fenmevan.nearbymerchant.trade.model.CryptoTradeModel;
import in.fenmevan.nearbymerchant.trade.presenter.crypto.CryptoPayResultPresenter;
import in.fenmevan.nearbymerchant.trade.view.crypto.CryptoPayResultView;
import in.fenmevan.nearbymerchant.ui.BaseFragment;
import in.fenmevan.nearbymerchant.widget.BoldTextView;

public class CryptoPayResultFragment extends BaseFragment<CryptoPayResultPresenter> implements CryptoPayResultView {
    @BindView(R.id.tv_tradelist)
    public TextView tvTradelist;
    @BindView(R.id.tv_status)
    public TextView tvStatus;
    @BindView(R.id.result_tv_actual)
    public TextView resultTvActual;
    @BindView(R.id.tv_currency)
    public BoldTextView tvCurrency;
    @BindView(R.id.tv_actual_pay)
    public BoldTextView tvActualPay;
    @BindView(R.id.tv_pay_type_name)
    public TextView tvPayTypeName;
    @BindView(R.id.tv_crypto_coin_name)
    public TextView tvCryptoCoinName;
    @BindView(R.id.tv_crypto_quantity)
    public TextView tvCryptoQuantity;
    @BindView(R.id.ll_trade_info)
    public LinearLayout llTradeInfo;
    @BindView(R.id.tv_error_message)
    public TextView tvErrorMessage;
    @BindView(R.id.iv_status)
    public ImageView ivStatus;
    @BindView(R.id.ll_print_button)
    public LinearLayout llPrintBtn;

    private Unbinder unbinder;

    /**
     * The trade model is stored under "arg_crypto_trade_result". The presenter gets the whole
     * bundle, so this key must match what it reads.
     */
    public static CryptoPayResultFragment newInstance(CryptoTradeModel tradeModel) {
        CryptoPayResultFragment fragment = new CryptoPayResultFragment();
        Bundle args = new Bundle();
        args.putParcelable("arg_crypto_trade_result", tradeModel);
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_crypto_pay_result, container, false);
        // The unbinder is kept so onDestroyView can clear the bound fields. After that, the view
        // setters below would hit null fields if the presenter still called them.
        unbinder = ButterKnife.bind(this, root);
        return root;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Injection happens here so that the presenter is present when onActivityCreated uses it,
        // which comes later in the lifecycle.
        PayComponent component = getComponent(PayComponent.class);
        component.inject(this);
    }

    @OnClick(R.id.tv_tradelist)
    public void onClickViewTradeListBtn() {
        presenter.clickCryptoTradeList();
    }

    @OnClick(R.id.tv_return_qrcode)
    public void onClickReturnBtn() {
        presenter.clickBack();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // With both app bar sides hidden, the way out is the return button, the trade-list link or
        // the back key, and each of them goes through the presenter.
        appBar.setShowLeft(false);
        appBar.setShowRight(false);
        presenter.setView(this);
        // getArguments() is passed as-is and is null if the fragment was created without
        // newInstance.
        presenter.init(getArguments());
    }

    @Override
    public void setSuccessStatus() {
        ivStatus.setImageResource(R.drawable.ic_success_big);
        // Success and failure pass resolved strings, while the confirming state passes a resource
        // id; TextView resolves both the same way.
        tvStatus.setText(getString(R.string.success));
    }

    @Override
    public void setConfirmingStatus() {
        ivStatus.setImageResource(R.drawable.ic_confirm_big);
        tvStatus.setText(R.string.confirming);
    }

    @Override
    public void setFailStatus() {
        ivStatus.setImageResource(R.drawable.ic_fail_big);
        tvStatus.setText(getString(R.string.trade_fail_retry));
    }

    @Override
    public void setTitle(String title) {
        appBar.setTitle(title);
    }

    @Override
    public void setPrintBtnVisible(boolean visible) {
        // GONE rather than INVISIBLE, so the print button takes no space when hidden.
        llPrintBtn.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setErrorInfo(String errorInfo) {
        // The error text is only ever made visible here; nothing in this class hides it again once
        // shown.
        tvErrorMessage.setVisibility(View.VISIBLE);
        tvErrorMessage.setText(errorInfo);
    }

    @Override
    public void setOrderInfo(String currency, String actualPay, String payTypeName, String cryptoCoinName, String cryptoQuantity) {
        // The trade-info block is revealed on the first call and then refilled on any later call.
        llTradeInfo.setVisibility(View.VISIBLE);
        tvCurrency.setText(currency);
        tvActualPay.setText(actualPay);
        tvPayTypeName.setText(payTypeName);
        tvCryptoCoinName.setText(cryptoCoinName);
        tvCryptoQuantity.setText(cryptoQuantity);
    }

    @OnClick(R.id.ll_print_button)
    public void onClickPrintBtn() {
        presenter.printReceipt();
    }

    @Override
    public boolean onFragmentBackPressed() {
        presenter.clickBack();
        return true;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The null check and reset keep a second call from reaching unbind, which throws once the
        // bindings are cleared.
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }
}
