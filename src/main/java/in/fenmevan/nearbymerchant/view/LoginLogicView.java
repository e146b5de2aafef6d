/*
 * Login screen contract for restoring the last user's name, oid and mobile, reporting success or
 * failure, flagging field errors, showing the version, toggling the reset and register buttons,
 * switching between merchant and operator login views, and setting the remember checkbox. Only the
 * operator uid error carries a message.
 */
package in.fenmevan.nearbymerchant.view;

public interface LoginLogicView extends BaseUiLogicView {

    void renderLasLoginUserInfo(String username, String oid, String mobile);

    void onSuccess();

    void onFailed(String errMsg);

    void setPasswordError();

    void setUsernameError();

    void setOpUidError(String errMsg);

    void setAppVersion(String appVersion);

    void showResetPwdBtn(boolean showResetPwdBtn);

    void showRegisterBtn(boolean showRegisterBtn);

    void showMerchantLoginView();

    void showLoginFailDialog(String msg);

    void showOperatorLoginView();

    void setRememberChecked(boolean checked);
}
