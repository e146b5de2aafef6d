/*
 * A dialog that inflates dialog_member_act_expire and dismisses itself when tv_i_known is tapped.
 * newInstance supplies the dim-amount dialog theme.
 */
package in.fenmevan.nearbymerchant.widget;

import android.app.Dialog;
import android.content.Context;

import in.fenmevan.nearbymerchant.R;

/**
 * Tells that the member card activity has ended.
 */
public class MemberActExpireDialog extends Dialog {

    public MemberActExpireDialog(Context context, int themeResId) {
        super(context, themeResId);
        setContentView(R.layout.dialog_member_act_expire);
        // The layout must contain tv_i_known; otherwise findViewById returns null and this line
        // throws.
        findViewById(R.id.tv_i_known).setOnClickListener(v -> dismiss());
    }

    public static MemberActExpireDialog newInstance(Context context) {
        return new MemberActExpireDialog(context, R.style.theme_dialog_backgroundDimAmount_0_9);
    }
}
