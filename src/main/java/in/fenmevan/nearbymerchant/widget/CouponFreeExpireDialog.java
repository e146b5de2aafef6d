/*
 * Shows a modal notice dialog whose only action is a confirm view that closes it. Every
 * constructor sets the same layout and binds it through ButterKnife, which links tv_i_known to
 * clickIKnown through the generated binding class. newInstance applies the dimmed dialog theme.
 */
package in.fenmevan.nearbymerchant.widget;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;

import butterknife.ButterKnife;
import butterknife.OnClick;

import in.fenmevan.nearbymerchant.R;

public class CouponFreeExpireDialog extends Dialog {

    public CouponFreeExpireDialog(Context context) {
        super(context);

        initView(context);
    }

    public CouponFreeExpireDialog(Context context, int themeResId) {
        super(context, themeResId);

        initView(context);
    }

    public CouponFreeExpireDialog(Context context, boolean cancelable,
            DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);

        initView(context);
    }

    public static CouponFreeExpireDialog newInstance(Context context) {
        return new CouponFreeExpireDialog(context, R.style.theme_dialog_backgroundDimAmount_0_9);
    }

    /**
     * setContentView must come before bind, because the binding looks up tv_i_known among the
     * window's views and throws if it is not there yet.
     */
    public final void initView(Context context) {
        setContentView(R.layout.dialog_member_card_free_expire);
        ButterKnife.bind(this);
    }


    @OnClick(R.id.tv_i_known)
    public void clickIKnown() {
        dismiss();
    }
}
