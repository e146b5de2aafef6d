/*
 * Shows a fixed explanatory dialog whose single button cancels it. Each constructor sets the
 * content view before binding the click handler, so the button exists when the binding looks it
 * up.
 */
package in.fenmevan.nearbymerchant.widget;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;

import butterknife.ButterKnife;
import butterknife.OnClick;

import in.fenmevan.nearbymerchant.R;

public class SpecialSaleExplainDialog extends Dialog {
    public SpecialSaleExplainDialog(Context context) {
        super(context);
        initView(context);
    }

    public SpecialSaleExplainDialog(Context context, int themeResId) {
        super(context, themeResId);
        initView(context);
    }

    public SpecialSaleExplainDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        initView(context);
    }


    public static SpecialSaleExplainDialog newInstance(Context context) {
        // The factory applies the dimmed-background dialog theme.
        return new SpecialSaleExplainDialog(context, R.style.theme_dialog_backgroundDimAmount_0_9);
    }

    public final void initView(Context context) {
        setContentView(R.layout.dialog_special_sale_redeem);
        ButterKnife.bind(this);
    }

    @OnClick(R.id.tv_i_known)
    public void clickIKnown() {
        // cancel is used rather than dismiss, so an OnCancelListener passed to the third
        // constructor also runs.
        this.cancel();
    }
}
