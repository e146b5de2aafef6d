/*
 * Declares a phone-verify form's calls: fill the code field, enable the countdown and set its
 * text, toggle an error icon per field, lock editing, and show confirm or code-error dialogs.
 */
package in.fenmevan.nearbymerchant.view.register;

import in.fenmevan.nearbymerchant.view.BaseUiLogicView;

public interface PhoneVerifyView extends BaseUiLogicView {
    void onSetCodeToEdit(String verificationCode);

    void onTvCountDownEnabled(boolean enabled);

    void renderPasswdErrorIcon(boolean isVisible);

    void renderPhoneErrorIcon(boolean isVisible);

    void renderSaleManErrorIcon(boolean isVisible);

    void renderUnableEdit();

    void renderVerifyCodeErrorIcon(boolean isVisible);

    void setCountDownText(String text);

    void showConfirmDialog();

    void showVerificationCodeDialog(String errMsg);
}
