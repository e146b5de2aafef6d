/*
 * Contract of the member-card overview screen, extending DownloadPromotionView: it takes shop,
 * account-expiry, activity and card-count texts, toggles many optional parts by boolean, and shows
 * dialogs for expiry, creation success, forbidden operations and multiple updates.
 */
package in.fenmevan.nearbymerchant.view.member;

import android.net.Uri;
import android.text.SpannableStringBuilder;
import com.cyrabex.essential.widget.dialog.SingleBtnConfirmDialog;
import in.fenmevan.nearbymerchant.view.DownloadPromotionView;
import java.util.List;

public interface MemberCardView extends DownloadPromotionView {
    void hideCanGatherMultiplePointsHint();
    void onAccountExpiredStatus();
    void setAccountExpireDate(String date);
    /**
     * The three texts come as SpannableStringBuilder, so their styling is built before the call
     * and the view only displays them.
     */
    void setActDetailInfo(SpannableStringBuilder actOpt, SpannableStringBuilder rewardPrompt, SpannableStringBuilder actDuration);
    void setActExpiredTip(boolean show, String text);
    void setAvatars(List<Uri> avatars);
    void setCollectPoints(String text);
    void setCompleteCount(String text);
    void setFreeExpireTip(SpannableStringBuilder info);
    void setNotify(boolean show, SpannableStringBuilder text);
    void setOpenOrContinueText(String text);
    void setSendCardCount(SpannableStringBuilder info);
    void setShopName(String shopName);
    void setTopPayBtnText(String text);
    void showAccountWillExpireRemind(boolean show);
    void showActExpireDialog();
    void showActOperation(boolean show);
    void showCanGatherMultiplePointsHint();
    void showCreateActSucDialog();
    void showCreateNewActBtn(boolean show);
    void showExchangeGiftBtn(boolean show);
    void showForbiddenOperateAlert(String warningText);
    void showFreeExpireDialog();
    void showHasSettedStopActTip(boolean show);
    /**
     * The confirm listener is supplied by the caller, so the caller's code runs when the dialog's
     * single button is pressed.
     */
    void showMultiUpdateActDialog(SingleBtnConfirmDialog.Builder.OnConfirmClickListener listener);
    void showRootView(boolean show);
}
