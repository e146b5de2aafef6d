/*
 * Shows a screen for entering a refund amount for a trade and confirming it with the login
 * password. The presenter is injected in onAttach and receives the argument bundle 300 ms after
 * the activity is created. It then calls back into view methods such as renderView,
 * renderRefundBtn and showValidatePasswordDialog to fill the screen. The confirm button sends the
 * typed amount to presenter.clickConfirm, and the password dialog's OK button hands the password
 * to presenter.nextConfirm. The app-bar arrow and the outside-cancel broadcast both go through
 * onFragmentBackPressed, which notifies the presenter after a 300 ms delay on the same
 * delayHandler.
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
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import in.fenmevan.nearbymerchant.trade.presenter.RefundConfirmPresenter;
import in.fenmevan.nearbymerchant.trade.view.RefundConfirmView;
import in.fenmevan.nearbymerchant.ui.BaseFragment;
import in.fenmevan.nearbymerchant.ui.custom.diaog.DialogFactory;
import in.fenmevan.nearbymerchant.utils.MoneyUtil;

public class RefundConfirmFragment extends BaseFragment<RefundConfirmPresenter> implements RefundConfirmView {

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
     * Context saved in onAttach; renderView, setOutsideRefundAmount and the password dialog
     * builder use it for strings, colours and formatting.
     */
    public Context attachedContext2;

    /**
     * Built lazily on the first showValidatePasswordDialog call and reused afterwards, so later
     * calls only show or dismiss it.
     */
    public SimpleEditDialog validatePasswordDialog;
    /**
     * Built once in showGuideView and kept, so opening the guide again reuses the same dialog.
     */
    public Dialog guideDialog;
    /**
     * Created in onActivityCreated and shared by the init and back runnables;
     * onFragmentBackPressed depends on it already existing.
     */
    public Handler delayHandler;
    /**
     * Kept in fields so onDestroyView can remove them if they are still pending after the view is
     * gone.
     */
    public Runnable initRunnable;
    public Runnable backRunnable;

    /**
     * Bundle keys passed to the presenter through getArguments in initData.
     */
    public static final String ARG_ORDER_MODEL = "model";
    public static final String ARG_REFUND_AMOUNT = "refund_amount";
    public static final String ARG_ORDER_FROM_OUTSIDE = "is_from_outside";


    /**
     * Only the model is stored, so the bundle the presenter receives has no amount and no
     * from-outside flag.
     */
    public static RefundConfirmFragment createFragment(TradeDetailModel model) {
        Bundle bundle = new Bundle();
        bundle.putParcelable(ARG_ORDER_MODEL, model);
        RefundConfirmFragment refundConfirmFragment = new RefundConfirmFragment();
        refundConfirmFragment.setArguments(bundle);
        return refundConfirmFragment;
    }

    /**
     * The amount string is stored exactly as passed, next to the model and the fromOutside flag.
     */
    public static RefundConfirmFragment createFragment(TradeDetailModel model,
                                                       String amount,
                                                       boolean fromOutside) {
        Bundle bundle = new Bundle();
        bundle.putParcelable(ARG_ORDER_MODEL, model);
        bundle.putBoolean(ARG_ORDER_FROM_OUTSIDE, fromOutside);
        bundle.putString(ARG_REFUND_AMOUNT, amount);
        RefundConfirmFragment refundConfirmFragment = new RefundConfirmFragment();
        refundConfirmFragment.setArguments(bundle);
        return refundConfirmFragment;
    }

    private void initData() {
        // The presenter gets the whole argument bundle and reads whichever keys the factory method
        // set.
        presenter.init(getArguments());
    }

    private void notifyBackPressed() {
        // Runs only through backRunnable, so the presenter hears about a back request 300 ms after
        // it is made.
        presenter.onFragmentBackPressed();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.attachedContext2 = context;
        // Injection and presenter wiring happen only when an activity exists, because the
        // component comes from getComponent.
        if (getActivity() != null) {
            ((PayComponent) getComponent(PayComponent.class)).inject(this);
            presenter.setView(this);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_refund_confirm, container, false);
        // Creates RefundConfirmFragment_ViewBinding, which fills the @BindView fields and attaches
        // the text watcher and click handlers.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        hideSoftKeyBoard();
        // Init is posted 300 ms later instead of running now; presenter callbacks write to the
        // bound views, which onCreateView has already set up.
        initRunnable = () -> initData();
        delayHandler = new Handler();
        delayHandler.postDelayed(initRunnable,300);
        // Registered here and unregistered in onDestroyView, so the receiver lives as long as the
        // view.
        registerCancelReceiver();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        hideSoftKeyBoard();
        getContext().unregisterReceiver(cancelReceiver);
        // Pending init and back runnables are cancelled so the presenter is not called after the
        // view is destroyed.
        if (null != delayHandler && initRunnable != null) {
            delayHandler.removeCallbacks(initRunnable);
        }
        if (null != delayHandler && backRunnable != null) {
            delayHandler.removeCallbacks(backRunnable);
        }
    }

    @Override
    public void onInitAppBar(AppBar appBar) {
        super.onInitAppBar(appBar);
        appBar.setTitle(getString(R.string.filter_trade_status_refund));
        appBar.setLeftNavigation(R.drawable.btn_back_orange, this::onBackNavigationClick);
        appBar.setShowRight(false);
    }

    @Override
    public void renderView(long refundMax) {
        tvMoneySign.setText(MoneyUtil.getCurrencySymbolNoBlank(getContext()));
        String strHint = attachedContext2.getString(R.string.refund_amount_max) + " ";
        String unitPrice = MoneyUtil.formatUnitPriceWithComma(attachedContext2, refundMax);
        String hint = strHint + MoneyUtil.getCurrencySymbol(attachedContext2) + unitPrice;
        SpannableString spannableString = new SpannableString(hint);
        spannableString.setSpan(new ForegroundColorSpan(attachedContext2.getResources().getColor(R.color.primary)),
                strHint.length(), hint.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        tvRefundHint.setText(spannableString);

        // A decimal point can be typed only when the cached user setting allowPoint is on;
        // otherwise only digits are accepted.
        if (UserCache.getInstance(getContext()).allowPoint()) {
            etRefundAmount.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        } else {
            etRefundAmount.setInputType(InputType.TYPE_CLASS_NUMBER);
        }
        TextEditUtil.setPricePoint(etRefundAmount);

        // The field starts filled with the full maximum, with the cursor at the end; this setText
        // also fires refundAmount, which shows the clear button.
        etRefundAmount.setText(unitPrice);
        etRefundAmount.setSelection(unitPrice.length());
    }

    @Override
    public void setOutsideRefundAmount(long refundAmount) {
        // Replaces the prefilled maximum with the given amount in the same comma-formatted form
        // renderView uses.
        String refund = MoneyUtil.formatUnitPriceWithComma(attachedContext2,refundAmount);
        etRefundAmount.setText(refund);
        etRefundAmount.setSelection(refund.length());
    }

    @Override
    public void disableInputAmount() {
        etRefundAmount.setEnabled(false);
        ivDel.setVisibility(View.GONE);
    }

    @Override
    public void renderGuideOperateView(boolean needShow) {
        tvGuide.setVisibility(needShow ? View.VISIBLE:View.GONE);
    }

    @Override
    public void renderRefundBtn(String text) {
        // An empty or null text hides the refund button instead of showing a blank one.
        if(TextUtils.isEmpty(text)) {
            btnRefund.setVisibility(View.GONE);
        } else {
            btnRefund.setVisibility(View.VISIBLE);
            btnRefund.setText(text);
        }
    }

    @OnTextChanged(R.id.et_refund_amount)
    public void refundAmount() {
        if (TextUtils.isEmpty(etRefundAmount.getText())) {
            ivDel.setVisibility(View.GONE);
        } else {
            if (etRefundAmount.getText().length() > 0) {
                ivDel.setVisibility(View.VISIBLE);
            } else {
                ivDel.setVisibility(View.GONE);
            }
        }
    }

    @OnClick(R.id.iv_del)
    public void delAmountInput() {
        // Clearing the text fires refundAmount, which hides the clear button again.
        etRefundAmount.setText("");
        etRefundAmount.requestFocus();
    }

    @OnClick(R.id.detail_btn_refund)
    public void confirmClick() {
        // The field may hold comma-formatted text from renderView, so it passes through
        // MoneyUtil.formatMoneyWithoutComma before the presenter sees it.
        presenter.clickConfirm(MoneyUtil.formatMoneyWithoutComma(etRefundAmount.getText().toString()));
    }

    private void onBackNavigationClick(View v) {
        onFragmentBackPressed();
    }


    @Override
    public boolean onFragmentBackPressed() {
        hideSoftKeyBoard();
        if (backRunnable != null) {
            delayHandler.removeCallbacks(backRunnable);
        }
        backRunnable = () -> notifyBackPressed();
        delayHandler.postDelayed(backRunnable,300);
        return true;
    }


    @Override
    public void hideSoftKeyBoard() {
        if (null != etRefundAmount && getActivity() != null) {
            InputTypeUtil.closeSoftKeyBoard(getActivity(), etRefundAmount.getRootView());
        }
        if (null != validatePasswordDialog
                && null != validatePasswordDialog.getEtView()
                && getActivity() != null) {
            InputTypeUtil.closeSoftKeyBoard(getActivity(), validatePasswordDialog.getEtView());
        }
    }

    @Override
    public void showGuideView() {
        if (guideDialog == null && getActivity() != null) {
            guideDialog = new Dialog(getActivity(), R.style.theme_dialog_backgroundDimAmount_0_9);
            View guideView = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_refund_apply_guide, null);
            Display display = getActivity().getWindowManager().getDefaultDisplay();
            ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(
                    display.getWidth(),
                    display.getHeight());
            guideDialog.setContentView(
                    guideView,
                    params);
            guideDialog.setCancelable(true);
            guideDialog.setCanceledOnTouchOutside(true);
            guideView.findViewById(R.id.guide_btn_ok).setOnClickListener(this::onGuideOkClick);
        }
        if (guideDialog != null) {
            guideDialog.show();
        }
        hideSoftKeyBoard();
    }

    private void onGuideOkClick(View v) {
        hideGuideView();
    }

    @Override
    public void hideGuideView() {
        if (guideDialog != null) {
            guideDialog.dismiss();
        }
        presenter.hideGuide();
        showSoftKeyBoard();
    }

    @Override
    public void showSoftKeyBoard() {
        etRefundAmount.requestFocus();
        InputTypeUtil.openSoftKeyBoard(getActivity(), etRefundAmount);
    }

    @OnClick(R.id.confirm_tv_guide)
    public void clickGuide() {
        showGuideView();
    }

    @Override
    public void showValidatePasswordDialog(boolean isOutSide) {
        String title;
        String inputHint;
        if (null == validatePasswordDialog) {
            title = getString(R.string.common_please_input_login_password);
            if (isOutSide) {
                inputHint = title;
            } else {
                inputHint = getString(R.string.common_please_input_login_password);
            }
            validatePasswordDialog = DialogFactory.getSimpleEditDialogBuilder()
                    .setTitle(getString(R.string.refund_dialog_confirm_password_title))
                    .setEditHint(inputHint)
                    .setEditInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD)
                    .setContent(getString(R.string.verify_password_message))
                    .setLeftBtnText(getString(R.string.text_cancel))
                    .setRightBtnText(getString(R.string.text_ok))
                    .setTouchOutDismiss(false)
                    .setConfirmClickListener(new SimpleEditDialog.Builder.OnBtnClickListener() {
                        @Override
                        public void onLeftBtnClick(SimpleEditDialog dialog, String content) {
                            dialog.dismiss();
                        }

                        @Override
                        public void onRightBtnClick(SimpleEditDialog dialog, String content) {
                            // The dialog stays open after OK, so the presenter has to call
                            // hideValidatePasswordDialog; only Cancel dismisses it directly.
                            presenter.nextConfirm(content);
                        }
                    })
                    .build(attachedContext2);
        }
        // When the fragment is detached or not visible, the dialog is built but not shown.
        if (!isDetached() && isVisible()) {
            validatePasswordDialog.show();
        }
    }

    @Override
    public void hideValidatePasswordDialog() {
        if (validatePasswordDialog != null) {
            validatePasswordDialog.dismiss();
        }
    }


    /**
     * Null intents and empty actions are ignored; the outside-cancel action starts the same
     * delayed back path as the app-bar arrow.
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
     * Listens for the outside-cancel action only; called from onActivityCreated.
     */
    public final void registerCancelReceiver() {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("in.fenmevan.action.outside.cancel_request");
        getContext().registerReceiver(cancelReceiver, intentFilter);
    }

}
