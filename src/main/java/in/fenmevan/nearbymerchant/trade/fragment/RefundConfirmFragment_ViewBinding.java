/*
 * Connects RefundConfirmFragment's layout to its fields and handlers. The constructor looks up
 * each required view by id, casts it into the fragment's public field, and for four of them
 * attaches a text watcher or click listener that calls the matching fragment method. It keeps
 * those views so unbind can detach the listeners later. unbind clears the fragment fields and can
 * run once; a second call throws.
 */
package in.fenmevan.nearbymerchant.trade.fragment;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import in.fenmevan.nearbymerchant.R;

public class RefundConfirmFragment_ViewBinding implements Unbinder {
    /**
     * Set to null in unbind; a null target marks the binding as already cleared.
     */
    public RefundConfirmFragment target;

    public View refundAmountView;
    public TextWatcher amountTextWatcher;
    public View delView;
    public View confirmView;
    public View guideView;

    @UiThread
    public RefundConfirmFragment_ViewBinding(RefundConfirmFragment target, View source) {
        this.target = target;

        View view;
        // The description string is used in the error raised when the id is missing from the
        // layout.
        view = Utils.findRequiredView(source, R.id.et_refund_amount, "field 'etRefundAmount' and method 'refundAmount'");
        target.etRefundAmount = Utils.castView(view, R.id.et_refund_amount, "field 'etRefundAmount'", EditText.class);
        refundAmountView = view;
        // Only onTextChanged forwards, so refundAmount runs on every edit, including text set from
        // code.
        amountTextWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                target.refundAmount();
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        };
        ((TextView) view).addTextChangedListener(amountTextWatcher);

        view = Utils.findRequiredView(source, R.id.iv_del, "field 'ivDel' and method 'delAmountInput'");
        target.ivDel = Utils.castView(view, R.id.iv_del, "field 'ivDel'", Button.class);
        delView = view;
        // ButterKnife's debouncing listener drops rapid repeat clicks before calling doClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.delAmountInput();
            }
        });

        // These two views have no handlers, so no reference to them is kept for unbind.
        target.tvRefundHint = Utils.findRequiredViewAsType(source, R.id.tv_refund_hint, "field 'tvRefundHint'", TextView.class);
        target.tvMoneySign = Utils.findRequiredViewAsType(source, R.id.refund_tv_sign, "field 'tvMoneySign'", TextView.class);
        view = Utils.findRequiredView(source, R.id.detail_btn_refund, "field 'btnRefund' and method 'confirmClick'");
        target.btnRefund = Utils.castView(view, R.id.detail_btn_refund, "field 'btnRefund'", Button.class);
        confirmView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.confirmClick();
            }
        });

        view = Utils.findRequiredView(source, R.id.confirm_tv_guide, "field 'tvGuide' and method 'clickGuide'");
        target.tvGuide = Utils.castView(view, R.id.confirm_tv_guide, "field 'tvGuide'", TextView.class);
        guideView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.clickGuide();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // The target is copied and then cleared first, so a repeated unbind hits the exception
        // instead of clearing twice.
        RefundConfirmFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.etRefundAmount = null;
        target.ivDel = null;
        target.tvRefundHint = null;
        target.tvMoneySign = null;
        target.btnRefund = null;
        target.tvGuide = null;

        ((TextView) refundAmountView).removeTextChangedListener(amountTextWatcher);
        // The watcher is removed from the view before the references are dropped, so later edits
        // no longer reach the fragment.
        amountTextWatcher = null;
        refundAmountView = null;
        delView.setOnClickListener(null);
        delView = null;
        confirmView.setOnClickListener(null);
        confirmView = null;
        guideView.setOnClickListener(null);
        guideView = null;

    }
}
