/*
 * Shows the details of one card trade and offers void and receipt-print actions. newInstance
 * stores the record id in the arguments. After injection in onAttach, onActivityCreated gives the
 * presenter this view and those arguments, and the presenter fills the screen through the set
 * callbacks. Every setter except setVoidBtnVisible leaves its view unchanged when it gets an empty
 * or null value. showConfirmDialog lets the presenter ask for a numeric password, and the
 * presenter's listener handles the confirm press.
 */
package in.fenmevan.nearbymerchant.trade.fragment.card;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.InputType;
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

import com.cyrabex.essential.utils.StringUtil;
import com.cyrabex.essential.utils.TextUtils;
import com.cyrabex.essential.widget.dialog.SimpleEditDialog;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.di.components.PayComponent;
import in.fenmevan.nearbymerchant.trade.presenter.card.CardTradeDetailPresenter;
import in.fenmevan.nearbymerchant.trade.view.CardTradeDetailView;
import in.fenmevan.nearbymerchant.ui.BaseFragment;
import in.fenmevan.nearbymerchant.ui.custom.diaog.DialogFactory;
import in.fenmevan.nearbymerchant.widget.BoldTextView;
import in.fenmevan.nearbymerchant.widget.MeTabView;

public class CardTradeDetailFragment extends BaseFragment<CardTradeDetailPresenter> implements CardTradeDetailView {


    @BindView(R.id.detail_btn_refund)
    public TextView detailBtnRefund;
    @BindView(R.id.tv_pay_type_name)
    public TextView tvPayTypeName;
    @BindView(R.id.tv_pay_money_sign)
    public BoldTextView tvPayMoneySign;
    @BindView(R.id.tv_pay_actual_money)
    public BoldTextView tvPayActualMoney;
    @BindView(R.id.detail_tabv_confirm_code)
    public MeTabView detailTabvConfirmCode; //授权码
    @BindView(R.id.detail_tabv_trade_type)
    public MeTabView detailTabvTradeType;   //交易类型
    @BindView(R.id.detail_tabv_pay_status)
    public MeTabView detailTabvPayStatus;   //支付状态
    @BindView(R.id.detail_tabv_pay_time)
    public MeTabView detailTabvPayTime;
    @BindView(R.id.detail_tabv_order_id)
    public MeTabView detailTabvOrderId;     //交易流水号
    @BindView(R.id.detail_tabv_app_code)
    public MeTabView detailTabAppCode;

    /**
     * These three rows, the invoice row, the confirm-code row and the barcode are switched to
     * VISIBLE only by their setters, and only when the setter gets a value; nothing in this class
     * hides them again.
     */
    @BindView(R.id.detail_tabv_tenure)
    public MeTabView detailTenure;
    @BindView(R.id.detail_tabv_monthly_amt)
    public MeTabView detailMonthlyAmt;
    @BindView(R.id.detail_tabv_interest_amt)
    public MeTabView detailInterestAmt;
    @BindView(R.id.detail_tabv_invoice_no)
    public MeTabView detailInvoiceNo;

    @BindView(R.id.detail_iv_barcode)
    public ImageView detailIvBarcode;
    @BindView(R.id.ll_print_button)
    public LinearLayout llPrintButton;


    /**
     * Built on the first showConfirmDialog and reused afterwards; a listener passed on later calls
     * is never attached, because the builder runs only while this is null.
     */
    public com.cyrabex.essential.widget.dialog.SimpleEditDialog confirmDialog;

    /**
     * The id is stored under "arg_card_trade_record_id"; onActivityCreated passes the whole bundle
     * unchanged to presenter.initByArguments.
     */
    public static CardTradeDetailFragment newInstance(String id) {
        CardTradeDetailFragment fragment = new CardTradeDetailFragment();
        Bundle bundle = new Bundle();
        bundle.putString("arg_card_trade_record_id", id);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // setView comes before initByArguments so that setters the presenter calls while reading
        // the arguments reach this fragment; the views are already bound because onCreateView runs
        // before onActivityCreated.
        presenter.setView(this);
        presenter.initByArguments(getArguments());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Only injection happens here; the presenter gets its view later, in onActivityCreated.
        getComponent(PayComponent.class).inject(this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_card_trade_detail, container, false);
        ButterKnife.bind(this, view);

        return view;
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void setTradeStatus(String status) {
        if (!TextUtils.isEmpty(status)) {
            // The label is set together with the value, so an empty status keeps whatever label
            // the layout defines.
            detailTabvPayStatus.setTabInfo(StringUtil.addEnColon(getString(R.string.trade_result)));
            detailTabvPayStatus.setRightText(status);
        }
    }

    @Override
    public void setConfirmCode(String code) {
        if (!TextUtils.isEmpty(code)) {
            // The row is shown only once a non-empty code arrives; an empty code leaves its
            // visibility as the layout set it.
            detailTabvConfirmCode.setVisibility(View.VISIBLE);
            detailTabvConfirmCode.setRightText(code);
        }
    }

    @Override
    public void setTradeType(String type) {
        if (!TextUtils.isEmpty(type)) {
            detailTabvTradeType.setTabInfo(StringUtil.addEnColon(getString(R.string.trade_type_new)));
            detailTabvTradeType.setRightText(type);
        }
    }

    @Override
    public void setTradeTime(String time) {
        if (!TextUtils.isEmpty(time)) {
            detailTabvPayTime.setRightText(time);
        }
    }

    @Override
    public void setTradeSysn(String sysn) {
        if (!TextUtils.isEmpty(sysn)) {
            detailTabvOrderId.setRightText(sysn);
        }
    }

    @Override
    public void setAppCode(String id) {
        // Unlike the other setters, this one checks only for null, so an empty string is still
        // passed to setRightText.
        if (null != id) {
            detailTabAppCode.setRightText(id);
        }
    }


    @Override
    public void setVoidBtnVisible(boolean visible) {
        // This is the only setter that can hide its view: false maps to GONE, which also takes the
        // button out of the layout's spacing.
        detailBtnRefund.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setCollectionMode(String mode) {
        if (!TextUtils.isEmpty(mode)) {
            tvPayTypeName.setText(mode);
        }
    }

    @Override
    public void setTradeSign(String sign) {
        if (!TextUtils.isEmpty(sign)) {
            tvPayMoneySign.setText(sign);
        }
    }

    @Override
    public void setTradeMoney(String money) {
        if (!TextUtils.isEmpty(money)) {
            tvPayActualMoney.setText(money);
        }
    }

    @Override
    public void setTenure(String tenure) {
        if (!TextUtils.isEmpty(tenure)) {
            detailTenure.setVisibility(View.VISIBLE);
            detailTenure.setRightText(tenure);
        }
    }

    @Override
    public void setMonthlyAmt(String monthlyAmt) {
        if (!TextUtils.isEmpty(monthlyAmt)) {
            detailMonthlyAmt.setVisibility(View.VISIBLE);
            detailMonthlyAmt.setRightText(monthlyAmt);
        }
    }

    @Override
    public void setInterestAmt(String interestAmt) {
        if (!TextUtils.isEmpty(interestAmt)) {
            detailInterestAmt.setVisibility(View.VISIBLE);
            detailInterestAmt.setRightText(interestAmt);
        }
    }

    @Override
    public void setInvoiceNo(String invoiceId) {
        if (!TextUtils.isEmpty(invoiceId)) {
            detailInvoiceNo.setVisibility(View.VISIBLE);
            detailInvoiceNo.setRightText(invoiceId);
        }
    }

    @Override
    public void setBarcode(Bitmap codeBitmap) {
        // A null bitmap leaves the image view's visibility and content as they were.
        if (null != codeBitmap) {
            detailIvBarcode.setVisibility(View.VISIBLE);
            detailIvBarcode.setImageBitmap(codeBitmap);
        }
    }

    @Override
    public void showConfirmDialog(com.cyrabex.essential.widget.dialog.SimpleEditDialog.Builder.OnBtnClickListener listener) {
        if (null == confirmDialog) {
            // The hint, title, content and button texts all come from string resources, so they
            // follow the device locale.
            String editHint = getString(R.string.please_input_void_password);
            // The input type combines number with the password variation, so only digits are
            // offered and they are masked; taps outside do not close the dialog.
            confirmDialog = DialogFactory.getSimpleEditDialogBuilder().setTitle(getString(R.string.refund_dialog_confirm_void_title))
                    .setEditHint(editHint)
                    .setEditInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD)
                    .setContent(getString(R.string.verify_password_message))
                    .setLeftBtnText(getString(R.string.text_cancel))
                    .setRightBtnText(getString(R.string.text_ok))
                    .setTouchOutDismiss(false)
                    .setConfirmClickListener(listener)
                    .build(getContext());
        }
        // The dialog is shown only while the fragment is attached and visible and its activity is
        // not finishing; otherwise the call is dropped, although the dialog may already have been
        // built.
        if (!isDetached() && isVisible() && !getActivity().isFinishing()) {
            // Clearing the field means a reused dialog never shows a previously typed password.
            confirmDialog.getEtView().setText("");
            confirmDialog.show();
        }
    }

    @OnClick(R.id.detail_btn_refund)
    public void onClickVoidBtn() {
        // The whole void flow, including any password prompt through showConfirmDialog, is left to
        // the presenter.
        presenter.tradeVoid();
    }

    @OnClick(R.id.ll_print_button)
    public void onClickPrintReceiptBtn() {
        // Printing is delegated entirely; the fragment does not track whether a print is in
        // progress.
        presenter.printReceipt();
    }
}
