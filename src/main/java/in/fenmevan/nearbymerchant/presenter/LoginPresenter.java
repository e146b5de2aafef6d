/*
 * Runs the login screen for two modes, merchant and operator. init reads the sign-up and
 * reset-password links and the remember-password flags from SpManager. restoreCachedAccounts then
 * loads the last merchant and operator accounts and switches the form to the mode saved under
 * last_login_way. login checks the fields, shows loading and hands the request to
 * LoginLogicPresenter with a LoginResultListener. On success the listener opens MainActivity and
 * persists the mode and flags; on failure it shows an error chosen by code. loginWay is the shared
 * state that picks the shown account, the remember flag a checkbox updates and whether an operator
 * id is required.
 */
package in.fenmevan.nearbymerchant.presenter;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.MotionEvent;

import com.cyrabex.essential.exception.NearNetWorkException;
import com.cyrabex.essential.manager.SpManager;
import com.cyrabex.essential.reactive.ExecutorTransformer;
import com.cyrabex.essential.utils.ApkUtil;
import com.cyrabex.essential.utils.DeviceUtil;
import com.cyrabex.essential.utils.SecurityUtil;
import com.cyrabex.essential.widget.dialog.DoubleBtnConfirmDialog;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.data.database.SimpleAccountInfo;
import in.fenmevan.nearbymerchant.data.entity.UserLoginEntity;
import in.fenmevan.nearbymerchant.data.repository.UserDataRepository;
import in.fenmevan.nearbymerchant.manager.AppManager;
import in.fenmevan.nearbymerchant.manager.NearStatistic;
import in.fenmevan.nearbymerchant.presenter.login.LoginLogicPresenter;
import in.fenmevan.nearbymerchant.ui.activity.MainActivity;
import in.fenmevan.nearbymerchant.ui.activity.WebActivity;
import in.fenmevan.nearbymerchant.view.LoginLogicView;

import java.util.List;

import javax.inject.Inject;

import rx.Observable;
import rx.Subscription;
import rx.functions.Func1;

import timber.log.Timber;

public class LoginPresenter extends BasePresenter {
    /**
     * These are the values of loginWay and also what gets stored under last_login_way, so changing
     * them would misread modes saved earlier.
     */
    private static final int LOGIN_MERCHANT = 1;
    private static final int LOGIN_OPERATOR = 2;
    public UserDataRepository userDataRepository;
    public ExecutorTransformer executorTransformer;
    public LoginLogicView view;
    public Context context;
    /**
     * The constructor replaces both nulls with SimpleAccountInfo.getEmtptyAccount(), so the click
     * handlers have an object to read before restoreCachedAccounts fills them in.
     */
    public SimpleAccountInfo merchantAccount = null;
    public SimpleAccountInfo operatorAccount = null;
    public LoginLogicPresenter loginLogicPresenter;

    public boolean rememberMerchantPass = false;
    public boolean rememberOperatorPass = false;
    /**
     * Starts at 0, which matches neither mode until clickMerchantLogin or clickOperatorLogin runs.
     * While it is 0, saveIsRememberPass changes nothing and login skips the operator id check.
     */
    public int loginWay;

    public SpManager spManager;

    @Inject
    public LoginPresenter(Context context, SpManager spManager, UserDataRepository userDataRepository,
                          ExecutorTransformer executorTransformer, LoginLogicPresenter loginLogicPresenter) {
        this.spManager = spManager;
        this.context = context;
        this.loginLogicPresenter = loginLogicPresenter;
        this.userDataRepository = userDataRepository;
        this.executorTransformer = executorTransformer;
        merchantAccount = SimpleAccountInfo.getEmtptyAccount();
        operatorAccount = SimpleAccountInfo.getEmtptyAccount();
    }

    @Override
    public void create() {
        super.create();
        loginLogicPresenter.create();
    }

    @Override
    public void destroy() {
        // Calls view.hideLoading, so setView must have run before destroy. It then forwards
        // destroy to loginLogicPresenter, just as create forwards create.
        super.destroy();
        view.hideLoading();
        loginLogicPresenter.destroy();
    }

    public void handleBack() {
        AppManager.finishAllActivity();
    }

    /**
     * 重新从sppreference中获取账号和密码
     */
    public void init() {
        // The register and reset-password buttons are shown only when their SpManager values are
        // non-empty. The same values are the targets that clickRegister and clickForgetPwd open.
        if (TextUtils.isEmpty(spManager.getString("signup_control", ""))) {
            view.showRegisterBtn(false);
        } else {
            view.showRegisterBtn(true);
        }

        if (TextUtils.isEmpty(spManager.getString("resetpwd_link", ""))) {
            view.showResetPwdBtn(false);
        } else {
            view.showResetPwdBtn(true);
        }

        // Both remember flags default to true when nothing was saved. They are written back only
        // in LoginResultListener.onNext, after a successful login.
        rememberMerchantPass = spManager.getBoolean("remember_pass_checked", true);
        rememberOperatorPass = spManager.getBoolean("operator_remember_pw_checked", true);
        // Example: a version name of 1.2.3 is shown as V1.2.3.
        String version = String.format("V%s", ApkUtil.getVersionName(context));
        view.setAppVersion(version);
        restoreCachedAccounts();
    }

    public final void navigateToMainScreen() {
        view.onSuccess();
        view.hideLoading();
        //界面跳转至主界面
        interaction.startNearActivity(MainActivity.getCallingIntent(context));
        interaction.finishActivityWithAnim(R.anim.activity_animation_right_left, R.anim.activity_animation_right_left_exit);
    }

    /**
     * 切换当前登录模式为商户登录
     */
    public void clickMerchantLogin() {
        loginWay = LOGIN_MERCHANT;
        view.showMerchantLoginView();
        // Each mode keeps its own remember flag, so switching modes restores that mode's checkbox
        // state. The merchant form has no operator id, hence the null passed below.
        view.setRememberChecked(rememberMerchantPass);
        // Shows the merchant account cached by the last merchant login.
        view.renderLasLoginUserInfo(merchantAccount.getUserName(), null, merchantAccount.getPassWord());
    }

    public void clickOperatorLogin() {
        loginWay = LOGIN_OPERATOR;
        view.showOperatorLoginView();
        view.setRememberChecked(rememberOperatorPass);
        view.renderLasLoginUserInfo(operatorAccount.getUserName(), operatorAccount.getOperatorId(), operatorAccount.getPassWord());
    }

    public void clickRegister() {
        NearStatistic.onSdkEvent(context, "REGISTER_MOBILE");
        String registerUrl = spManager.getString("signup_control", "");
        Intent intent = null;

        // A value starting with http, which also covers https, opens in WebActivity with the
        // register title. Any other value, including an empty string, becomes the data of a bare
        // Intent passed to startNearActivity.
        if (!TextUtils.isEmpty(registerUrl) && registerUrl.startsWith("http")) {
            intent = WebActivity.getIntent(context, registerUrl, context.getString(R.string.title_register), true);
        } else {
            intent = new Intent();
            intent.setData(Uri.parse(registerUrl));
        }

        interaction.startNearActivity(intent);
    }

    /**
     * 从登录界面跳转至重置密码界面
     */
    public void clickForgetPwd() {
        String resetPwdUrl = spManager.getString("resetpwd_link", "");
        Intent intent = null;

        // The branching is the reverse of clickRegister's test. Empty or non-http values become
        // the data of a bare Intent, while http and https links open in WebActivity with an empty
        // title.
        if (TextUtils.isEmpty(resetPwdUrl) || (!resetPwdUrl.startsWith("http") && !resetPwdUrl.startsWith("https"))) {
            intent = new Intent();
            intent.setData(Uri.parse(resetPwdUrl));
        } else {
            intent = WebActivity.getIntent(context, resetPwdUrl, "", true);
        }

        interaction.startNearActivity(intent);
    }

    public boolean touchLogo(MotionEvent motionEvent) {
        return false;
    }

    //勾选框，是否记住账号
    public void saveIsRememberPass(boolean isRemember) {
        // Only the current mode's flag changes, and only in memory; it is persisted after a
        // successful login.
        switch (loginWay) {
            case LOGIN_MERCHANT:
                rememberMerchantPass = isRemember;
                break;
            case LOGIN_OPERATOR:
                rememberOperatorPass = isRemember;
                break;
            default:
                break;
        }
    }

    public void setView(LoginLogicView view) {
        this.view = view;
        // Passes this presenter's current interaction to loginLogicPresenter, so interaction must
        // already be set when setView is called.
        loginLogicPresenter.setInteraction(interaction);
    }

    public void login(String account, String uid, String password, boolean isPwdEncrypted) {
        // Checks run in the order account, operator id, password, and stop at the first empty
        // field. The operator id is required only when loginWay is LOGIN_OPERATOR. Example: an
        // empty account with an empty password reports only the username error.
        if (TextUtils.isEmpty(account)) {
            view.setUsernameError();
            return;
        }

        if (loginWay == LOGIN_OPERATOR && TextUtils.isEmpty(uid)) {
            view.setOpUidError(context.getString(R.string.opuid_error));
            return;
        }

        if (TextUtils.isEmpty(password)) {
            view.setPasswordError();
            return;
        }

        view.showLoading(context.getString(R.string.longining_please_wait));
        // A new listener is set for each attempt before login is called. This routes the result to
        // the inner class, which reads this presenter's loginWay and remember flags.
        loginLogicPresenter.setLoginListener(new LoginResultListener());
        loginLogicPresenter.login(account, uid, password, isPwdEncrypted);
    }

    public final void clickContactService() {
        NearStatistic.onSdkEvent(context, "SIGNUP_POPUP_CONTACT");
        String url = "http://support.example/contact";
        interaction.startNearActivity(WebActivity.getIntent(context, url, "", true));
    }

    public void clickIKnow() {
        NearStatistic.onSdkEvent(context, "SIGNUP_POPUP_KNOW");
    }

    /**
     * 获取缓存的账号密码保存到内存中
     */
    public final void restoreCachedAccounts() {

        // Reads the cached merchant accounts with getCachedAccount(false), and the first entry
        // wins. When that list is null or empty, the username and Base64-decoded password saved in
        // SpManager are copied into the existing merchantAccount instead. The flatMap then chains
        // getCachedAccount(true), whose first entry becomes operatorAccount in onNext.
        Subscription subscription = userDataRepository.getCachedAccount(false)
                .flatMap(new Func1<List<SimpleAccountInfo>, Observable<List<SimpleAccountInfo>>>() {
                    @Override
                    public Observable<List<SimpleAccountInfo>> call(List<SimpleAccountInfo> accounts) {
                        //缓存获取结果，不为空则显示上次登陆的账号密码
                        if (accounts != null && accounts.size() > 0) {
                            merchantAccount = accounts.get(0);
                        } else {
                            //缓存为空则读取保存在sharedpreference 中上次的账号密码
                            String username = spManager.getString("username", "");
                            String password = SecurityUtil.decryptBase64(spManager.getString("encrpt", ""));
                            merchantAccount.setUserName(username);
                            merchantAccount.setPassWord(password);
                        }
                        Timber.d("cached merchant account is %s", merchantAccount);
                        return userDataRepository.getCachedAccount(true);
                    }
                })
                .compose(executorTransformer.<List<SimpleAccountInfo>>transformer())
                .subscribe(new DefaultSubscriber<List<SimpleAccountInfo>>(context) {
                    @Override
                    public void onFinally() {
                        super.onFinally();
                        // Any stored value other than LOGIN_MERCHANT opens the operator form,
                        // including LOGIN_OPERATOR or an unknown number. With nothing stored, the
                        // default LOGIN_MERCHANT opens the merchant form. The chosen click method
                        // then renders the restored account.
                        switch (spManager.getInt("last_login_way", LOGIN_MERCHANT)) {
                            case LOGIN_MERCHANT:
                                clickMerchantLogin();
                                break;
                            case LOGIN_OPERATOR:
                            default:
                                clickOperatorLogin();
                                break;
                        }
                    }

                    @Override
                    public void onNext(List<SimpleAccountInfo> accounts) {
                        super.onNext(accounts);

                        if (accounts != null && accounts.size() > 0) {
                            // A null or empty operator list leaves operatorAccount unchanged.
                            operatorAccount = accounts.get(0);
                        }

                        Timber.d("cached operator account is %s", operatorAccount);
                    }
                });
        addSubscription(subscription);
    }

    public class LoginResultListener implements LoginLogicPresenter.LoginListener {

        @Override
        public void onError(Throwable throwable) {
            view.hideLoading();
            // Only NearNetWorkException carries an error code. Codes 2102 and 2520 get their own
            // dialogs, while other codes and all other throwables go to view.onFailed with the
            // message.
            if (throwable instanceof NearNetWorkException) {
                NearNetWorkException netWorkException = (NearNetWorkException) throwable;
                String failCode = netWorkException.getErrorCode();
                if ("2102".equals(failCode)) {
                    // For 2102, the main package shows a two-button dialog: confirm opens the
                    // contact page through clickContactService, and cancel records the event
                    // through clickIKnow. Other packages get view.showLoginFailDialog instead.
                    if (ApkUtil.isPackageMain(context)) {
                        interaction.showNormalDialog("", throwable.getMessage(), context.getString(R.string.contact_us_title),
                                context.getString(R.string.i_know_it), new DoubleBtnConfirmDialog.DoubleBtnClickListener() {
                                    @Override
                                    public void onConfirm() {
                                        clickContactService();
                                    }

                                    @Override
                                    public void onCancel() {
                                        clickIKnow();
                                    }
                                });
                    } else {
                        view.showLoginFailDialog(throwable.getMessage());
                    }
                } else if ("2520".equals(failCode)) {
                    // For 2520, the message is followed by a blank line and the value from
                    // DeviceUtil.getAccountBindDeviceId, shown centered. Confirm copies that same
                    // value to the clipboard when the clipboard service exists.
                    interaction.showNormalDialog("", throwable.getMessage()+"\n\n"+DeviceUtil.getAccountBindDeviceId(context), Gravity.CENTER,
                            context.getString(R.string.device_id_copy), context.getString(R.string.text_cancel), new DoubleBtnConfirmDialog.DoubleBtnClickListener() {
                                @Override
                                public void onConfirm() {
                                    ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                                    if(clipboard != null){
                                        ClipData clipData = ClipData.newPlainText("Text", DeviceUtil.getAccountBindDeviceId(context));
                                        clipboard.setPrimaryClip(clipData);
                                    }

                                    view.showToast(context.getString(R.string.device_id_copied));
                                }

                                @Override
                                public void onCancel() {

                                }
                            });
                } else {
                    view.onFailed(netWorkException.getMessage());
                }
            } else {
                view.onFailed(throwable.getMessage());
            }
        }

        @Override
        public void onFinally() {
            view.hideLoading();
        }

        @Override
        public void onNext(UserLoginEntity userLoginEntity) {
            // The mode is saved first, so the next restoreCachedAccounts reopens this form. The
            // remember flags are persisted only here, so checkbox changes made without a
            // successful login are not kept.
            spManager.save("last_login_way", loginWay);
            navigateToMainScreen();
            spManager.save("remember_pass_checked", rememberMerchantPass);
            spManager.save("operator_remember_pw_checked", rememberOperatorPass);
        }
    }
}
