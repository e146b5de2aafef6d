package in.fenmevan.nearbymerchant.view;

import com.cyrabex.essential.mvp.NearWebLogicView;
import com.cyrabex.essential.widget.dialog.DoubleBtnConfirmDialog;

public interface WebLogicView extends NearWebLogicView {
    void showLoading(String msg);

    void hideLoading();

    void setErrorPageVisible(boolean visible, String errorMessage);

    void setEmptyPageVisible(boolean visible);

    void loadUrl(String url);

    void reloadWebView();

    void renderTitle(String title);

    void renderWebViewLoadProgress(int progress);

    void showAlert(String title, String message);

    void showConfirmDialog(String content, DoubleBtnConfirmDialog.DoubleBtnClickListener btnClickListener);

    void showPpayGuide();

    void stopRefresh();
}
