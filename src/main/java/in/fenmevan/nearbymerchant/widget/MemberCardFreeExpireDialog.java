/*
 * A dialog that inflates dialog_member_card_free_expire and dismisses itself when tv_i_known is
 * tapped. newInstance builds it with the dim-amount dialog theme.
 */
package in.fenmevan.nearbymerchant.widget;

import android.app.Dialog;
import android.content.Context;

import in.fenmevan.nearbymerchant.R;

/**
 * Tells that the free trial of the member service has ended.
 */
public class MemberCardFreeExpireDialog extends Dialog {

    public MemberCardFreeExpireDialog(Context context, int themeResId) {
        super(context, themeResId);
        setContentView(R.layout.dialog_member_card_free_expire);
        // The layout must contain tv_i_known; otherwise findViewById returns null and this line
        // throws.
        findViewById(R.id.tv_i_known).setOnClickListener(v -> dismiss());
    }

    public static MemberCardFreeExpireDialog newInstance(Context context) {
        return new MemberCardFreeExpireDialog(context, R.style.theme_dialog_backgroundDimAmount_0_9);
    }
}
