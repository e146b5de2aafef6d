package in.fenmevan.nearbymerchant.view;

import android.text.Spannable;
import in.fenmevan.nearbymerchant.model.AuditInfoModel;
import in.fenmevan.nearbymerchant.model.SignInfoModel;
import java.util.List;

public interface SignInfoView extends BaseUiLogicView {
    void setReviewPrompt(Spannable desc);

    void showFinalPassView(AuditInfoModel model);

    void showReviewFailView(AuditInfoModel model);

    void showReviewPassView(AuditInfoModel model);

    void showReviewingView(AuditInfoModel model);

    void showSignInfo(List<SignInfoModel> model);

    void showSplitLine(boolean show);

    void showTradeLimitView(boolean show, String limit);
}
