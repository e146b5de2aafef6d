/*
 * Shows the amount and a payment QR code for the chosen channel, and forwards the user's actions
 * to QrcodePayPresenter. The presenter is built on the shared trade API and bound in initView. It
 * pushes display updates through the QrcodePayView2 methods: amount, guide text, QR bitmap,
 * loading overlay and the retry label. Two click handlers let the user switch to scan pay or retry
 * loading the code. Arguments come either from the three-value factory or from a bundle such as
 * the checkout intent extras.
 */
package com.cyrabex.qtsdk.ui.busi.trade;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.cyrabex.qtsdk.R;
import com.cyrabex.qtsdk.R2;
import com.cyrabex.qtsdk.common.util.StringUtils2;
import com.cyrabex.qtsdk.domain.repository.model.PayChannel;
import com.cyrabex.qtsdk.openapi.CyraBexTradeManager;
import com.cyrabex.qtsdk.ui.QFBaseFragment;
import com.cyrabex.qtsdk.ui.widget.QFBaseImageView;
import com.cyrabex.qtsdk.ui.widget.QFBaseTextView;

public class QFQrcodePayFragment extends QFBaseFragment<QrcodePayPresenter> implements QrcodePayView2 {

    /**
     * Writes the same keys QFCashActivity uses, so both factories give the fragment arguments of
     * the same shape.
     */
    public static QFQrcodePayFragment newInstance(long amount, PayChannel channel, String out_trade_no) {
        Bundle args = new Bundle();
        args.putLong(QFCashActivity.ARG_AMOUNT, amount);
        args.putParcelable(QFCashActivity.ARG_PAY_CHANNEL, channel);
        args.putString(QFCashActivity.ARG_OUT_TRADE_NO, out_trade_no);
        return newInstance(args);
    }

    public static QFQrcodePayFragment newInstance(Bundle args) {
        QFQrcodePayFragment fragment = new QFQrcodePayFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Bound by R2 ids from the qf_fragment_qrcode_pay layout inflated in createContentView.
     */
    @BindView(R2.id.tv_currency)
    public QFBaseTextView tvCurrency;
    @BindView(R2.id.tv_money)
    public QFBaseTextView tvMoney;
    @BindView(R2.id.bi_qrCode)
    public QFBaseImageView bivQrcode;
    @BindView(R2.id.ll_qrCode_loading)
    public LinearLayout llQRCodeLoading;
    @BindView(R2.id.tv_loadFailed)
    public QFBaseTextView tvLoadFailed;
    @BindView(R2.id.tv_guide)
    public QFBaseTextView tvGuide;

    @Override
    public View createContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.qf_fragment_qrcode_pay, container, false);
    }

    @Override
    public QrcodePayPresenter createPresenter() {
        return new QrcodePayPresenter(getContext(), CyraBexTradeManager.getInstance(getContext()).getQFApi());
    }

    @Override
    public void showQrcodeImage(Bitmap bitmap) {
        bivQrcode.setImageBitmap(bitmap);
    }

    @Override
    public void initView(Toolbar toolbar) {
        // The presenter has no view until this runs, so the display callbacks start only after
        // initView.
        mPresenter.setView(this);
    }

    @Override
    public void showGuide(String guide) {
        // An empty guide leaves the current text unchanged instead of clearing it.
        if (!StringUtils2.isEmpty(guide)) {
            tvGuide.setText(guide);
        }
    }

    @Override
    public void showAmount(String currencySymbol, String formatted) {
        // The symbol and the amount are updated independently, and an empty value keeps what is
        // already shown.
        if (!StringUtils2.isEmpty(currencySymbol)) {
            tvCurrency.setText(currencySymbol);
        }
        if (!StringUtils2.isEmpty(formatted)) {
            tvMoney.setText(formatted);
        }
    }

    @Override
    public void setLoading(boolean isLoading) {
        // Uses GONE rather than INVISIBLE, so the loading block gives up its layout space when
        // hidden.
        llQRCodeLoading.setVisibility(isLoading ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setQrcodeEnabled(boolean enabled) {
        // The flag maps straight to the visibility of tvLoadFailed, the label whose click calls
        // retryQrcodeTrade.
        tvLoadFailed.setVisibility(enabled ? View.VISIBLE : View.GONE);
    }

    @OnClick(R2.id.btn_changeToScan)
    public void onClickChangeToScanPayBtn() {
        // The presenter performs the switch; this fragment only reports the tap.
        mPresenter.switchToScanPay();
    }

    @OnClick(R2.id.tv_loadFailed)
    public void onClickQrcodeLoadRetry() {
        mPresenter.retryQrcodeTrade();
    }

}
