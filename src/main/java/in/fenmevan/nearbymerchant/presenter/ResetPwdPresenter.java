/*
 * Resets the password of the signed-in merchant, then logs in again with the new password.
 * resetPwd validates the two inputs, shows loading and subscribes to the repository reset call
 * through the transformer. On success, ResetPasswordSubscriber calls loginWithPassword, which logs
 * in as the cached user name through LoginLogicPresenter with ResetLoginListener attached. That
 * listener closes the screen on success or opens the login screen on failure. setView must be
 * called before resetPwd, and create and destroy are forwarded so the login presenter's lifecycle
 * follows this one.
 */
package in.fenmevan.nearbymerchant.presenter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.cyrabex.essential.manager.SpManager;
import com.cyrabex.essential.reactive.ExecutorTransformer;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.data.cache.UserCache;
import in.fenmevan.nearbymerchant.data.entity.UserLoginEntity;
import in.fenmevan.nearbymerchant.data.entity.wrapper.ResponseDataWrapper;
import in.fenmevan.nearbymerchant.data.repository.UserDataRepository;
import in.fenmevan.nearbymerchant.presenter.login.LoginLogicPresenter;
import in.fenmevan.nearbymerchant.ui.BaseActivity;
import in.fenmevan.nearbymerchant.ui.activity.LoginActivity;
import in.fenmevan.nearbymerchant.view.ResetPwdView;

import javax.inject.Inject;

public class ResetPwdPresenter extends BasePresenter {

    public ResetPwdView view;
    public Context context;
    public ExecutorTransformer transformer;
    public UserDataRepository userRepository;
    public LoginLogicPresenter loginPresenter;
    public SpManager spManager;

    @Inject
    public ResetPwdPresenter(Context context, ExecutorTransformer transformer,
                             UserDataRepository userRepository, LoginLogicPresenter loginPresenter) {
        this.context = context;
        this.transformer = transformer;
        this.userRepository = userRepository;
        this.loginPresenter = loginPresenter;
        spManager = SpManager.getInstance(context);
    }

    @Override
    public void create() {
        super.create();
        // The login presenter is created after this one, so it is ready before a successful reset
        // triggers a login.
        loginPresenter.create();
    }

    @Override
    public void destroy() {
        super.destroy();
        loginPresenter.destroy();
    }

    public final void loginWithPassword(String password) {
        // A fresh listener is attached before every login so the result comes back to this screen.
        loginPresenter.setLoginListener(new ResetLoginListener());
        loginPresenter.login(UserCache.getInstance(context).getUserName(), password, true);
    }

    /**
     * Returns false and shows a toast on the first failed rule: an empty field, then a mismatch,
     * then a length under 6. For example, "abc12" typed twice fails only the length rule, while
     * "abc123" twice passes.
     */
    public final boolean validatePasswords(String password, String confirmPwd) {
        if (TextUtils.isEmpty(password) || TextUtils.isEmpty(confirmPwd)) {
            view.showToast(context.getString(R.string.password_error));
            return false;
        }

        if (!password.equals(confirmPwd)) {
            view.showToast(context.getString(R.string.password_not_same));
            return false;
        }

        if (password.length() < 6) {
            view.showToast(context.getString(R.string.hint_please_enter_correct_password));
            return false;
        }

        return true;
    }

    public void resetPwd(String password, String confirmPwd) {
        if (!validatePasswords(password, confirmPwd)) {
            return;
        }

        view.showLoading();
        // Loading stays visible after a successful reset and is hidden later by the login
        // listener.
        addSubscription(userRepository.resetPwd("change", "mchnt", password)
                .compose(transformer.transformer())
                .subscribe(new ResetPasswordSubscriber(context, password)));
    }

    public void setView(ResetPwdView view) {
        this.view = view;
    }

    /**
     * Keeps the new password so that a successful reset can log in with it.
     */
    public class ResetPasswordSubscriber extends DefaultSubscriber<ResponseDataWrapper> {

        public String password;

        public ResetPasswordSubscriber(Context context, String password) {
            super(context);
            this.password = password;
        }

        @Override
        public void onNext(ResponseDataWrapper rdw) {
            super.onNext(rdw);
            loginWithPassword(password);
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            view.showError(e.getMessage());
            // Loading is hidden here because no login follows a failed reset.
            view.hideLoading();
        }
    }

    public class ResetLoginListener implements LoginLogicPresenter.LoginListener {

        @Override
        public void onNext(UserLoginEntity loginEntity) {
            // After the automatic login succeeds, the remember_pass_checked preference is set to
            // false before this screen closes.
            spManager.save("remember_pass_checked", false);
            interaction.finishActivity();
        }

        @Override
        public void onError(Throwable e) {
            view.showToast(context.getString(R.string.presenter_auto_login_fail_please_login_manual));
            Intent intent = new Intent(context, LoginActivity.class);
            interaction.startNearActivity(intent);
            // Opens the login screen for a manual login and hands RESULT_FINISH back to the
            // caller before closing.
            interaction.setActivityResult(BaseActivity.RESULT_FINISH, null);
            interaction.finishActivity();
        }

        @Override
        public void onFinally() {
            // Hides the loading indicator that resetPwd showed.
            view.hideLoading();
        }
    }
};
