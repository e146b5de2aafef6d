/*
 * Lets the merchant confirm completion of a pre-authorization by entering an amount and then a
 * password in a dialog. After injection in onAttach and view binding, onActivityCreated hides the
 * keyboard and passes the arguments to the presenter 300 ms later. The presenter then calls back
 * renderView, showSoftKeyBoard and the dialog methods. The confirm button sends the entered amount
 * through MoneyUtil to the presenter, and the dialog's OK button sends the typed text to
 * presenter.nextConfirm. One Handler runs both the delayed start and the delayed back task, and
 * onDestroyView cancels whichever is still pending.
 */
package in.fenmevan.nearbymerchant.trade.fragment;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.text.InputType;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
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
import in.fenmevan.nearbymerchant.trade.model.PreAuthModel;
import in.fenmevan.nearbymerchant.trade.presenter.PreAuthConfirmPresenter;
import in.fenmevan.nearbymerchant.trade.view.PreAuthConfirmView;
import in.fenmevan.nearbymerchant.ui.BaseFragment;
import in.fenmevan.nearbymerchant.ui.custom.diaog.DialogFactory;
import in.fenmevan.nearbymerchant.utils.MoneyUtil;

public class PreAuthConfirmFragment
        extends BaseFragment<PreAuthConfirmPresenter>
        implements PreAuthConfirmView {

    /**
     * Bundle key for the PreAuthModel that createFragment stores and initPresenter hands to the
     * presenter through getArguments().
     */
    public static final String ARG_ORDER_MODEL = "model";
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

    /**
     * Built on the first showValidatePasswordDialog call and then reused, so later calls only show
     * it again.
     */
    public SimpleEditDialog editDialog;
    /**
     * Captured in onAttach; renderView and the dialog builder use it for strings, colors and
     * currency formatting.
     */
    public Context context;

    //延时执行Runnable
    public Runnable showKeyboardTask;
    /**
     * The pending delayed back action, kept so that a new back press or onDestroyView can cancel
     * it.
     */
    public Runnable backTask;
    /**
     * Created in onActivityCreated; onFragmentBackPressed uses it without a null check, so it
     * relies on that step having run.
     */
    public Handler handler;

    public static PreAuthConfirmFragment createFragment(PreAuthModel model) {
        Bundle args = new Bundle();
        args.putParcelable(ARG_ORDER_MODEL, model);

        PreAuthConfirmFragment fragment = new PreAuthConfirmFragment();
        fragment.setArguments(args);

        return fragment;
    }

    private void initPresenter() {
        presenter.init(getArguments());
    }

    private void handleDelayedBack() {
        presenter.onFragmentBackPressed();
    }

    private void onNavigationBack(View v) {
        onFragmentBackPressed();
    }

    @OnClick(R.id.detail_btn_refund)
    public void confirmClick() {
        String password = etRefundAmount.getText().toString();
        // Commas are stripped from the displayed amount before the presenter sees it, because
        // renderView fills the field with a comma-formatted number.
        presenter.clickConfirm(MoneyUtil.formatMoneyWithoutComma(password));
    }

    @OnClick(R.id.iv_del)
    public void delAmountInput() {
        etRefundAmount.setText("");
        // Clearing the text fires refundAmount through the text watcher, which hides the clear
        // button.
        etRefundAmount.requestFocus();
    }

    @Override
    public void hideSoftKeyBoard() {
        //关闭键盘
        if (getActivity() != null) {
            // Closes the keyboard for the amount field's window first, then closes it separately
            // for the dialog's edit text when the dialog exists.
            InputTypeUtil.closeSoftKeyBoard(getActivity(), etRefundAmount.getRootView());
        }

        //关闭密码输入框键盘
        if (editDialog != null && editDialog.getEtView() != null && getActivity() != null) {
            InputTypeUtil.closeSoftKeyBoard(getActivity(), editDialog.getEtView());
        }

    }

    @Override
    public void hideValidatePasswordDialog() {
        // The dismiss is skipped while the activity is finishing.
        if (editDialog != null && !getActivity().isFinishing()) {
            editDialog.dismiss();
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        //默认隐藏键盘
        hideSoftKeyBoard();

        //延时加载数据
        showKeyboardTask = () -> {
            initPresenter();
        };

        handler = new Handler();
        // The presenter is initialised 300 ms after the keyboard is hidden rather than at once;
        // onDestroyView removes this task if the view is destroyed first.
        handler.postDelayed(showKeyboardTask, 300);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        this.context = context;
        // As in the presenter setup, injection and setView happen only when an activity is
        // present.
        if (getActivity() != null) {
            ((PayComponent) getComponent(PayComponent.class)).inject(this);
            presenter.setView(this);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_preauth_confirm, container, false);
        ButterKnife.bind(this, view);

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // Closes the keyboard before the view goes away and drops any pending init or back task,
        // so neither one runs against a destroyed view.
        hideSoftKeyBoard();

        if (handler != null && showKeyboardTask != null) {
            handler.removeCallbacks(showKeyboardTask);
        }

        if (handler != null && backTask != null) {
            handler.removeCallbacks(backTask);
        }
    }

    @Override
    public boolean onFragmentBackPressed() {
        // Back hides the keyboard, then waits 300ms before the presenter handles it, and always
        // consumes the press. Each press replaces any pending backTask, so only one is ever
        // pending and onDestroyView can cancel it.
        hideSoftKeyBoard();

        //关闭键盘后返回
        if (backTask != null) {
            handler.removeCallbacks(backTask);
        }
        backTask = () -> {
            handleDelayedBack();
        };
        handler.postDelayed(backTask, 300);

        return true;
    }

    @Override
    public void onInitAppBar(AppBar appBar) {
        super.onInitAppBar(appBar);
        appBar.setTitle(getString(R.string.complete_preauth));
        appBar.setLeftNavigation(R.drawable.btn_back_orange, this::onNavigationBack);
        appBar.setShowRight(false);
    }

    @OnTextChanged(R.id.et_refund_amount)
    public void refundAmount() {
        // ivDel is visible only while the field holds at least one character.
        if (TextUtils.isEmpty(etRefundAmount.getText()) || etRefundAmount.getText().length() <= 0) {
            ivDel.setVisibility(View.GONE);
        } else {
            ivDel.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void renderView(String refundAmount) {
        tvMoneySign.setText(MoneyUtil.getCurrencySymbolNoBlank(getContext()));
        // Example: if the label read "Amount" and the symbol were "$", hint would be "Amount
        // $1,200.00". Head "Amount " has length 7, so the primary-color span runs from index 7 to
        // the end and colors only the symbol and the number.
        String head = context.getString(R.string.preauth_amount) + " ";
        String moneyNumber = MoneyUtil.formatUnitPriceWithComma(context, refundAmount);
        String money = MoneyUtil.getCurrencySymbol(context) + moneyNumber;
        String hint = head + money;

        SpannableString hintContent = new SpannableString(hint);
        hintContent.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.primary))
                , head.length(), hint.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        tvRefundHint.setText(hintContent);

        if (UserCache.getInstance(getContext()).allowPoint()) {
            // Decimal input is allowed only when the cached user allows points; otherwise the
            // field accepts digits only.
            etRefundAmount.setInputType(EditorInfo.TYPE_NUMBER_FLAG_DECIMAL | EditorInfo.TYPE_CLASS_NUMBER);
        } else {
            etRefundAmount.setInputType(EditorInfo.TYPE_CLASS_NUMBER);
        }
        // The text is set after the input type and setPricePoint, and the cursor is moved to its
        // end so typing appends to the prefilled amount. This setText also triggers refundAmount,
        // which shows the clear button.
        TextEditUtil.setPricePoint(etRefundAmount);
        etRefundAmount.setText(moneyNumber);
        etRefundAmount.setSelection(moneyNumber.length());
    }

    @Override
    public void showSoftKeyBoard() {
        etRefundAmount.requestFocus();
        // Focus is requested first so the opened keyboard targets the amount field.
        InputTypeUtil.openSoftKeyBoard(getActivity(), etRefundAmount);
    }

    @Override
    public void showValidatePasswordDialog(boolean requiredLoginPassword) {
        // requiredLoginPassword only matters on the first call, when the dialog is built; later
        // calls reuse the stored dialog unchanged.
        if (editDialog == null) {
            String loginHint = getString(R.string.common_please_input_login_password);
            String hint = loginHint;
            if (!requiredLoginPassword) {
                hint = getString(R.string.common_please_input_login_password);
            }

            editDialog = DialogFactory.getSimpleEditDialogBuilder()
                    .setTitle(getString(R.string.validate_pwd_title))
                    .setEditHint(hint)
                    .setEditInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD)
                    .setContent(getString(R.string.verify_password_message))
                    .setLeftBtnText(getString(R.string.text_cancel))
                    .setRightBtnText(getString(R.string.text_ok))
                    .setTouchOutDismiss(false)
                    .setConfirmClickListener(new SimpleEditDialog.Builder.OnBtnClickListener() {
                        @Override
                        public void onLeftBtnClick(SimpleEditDialog dialog, String edittextData) {
                            // Cancel only dismisses the dialog; nothing is sent to the presenter.
                            dialog.dismiss();
                        }

                        @Override
                        public void onRightBtnClick(SimpleEditDialog dialog, String edittextData) {
                            // OK does not dismiss the dialog here; the presenter receives the
                            // typed text, and closing is left to hideValidatePasswordDialog.
                            presenter.nextConfirm(edittextData);
                        }
                    })
                    .build(context);
        }

        // The show is skipped when the fragment is detached or not visible, or the activity is
        // finishing; the dialog is still built and kept for a later call.
        if (!isDetached()
                && isVisible()
                && !getActivity().isFinishing()) {
            editDialog.show();
        }
    }
}
