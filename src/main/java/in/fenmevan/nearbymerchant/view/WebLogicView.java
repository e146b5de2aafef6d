package in.fenmevan.nearbymerchant.view;

import android.graphics.Bitmap;
import android.webkit.WebView;
import com.cyrabex.essential.mvp.NearWebLogicView;
import com.cyrabex.essential.widget.dialog.DoubleBtnConfirmDialog;

public interface WebLogicView extends NearWebLogicView {
    void loadUrl(String url);

    void onPageFinished(WebView view, String url);

    void onPageStarted(WebView view, String url, Bitmap favicon);

    void onProgressChanged(WebView view, int newProgress);

    void onReceivedError(WebView view, int errorCode, String description, String failingUrl);

    void onReceivedTitle(WebView view, String title);

    void reloadWebView();

    void renderTitle(String title);

    void renderWebViewLoadProgress(int progress);

    void showAlert(String title, String message);

    void showConfirmDialog(String content, DoubleBtnConfirmDialog.DoubleBtnClickListener btnClickListener);

    void showPpayGuide();

    void stopRefresh();
}
