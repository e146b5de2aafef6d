/*
 * Defines what the presenter can ask of its screen: loading indicators with or without a message,
 * toasts, a pay-method picker for a given list, and a password confirm dialog whose button clicks
 * go to a supplied listener.
 */
package in.fenmevan.nearbymerchant.trade.openapi;

import com.cyrabex.essential.widget.dialog.SimpleEditDialog;

import in.fenmevan.nearbymerchant.trade.model.AcquirePayModel;

import java.util.List;

public interface ThirdApiManagerView {
    void showLoading();
    void showLoading(String message);
    void hideLoading();
    void showToast(String message);

    void showSelectPayMethodDialog(List<AcquirePayModel> acquirePayModels);
    void showConfirmDialog(String tempTitle, String hint, SimpleEditDialog.Builder.OnBtnClickListener confirmClickListener);
}
