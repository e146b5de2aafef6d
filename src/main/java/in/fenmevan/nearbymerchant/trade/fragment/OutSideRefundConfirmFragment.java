/*
 * Shows the form for entering and confirming a refund amount, while the presenter decides what it
 * shows. On attach the fragment is injected and handed to the presenter as its view. The layout is
 * bound when the view is created, and 300 ms after activity creation the presenter is started with
 * the fragment arguments. The presenter then calls back into the render, guide and keyboard
 * methods here. The back key, the app bar arrow and a cancel broadcast all lead to
 * onFragmentBackPressed, which tells the presenter after a delay. The handler, its two pending
 * runnables and the broadcast receiver are shared state that onDestroyView tears down.
 */
package in.fenmevan.nearbymerchant.trade.fragment;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.text.InputType;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.cyrabex.essential.utils.InputTypeUtil;
import com.cyrabex.essential.utils.TextEditUtil;
import com.cyrabex.essential.widget.AppBar;
import com.cyrabex.essential.widget.dialog.SimpleEditDialog;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.data.cache.UserCache;
import in.fenmevan.nearbymerchant.di.components.PayComponent;
import in.fenmevan.nearbymerchant.trade.model.TradeDetailModel;
import in.fenmevan.nearbymerchant.trade.presenter.OutSideRefundConfirmPresenter;
import in.fenmevan.nearbymerchant.trade.view.OutSideRefundConfirmView;
import in.fenmevan.nearbymerchant.ui.BaseFragment;
import in.fenmevan.nearbymerchant.utils.MoneyUtil;

/**
 * 外部退款申请填写页
 */
public class OutSideRefundConfirmFragment extends BaseFragment<OutSideRefundConfirmPresenter> implements OutSideRefundConfirmView {

    /**
     * Argument keys read by the presenter through init(getArguments()); the one-argument
     * createFragment sets only the model key, the four-argument one sets all four.
     */
    public static final String ARG_ORDER_MODEL = "model";
    public static final String ARG_ORDER_FROM_OUTSIDE = "is_from_outside";
    public static final String ARG_REFUND_AMOUNT = "refund_amount";
    public static final String ARG_ALLOW_MODIFY_FLAG = "allow_modify_flag";

    @BindView(R.id.et_refund_amount)
    public EditText etRefundAmount;
    @BindView(R.id.iv_del)
    public Button ivDel;
    @BindView(R.id.tv_refund_hint)
    public TextView tvRefundHint;
    @BindView(R.id.refund_tv_sign)
    public TextView tvMoneySign;
    @BindView(R.id.detail_btn_refund)
    public Button btnRefund;
    @BindView(R.id.confirm_tv_guide)
    public TextView tvGuide;

    /**
     * Built on the first showGuideView call and reused after that, so later calls only show it
     * again.
     */
    public Dialog guideDialog;
    /**
     * hideSoftKeyBoard and hideValidatePasswordDialog act on this dialog only when it is non-null.
     */
    public SimpleEditDialog editDialog;
    /**
     * Kept from onAttach; renderView and setOutsideRefundAmount use it to load strings and format
     * amounts.
     */
    public Context context;
    /**
     * Created in onActivityCreated; both the delayed presenter start and the delayed back notice
     * are posted to it.
     */
    public Handler handler;
    public Runnable initRunnable;
    public Runnable backRunnable;

    public static OutSideRefundConfirmFragment createFragment(TradeDetailModel tradeDetailModel) {
        Bundle args = new Bundle();
        args.putParcelable(ARG_ORDER_MODEL, tradeDetailModel);
        OutSideRefundConfirmFragment fragment = new OutSideRefundConfirmFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Passes the whole argument bundle to the presenter; this runs from initRunnable, after the
     * 300 ms delay.
     */
    private void initPresenter() {
        presenter.init(getArguments());
    }

    private void notifyPresenterBack() {
        presenter.onFragmentBackPressed();
    }

    private void onBackNavClick(View v) {
        onFragmentBackPressed();
    }

    private void onGuideOkClick(View v) {
        hideGuideView();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        hideSoftKeyBoard();
        // The refund button stays hidden until the presenter calls renderRefundBtn with a
        // non-empty word.
        btnRefund.setVisibility(View.GONE);
        initRunnable = this::initPresenter;
        handler = new Handler();
        // The presenter starts 300 ms later rather than at once; onDestroyView removes this
        // runnable if the view goes away first.
        handler.postDelayed(initRunnable, 300);
        // Registered here and unregistered in onDestroyView, so the two calls stay paired over the
        // view's life.
        registerCancelReceiver();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
        // Injection and setView run only while attached to an activity; later calls use the
        // presenter set up here.
        if (getActivity() != null) {
            ((PayComponent) getComponent(PayComponent.class)).inject(this);
            presenter.setView(this);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_refund_confirm, container, false);
        // Binds the annotated fields and the click and text handlers to the inflated layout.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        hideSoftKeyBoard();
        getContext().unregisterReceiver(cancelReceiver);
        // Removing both pending runnables stops the presenter from being started or told about a
        // back press after the view is gone.
        if (handler != null && initRunnable != null) {
            handler.removeCallbacks(initRunnable);
        }
        if (handler != null && backRunnable != null) {
            handler.removeCallbacks(backRunnable);
        }
    }

    /**
     * Always consumes the back press. The presenter is told 300 ms later, after the keyboard hide
     * has started. This relies on the handler created in onActivityCreated. Each call replaces
     * any pending backRunnable, so only one is ever pending and onDestroyView can cancel it.
     */
    @Override
    public boolean onFragmentBackPressed() {
        hideSoftKeyBoard();
        if (backRunnable != null) {
            handler.removeCallbacks(backRunnable);
        }
        backRunnable = this::notifyPresenterBack;
        handler.postDelayed(backRunnable, 300);
        return true;
    }

    @Override
    public void onInitAppBar(AppBar appBar) {
        super.onInitAppBar(appBar);
        appBar.setTitle(getString(R.string.filter_trade_status_refund));
        appBar.setLeftNavigation(R.drawable.btn_back_orange, this::onBackNavClick);
        appBar.setShowRight(false);
    }

    @OnTextChanged(R.id.et_refund_amount)
    public void refundAmount() {
        // The delete button shows only while the field has text: typing "5" shows it, and clearing
        // the field hides it again.
        if (!TextUtils.isEmpty(etRefundAmount.getText()) && etRefundAmount.getText().length() > 0) {
            ivDel.setVisibility(View.VISIBLE);
        } else {
            ivDel.setVisibility(View.GONE);
        }
    }

    @OnClick(R.id.iv_del)
    public void delAmountInput() {
        // Clearing the text fires the text watcher, so refundAmount hides the delete button.
        etRefundAmount.setText("");
        etRefundAmount.requestFocus();
    }

    @OnClick(R.id.detail_btn_refund)
    public void confirmClick() {
        presenter.toCheckData();
    }

    @Override
    public void disableInputAmount() {
        // The delete button is hidden as well, so a locked amount cannot be cleared.
        etRefundAmount.setEnabled(false);
        ivDel.setVisibility(View.GONE);
    }

    @Override
    public void hideGuideView() {
        if (guideDialog != null) {
            guideDialog.dismiss();
        }
        // The presenter is told the guide is gone, and the keyboard is reopened for entering the
        // amount.
        presenter.hideGuide();
        showSoftKeyBoard();
    }

    @Override
    public void hideSoftKeyBoard() {
        // Each branch skips a view that is not present yet or a fragment that is not attached to
        // an activity.
        if (etRefundAmount != null && getActivity() != null) {
            InputTypeUtil.closeSoftKeyBoard(getActivity(), etRefundAmount.getRootView());
        }
        if (editDialog != null && editDialog.getEtView() != null && getActivity() != null) {
            InputTypeUtil.closeSoftKeyBoard(getActivity(), editDialog.getEtView());
        }
    }

    @Override
    public void hideValidatePasswordDialog() {
        if (editDialog != null) {
            editDialog.dismiss();
        }
    }

    @Override
    public void renderGuideOperateView(boolean isShow) {
        tvGuide.setVisibility(isShow ? View.VISIBLE : View.GONE);
    }

    @Override
    public void renderRefundBtn(String confirmWord) {
        // A null or empty word hides the button; any other word shows it as the label.
        if (TextUtils.isEmpty(confirmWord)) {
            btnRefund.setVisibility(View.GONE);
        } else {
            btnRefund.setVisibility(View.VISIBLE);
            btnRefund.setText(confirmWord);
        }
    }

    @Override
    public void renderView(long maxAmount) {
        tvMoneySign.setText(MoneyUtil.getCurrencySymbolNoBlank(getContext()));

        String refundMaxHint = context.getString(R.string.refund_amount_max) + " ";
        String maxAmountStr = MoneyUtil.formatUnitPriceWithComma(context, maxAmount);
        // The hint is the max-amount label plus a space, then the currency symbol and the
        // formatted maximum.
        String content = refundMaxHint + MoneyUtil.getCurrencySymbol(context) + maxAmountStr;

        SpannableString spannableString = new SpannableString(content);
        ForegroundColorSpan span = new ForegroundColorSpan(context.getResources().getColor(R.color.primary));
        // The colour runs from the end of the label to the end of the text, so only the symbol and
        // the amount turn primary: with a six-character label plus its space, characters 7 onward
        // are coloured.
        spannableString.setSpan(span, refundMaxHint.length(), content.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        tvRefundHint.setText(spannableString);

        // Decimal input is allowed only when the user cache allows a point; otherwise only whole
        // numbers can be typed.
        if (UserCache.getInstance(getContext()).allowPoint()) {
            etRefundAmount.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        } else {
            etRefundAmount.setInputType(InputType.TYPE_CLASS_NUMBER);
        }
        TextEditUtil.setPricePoint(etRefundAmount);
        // The field starts at the full maximum with the cursor at the end; this text change also
        // shows the delete button.
        etRefundAmount.setText(maxAmountStr);
        etRefundAmount.setSelection(maxAmountStr.length());
    }

    @Override
    public void setOutsideRefundAmount(long amount) {
        // Same formatting as the maximum in renderView, with the cursor placed after the last
        // character.
        String formatedAmount = MoneyUtil.formatUnitPriceWithComma(context, amount);
        etRefundAmount.setText(formatedAmount);
        etRefundAmount.setSelection(formatedAmount.length());
    }

    @Override
    public void showGuideView() {
        // Built once, sized to the full display and closable by back or an outside touch; its OK
        // button goes through hideGuideView.
        if (guideDialog == null && getActivity() != null) {
            guideDialog = new Dialog(getActivity(), R.style.theme_dialog_backgroundDimAmount_0_9);
            View contentView = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_refund_apply_guide, null);
            WindowManager wManager = getActivity().getWindowManager();
            Display display = wManager.getDefaultDisplay();
            ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(display.getWidth(), display.getHeight());
            guideDialog.setContentView(contentView, params);
            guideDialog.setCancelable(true);
            guideDialog.setCanceledOnTouchOutside(true);
            contentView.findViewById(R.id.guide_btn_ok).setOnClickListener(this::onGuideOkClick);
        }
        if (guideDialog != null) {
            guideDialog.show();
        }
        // The keyboard is hidden while the guide covers the screen; hideGuideView opens it again.
        hideSoftKeyBoard();
    }

    @Override
    public void showValidatePasswordDialog(boolean isInside) {

    }

    @Override
    public void showSoftKeyBoard() {
        // Focus is requested first so the keyboard opens on the amount field.
        etRefundAmount.requestFocus();
        InputTypeUtil.openSoftKeyBoard(getActivity(), etRefundAmount);
    }

    @Override
    public String getInputMoneyStr() {
        return etRefundAmount.getText().toString();
    }

    /**
     * Must be paired with the unregisterReceiver call in onDestroyView; the receiver listens only
     * for the cancel action.
     */
    public final void registerCancelReceiver() {
        IntentFilter filter = new IntentFilter();
        filter.addAction("in.fenmevan.action.outside.cancel_request");
        getContext().registerReceiver(cancelReceiver, filter);
    }

    /**
     * Ignores a null intent or an empty action; the cancel action is handled like a back press, so
     * the presenter hears of it after the same delay.
     */
    public BroadcastReceiver cancelReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent == null) {
                return;
            }
            String action = intent.getAction();
            if (TextUtils.isEmpty(action)) {
                return;
            }
            if (action.equals("in.fenmevan.action.outside.cancel_request")) {
                onFragmentBackPressed();
            }
        }
    };

    /**
     * Unlike the one-argument factory, this one also sets the origin flag, the preset amount and
     * the modify flag for the presenter.
     */
    public static OutSideRefundConfirmFragment createFragment(TradeDetailModel tradeDetailModel, String refundAmount, boolean fromOutSide, int allowModifyFlag) {
        Bundle args = new Bundle();
        args.putParcelable(ARG_ORDER_MODEL, tradeDetailModel);
        args.putBoolean(ARG_ORDER_FROM_OUTSIDE, fromOutSide);
        args.putString(ARG_REFUND_AMOUNT, refundAmount);
        args.putInt(ARG_ALLOW_MODIFY_FLAG, allowModifyFlag);
        OutSideRefundConfirmFragment fragment = new OutSideRefundConfirmFragment();
        fragment.setArguments(args);
        return fragment;
    }
}
