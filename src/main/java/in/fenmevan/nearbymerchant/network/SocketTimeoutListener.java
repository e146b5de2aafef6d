/*
 * Counts socket connect timeouts reported through the OkHttp connect handler and asks the login
 * presenter to log in again once more than FAIL_LIMIT timeouts arrive with no successful connect
 * in between. onConnect resets the counter, and onConnectTimeout raises it and checks the limit.
 * While isReloginInProgress is set, timeouts are logged but neither counted nor acted on. The
 * ReLoginListener registered in the constructor clears that flag when the relogin reports next,
 * error or finally, and a successful relogin also initializes the push client again.
 */
package in.fenmevan.nearbymerchant.network;

import android.content.Context;

import com.cyrabex.essential.network.OkHttpConnectHandler;

import in.fenmevan.nearbymerchant.data.common.ConstUrl;
import in.fenmevan.nearbymerchant.data.entity.UserLoginEntity;
import in.fenmevan.nearbymerchant.presenter.login.LoginLogicPresenter;
import in.fenmevan.nearbymerchant.service.QFPushIntentService;

import javax.inject.Inject;

import cyrabex.pushlibrary.QFPushManager;

import timber.log.Timber;

/**
 * 专门处理Socket超时策略与动作
 */
public class SocketTimeoutListener implements OkHttpConnectHandler.SocketTimeoutListener {
    /**
     * The check below is strictly greater than, so with 3 the fourth timeout in a row starts the
     * relogin.
     */
    private static final int FAIL_LIMIT = 3;

    /**
     * Volatile because onConnect writes it outside the lock that onConnectTimeout holds.
     */
    public volatile int timeoutCount = 0;
    public volatile boolean isReloginInProgress = false;
    public LoginLogicPresenter loginPresenter;

    @Inject
    public SocketTimeoutListener(Context context, LoginLogicPresenter presenter) {
        loginPresenter = presenter;
        // Registering here routes the relogin outcome back to this instance, and that is the only
        // place where isReloginInProgress is cleared.
        loginPresenter.setLoginListener(new ReLoginListener(context));
    }

    @Override
    public void onConnect(String host) {
        timeoutCount = 0;
    }

    @Override
    public synchronized void onConnectTimeout(String host) {
        Timber.e("Timeout happened when connect to '%s'", host);
        // The counter is not reset during or after a relogin, only by onConnect. For example, if
        // it reached 4 and no connect succeeds, the next timeout after the flag clears makes it 5
        // and starts another relogin at once.
        if (isReloginInProgress) {
            return;
        }

        timeoutCount++;
        if (timeoutCount > FAIL_LIMIT) {
            Timber.i("The record timeout count(%d) is greater than %d, start login again.", timeoutCount,
                     FAIL_LIMIT);

            isReloginInProgress = true;
            // The flag is set before the call, so a timeout reported while reLogin runs returns
            // early.
            loginPresenter.reLogin(0);
        }
    }

    public class ReLoginListener implements LoginLogicPresenter.LoginListener {
        public Context context;

        public ReLoginListener(Context context) {
            this.context = context;
        }

        @Override
        public void onNext(UserLoginEntity userLoginEntity) {
            isReloginInProgress = false;

            //Re-create the push client
            QFPushManager.init(context, ConstUrl.getPushUrl(context), QFPushIntentService.class);
        }

        @Override
        public void onError(Throwable e) {
            isReloginInProgress = false;
        }

        @Override
        public void onFinally() {
            isReloginInProgress = false;
        }
    }
}
