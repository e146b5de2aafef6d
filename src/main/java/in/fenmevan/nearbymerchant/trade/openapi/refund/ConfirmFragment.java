/*
 * Screen where the refund amount for a trade is entered and confirmed, acting as the passive view
 * for ConfirmPresenter. onAttach injects the presenter and hands this fragment to it, then a 300
 * ms delayed task calls presenter.init with the arguments built by createFragment, and the
 * presenter calls back renderView, renderRefundBtn and the guide and keyboard methods. A confirm
 * click sends the typed amount to the presenter, which opens the password dialog here, and that
 * dialog's OK button feeds presenter.nextConfirm. One Handler holds the delayed init and
 * back-press tasks, and onDestroyView cancels both.
 */
package in.fenmevan.nearbymerchant.trade.openapi.refund;

import android.app.Dialog;
import android.content.Context;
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
import com.cyrabex.essential.widget.dialog.SimpleEditDialog;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.data.cache.UserCache;
import in.fenmevan.nearbymerchant.di.components.PayComponent;
import in.fenmevan.nearbymerchant.trade.model.TradeDetailModel;
import in.fenmevan.nearbymerchant.trade.view.RefundConfirmView;
import in.fenmevan.nearbymerchant.ui.BaseFragment;
import in.fenmevan.nearbymerchant.ui.custom.diaog.DialogFactory;
import in.fenmevan.nearbymerchant.utils.MoneyUtil;

public class ConfirmFragment extends BaseFragment<ConfirmPresenter> implements RefundConfirmView {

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
     * Argument keys that ConfirmPresenter.init reads back from the same Bundle.
     */
    public static final String ARG_ORDER_MODEL = "model";
    public static final String ARG_REFUND_AMOUNT = "refund_amount";

    /**
     * Delayed task that runs initPresenter; kept in a field so onDestroyView can cancel it if the
     * view goes away first.
     */
    public Runnable showKeyboardTask;
    /**
     * Pending back-press dispatch; each back press replaces it, so only the latest one is
     * scheduled.
     */
    public Runnable backPressTask;
    /**
     * Created in onActivityCreated; onFragmentBackPressed uses it without a null check, so it
     * relies on that having run.
     */
    public Handler handler;

    /**
     * Built on the first showGuideView call with an activity present, then reused for every later
     * show.
     */
    public Dialog guideDialog;
    /**
     * Built on the first showValidatePasswordDialog call and reused afterwards, so its listener
     * and hint come from that first call.
     */
    public SimpleEditDialog editDialog;
    public Context context;


    /**
     * refundAmount may be null or empty; when non-empty the presenter prefills the field with it
     * and disables editing.
     */
    public static ConfirmFragment createFragment(TradeDetailModel tradeDetailModel, String refundAmount) {
        ConfirmFragment fragment = new ConfirmFragment();
        Bundle argument = new Bundle();
        argument.putParcelable(ARG_ORDER_MODEL, tradeDetailModel);
        argument.putString(ARG_REFUND_AMOUNT, refundAmount);
        fragment.setArguments(argument);
        return fragment;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The keyboard is closed first and presenter init is delayed 300 ms; init may then open
        // the keyboard (direct refund) or the guide dialog.
        hideSoftKeyBoard();
        showKeyboardTask = this::initPresenter;
        handler = new Handler();
        handler.postDelayed(showKeyboardTask, 300);
    }

    private void initPresenter() {
        presenter.init(getArguments());
    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
        // Injection and setView happen only with an activity present; setView must come before
        // init, because init immediately calls view methods.
        if (getActivity() != null) {
            getComponent(PayComponent.class).inject(this);
            presenter.setView(this);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_refund_confirm, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @OnTextChanged(R.id.et_refund_amount)
    public void refundAmount() {
        // The delete button is visible only while the field holds at least one character, and this
        // runs on every text change, including setText from the presenter.
        if (!TextUtils.isEmpty(etRefundAmount.getText()) && etRefundAmount.getText().length() > 0) {
            ivDel.setVisibility(View.VISIBLE);
        } else {
            ivDel.setVisibility(View.GONE);
        }
    }

    @OnClick(R.id.iv_del)
    public void delAmountInput() {
        etRefundAmount.setText("");
        etRefundAmount.requestFocus();
    }

    @OnClick(R.id.detail_btn_refund)
    public void confirmClick() {
        // The amount text goes through MoneyUtil.formatMoneyWithoutComma first, so the presenter's
        // zero checks and unit conversion see that output rather than the displayed text.
        presenter.clickConfirm(MoneyUtil.formatMoneyWithoutComma(etRefundAmount.getText().toString()));
    }

    @OnClick(R.id.confirm_tv_guide)
    public void clickGuide() {
        showGuideView();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        hideSoftKeyBoard();
        // Cancelling both pending tasks keeps them from calling the presenter after the views are
        // gone, since init and back handling both touch the view.
        if (handler != null && showKeyboardTask != null) {
            handler.removeCallbacks(showKeyboardTask);
        }
        if (handler != null && backPressTask != null) {
            handler.removeCallbacks(backPressTask);
        }
    }

    @Override
    public boolean onFragmentBackPressed() {
        // Always consumes the back press; the actual pop runs 300 ms later, after the keyboard has
        // been closed, and an earlier pending pop is removed so repeated presses pop only once.
        hideSoftKeyBoard();
        if (backPressTask != null) {
            handler.removeCallbacks(backPressTask);
        }
        backPressTask = this::dispatchBackPressed;
        handler.postDelayed(backPressTask, 300);
        return true;
    }

    private void dispatchBackPressed() {
        presenter.onFragmentBackPressed();
    }

    @Override
    public void setOutsideRefundAmount(long tradeAmount) {
        // tradeAmount is in the unit used by MoneyUtil.convertToUnitPrice; it is shown formatted
        // with commas and the cursor is placed after the last character.
        String amount = MoneyUtil.formatUnitPriceWithComma(context, tradeAmount);
        etRefundAmount.setText(amount);
        etRefundAmount.setSelection(amount.length());
    }

    @Override
    public void disableInputAmount() {
        etRefundAmount.setEnabled(false);
        ivDel.setVisibility(View.GONE);
    }

    @Override
    public void showGuideView() {
        // The guide fills the whole default display size; without an activity nothing is built or
        // shown. Back or an outside touch only dismisses it, while the OK button goes through
        // hideGuideView, which also records that the guide was seen.
        if (guideDialog == null && getActivity() != null) {
            guideDialog = new Dialog(getActivity(), R.style.theme_dialog_backgroundDimAmount_0_9);
            LayoutInflater inflater = LayoutInflater.from(getActivity());
            View view = inflater.inflate(R.layout.dialog_refund_apply_guide, null);
            Display display = getActivity().getWindowManager().getDefaultDisplay();
            ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(display.getWidth(),
                    display.getHeight());
            guideDialog.setContentView(view, lp);
            guideDialog.setCancelable(true);
            guideDialog.setCanceledOnTouchOutside(true);
            view.findViewById(R.id.guide_btn_ok).setOnClickListener(this::onGuideOkClicked);
        }
        if (guideDialog != null) {
            guideDialog.show();
        }
        // Closing the keyboard keeps it from covering the guide dialog.
        hideSoftKeyBoard();
    }

    @Override
    public void hideGuideView() {
        if (guideDialog != null) {
            guideDialog.dismiss();
        }
        // Saves the guide-seen flag and reopens the keyboard; presenter.init also calls this when
        // the flag is already set, so the flag is saved again there.
        presenter.hideGuide();
        showSoftKeyBoard();
    }

    private void onGuideOkClicked(View view) {
        hideGuideView();
    }

    @Override
    public void renderGuideOperateView(boolean show) {
        tvGuide.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    @Override
    public void renderRefundBtn(String text) {
        // Empty text, which the presenter sends for "no refund action", hides the button entirely.
        if (TextUtils.isEmpty(text)) {
            btnRefund.setVisibility(View.GONE);
        } else {
            btnRefund.setVisibility(View.VISIBLE);
            btnRefund.setText(text);
        }
    }

    @Override
    public void renderView(long refundMaxAmount) {
        tvMoneySign.setText(MoneyUtil.getCurrencySymbolNoBlank(getContext()));
        String hint = context.getString(R.string.refund_amount_max) + " ";
        String amount = MoneyUtil.formatUnitPriceWithComma(context, refundMaxAmount);
        String hintText = hint + MoneyUtil.getCurrencySymbol(context) + amount;
        SpannableString spannableString = new SpannableString(hintText);
        spannableString.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.primary)), hint.length(), hintText.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        tvRefundHint.setText(spannableString);
        if (UserCache.getInstance(getContext()).allowPoint()) {
            etRefundAmount.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        } else {
            etRefundAmount.setInputType(InputType.TYPE_CLASS_NUMBER);
        }
        TextEditUtil.setPricePoint(etRefundAmount);
        etRefundAmount.setText(amount);
        etRefundAmount.setSelection(amount.length());
    }

    @Override
    public void hideValidatePasswordDialog() {
        // Dismissed only when the dialog exists and the activity is not finishing.
        if (editDialog != null && !getActivity().isFinishing()) {
            editDialog.dismiss();
        }
    }

    @Override
    public void hideSoftKeyBoard() {
        // etRefundAmount is null before binding and after unbind; the keyboard is closed for both
        // the amount field and the password dialog's field.
        if (etRefundAmount != null && getActivity() != null) {
            InputTypeUtil.closeSoftKeyBoard(getActivity(), etRefundAmount.getRootView());
        }

        if (editDialog != null && editDialog.getEtView() != null && getActivity() != null) {
            InputTypeUtil.closeSoftKeyBoard(getActivity(), editDialog.getEtView());
        }
    }

    @Override
    public void showSoftKeyBoard() {
        etRefundAmount.requestFocus();
        InputTypeUtil.openSoftKeyBoard(getActivity(), etRefundAmount);
    }

    @Override
    public void showValidatePasswordDialog(boolean isTrade_manage) {
        if (editDialog == null) {
            String pswHint = getString(R.string.common_please_input_login_password);
            String managePswHint = getString(R.string.common_please_input_login_password);
            String hint = !isTrade_manage ? pswHint : managePswHint;

            editDialog = DialogFactory.getSimpleEditDialogBuilder()
                    .setTitle(getString(R.string.refund_dialog_confirm_password_title))
                    .setEditHint(hint)
                    .setEditInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD |
                            InputType.TYPE_CLASS_TEXT)
                    .setContent(getString(R.string.verify_password_message))
                    .setLeftBtnText(getString(R.string.text_cancel))
                    .setRightBtnText(getString(R.string.text_ok))
                    .setTouchOutDismiss(false)
                    .setConfirmClickListener(new SimpleEditDialog.Builder.OnBtnClickListener() {
                        @Override
                        public void onLeftBtnClick(SimpleEditDialog editDialog, String inputText) {
                            editDialog.dismiss();
                        }

                        @Override
                        public void onRightBtnClick(SimpleEditDialog editDialog, String inputText) {
                            presenter.nextConfirm(inputText);
                        }
                    }).build(context);
        }
        // Shown only while the fragment is attached and visible, so a call after leaving the
        // screen only builds the dialog.
        if (!isDetached() && isVisible() && !getActivity().isFinishing()) {
            editDialog.show();
        }
    }
}
