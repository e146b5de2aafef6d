/*
 * A lazily created singleton that builds intents for the member payment and card swipe screens,
 * returning null and logging when inputs are missing. The member payment target depends on the
 * "is_qf_group" preference. Both swipe intents target SwipeCardActivity and differ in the extras
 * and operate_id they carry.
 */
package in.fenmevan.nearbymerchant.utils;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.cyrabex.easeui.SwipeCardActivity;
import com.cyrabex.essential.manager.SpManager;

import in.fenmevan.nearbymerchant.oldmemberpay.activity.OldMemberPayActivity;
import in.fenmevan.nearbymerchant.ui.activity.member.MemberPayActivity;

import timber.log.Timber;

public final class IntentHelper {
    /**
     * volatile makes the double-checked locking in getInstance publish a fully built instance to
     * other threads.
     */
    public volatile static IntentHelper INSTANCE;

    public static IntentHelper getInstance() {
        if (INSTANCE == null) {
            synchronized (IntentHelper.class) {
                if (INSTANCE == null) {
                    INSTANCE = new IntentHelper();
                }
            }
        }

        return INSTANCE;
    }

    @Nullable
    public Intent getMemberPayIntent(Context context, boolean hasVerified) {
        if (null == context) {
            Timber.e("getMemberPayIntent: param context is null.");
            return null;
        }
        // The preference defaults to false, so without it the OldMemberPayActivity intent is
        // returned and hasVerified is not used.
        boolean isUseGroupMerchant = SpManager.getInstance(context).getBoolean("is_qf_group", false);

        return isUseGroupMerchant ? MemberPayActivity.getCallIntent(context, hasVerified) : OldMemberPayActivity.getCallIntent(context);
    }

    @Nullable
    public Intent getSwipeCardCancelIntent(Context context, String busicd, String clisn, String txdtm, String syssn, String txamt, String merchantName) {
        // Every string argument must be non-empty; a single empty value returns null rather than
        // an intent with only some extras.
        if (null == context || TextUtils.isEmpty(busicd) || TextUtils.isEmpty(clisn) || TextUtils.isEmpty(txdtm) ||
                TextUtils.isEmpty(syssn) || TextUtils.isEmpty(txamt) || TextUtils.isEmpty(merchantName)) {
            Timber.e("getSwipeCardPay: param error! context is %s, busicd is %s, clisn is %s, txdtm is %s, syssn is %s, txamt is %s, " +
                    "merchantName is %s", context, busicd, clisn, txdtm, syssn, txamt, merchantName);
            return null;
        }

        Intent intent = new Intent(context, SwipeCardActivity.class);
        intent.putExtra("busicd", busicd);
        intent.putExtra("clisn", clisn);
        intent.putExtra("txdtm", txdtm);
        intent.putExtra("busicd", busicd);
        intent.putExtra("syssn", syssn);
        intent.putExtra("txamt", txamt);
        intent.putExtra("merchant", merchantName);
        // The cancel intent is marked with operate_id 5101; the pay intent below uses 5100.
        intent.putExtra("operate_id", 5101);

        return intent;
    }

    @Nullable
    public Intent getSwipeCardPayIntent(Context context, String payNum, String merchantName) {
        if (null == context || TextUtils.isEmpty(payNum) || TextUtils.isEmpty(merchantName)) {
            Timber.e("getSwipeCardPay: param error! context is %s, payNum is W%s, merchantName is %s", context, payNum, merchantName);
            return null;
        }

        String unitPrice;
        try {
            // payNum is scaled by the cached currency rate: "12.5" at rate 100 becomes 1250.0
            // before FormatUtil.subZeroAndDot. A non-numeric payNum throws here, and the method
            // returns null.
            unitPrice = MoneyUtil.convertToUnitPrice(payNum, context);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }

        Intent intent = new Intent(context, SwipeCardActivity.class);
        intent.putExtra("txamt", unitPrice);
        intent.putExtra("merchant", merchantName);
        intent.putExtra("operate_id", 5100);

        return intent;
    }
}
