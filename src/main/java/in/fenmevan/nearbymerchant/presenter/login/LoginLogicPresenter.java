/*
 * Drives the login flow and stores its outcome. Every login overload ends in the five-argument
 * login, which reads the LOGIN_STRATEGY_TAG manifest value, lets LoginStrategyFactory pick a
 * strategy, and subscribes LoginResultSubscriber to the result. On success that subscriber encodes
 * the password, runs saveLoginInfo (flags, user cache, statistics, printer binding, push token),
 * configures the payment manager on one device type, and then notifies the LoginListener; errors
 * and completion go to the same listener. Every subscription goes through addSubscription and the
 * shared ExecutorTransformer.
 */
package in.fenmevan.nearbymerchant.presenter.login;

import android.content.Context;
import android.text.TextUtils;

import com.cyrabex.essential.manager.SpManager;
import com.cyrabex.essential.reactive.ExecutorTransformer;
import com.cyrabex.essential.utils.ApkUtil;
import com.cyrabex.essential.utils.DeviceUtil;
import com.cyrabex.essential.utils.SecurityUtil;
import com.telnora.lib.trade.init.callback.InitCallBack;

import in.fenmevan.nearbymerchant.app.MerchantEnvironment;
import in.fenmevan.nearbymerchant.common.log.CyrabexLogLibrary;
import in.fenmevan.nearbymerchant.data.cache.UserCache;
import in.fenmevan.nearbymerchant.data.common.SpKey;
import in.fenmevan.nearbymerchant.data.entity.UserLoginEntity;
import in.fenmevan.nearbymerchant.data.repository.PrinterDataRepository;
import in.fenmevan.nearbymerchant.data.repository.UserDataRepository;
import in.fenmevan.nearbymerchant.manager.NearStatistic;
import in.fenmevan.nearbymerchant.presenter.BasePresenter;
import in.fenmevan.nearbymerchant.presenter.DefaultSubscriber;
import in.fenmevan.nearbymerchant.utils.SettingConfigUtils;

import javax.inject.Inject;

import rx.Observable;

import timber.log.Timber;

public class LoginLogicPresenter extends BasePresenter {

    public Context context;
    public UserDataRepository userRepository;
    public PrinterDataRepository printerRepository;
    public ExecutorTransformer transformer;
    /**
     * Called from every LoginResultSubscriber callback with no null check, so setLoginListener
     * must run before a login result arrives.
     */
    public LoginListener loginListener;
    public LoginStrategyFactory strategyFactory;

    public void setLoginListener(LoginListener loginListener) {

        this.loginListener = loginListener;
    }

    @Inject
    public LoginLogicPresenter(Context context, UserDataRepository userDataRepository, PrinterDataRepository printerDataRepository, LoginStrategyFactory strategyFactory, ExecutorTransformer transformer) {

        this.context = context;
        userRepository = userDataRepository;
        printerRepository = printerDataRepository;
        this.transformer = transformer;
        this.strategyFactory = strategyFactory;
    }

    /**
     * Convenience overloads that default to two retries; this one also passes a null operator id.
     */
    public void login(String userName, String password, boolean isAutoLogin) {

        login(userName, null, password, isAutoLogin, 2);
    }

    public void login(String userName, String opUid, String password, boolean isAutoLogin) {

        login(userName, opUid, password, isAutoLogin, 2);
    }

    /**
     * Logs in again as an auto-login with the cached user name, password and operator id. If the
     * name or password is empty it only logs an error, which shows whether a password exists but
     * never its value.
     */
    public void reLogin(int retryTimes) {

        UserCache userCache = UserCache.getInstance(context);
        String userName = userCache.getUserName();
        String password = userCache.getPassword();
        String operatorId = userCache.getOpId();
        if (!TextUtils.isEmpty(userName) && !TextUtils.isEmpty(password)) {

            login(userName, operatorId, password, true, retryTimes);
        } else {

            Timber.e("Fail to login again, because the user name is %s, password is %s.", userName, TextUtils.isEmpty(password) ? "empty" : "set");
        }
    }

    public void login(String userName, String opUid, String password, boolean isAutoLogin, int retryTimes) {

        // Wrapping the meta value in Observable.just lets the strategy be picked inside the
        // stream, so its creation and any failure pass through the same transformer and
        // subscriber.
        addSubscription(Observable.just(ApkUtil.getMetaValue(context, "LOGIN_STRATEGY_TAG"))
                        .flatMap(strageyTag -> loginWithStrategy(userName, opUid, password, isAutoLogin, retryTimes, strageyTag))
                        .compose(transformer.transformer())
                        .subscribe(new LoginResultSubscriber(context, password))
        );
    }

    private Observable<UserLoginEntity> loginWithStrategy(String userName, String opUid, String password, boolean isAutoLogin, int retryTimes, String strategyTag) {

        LoginStrategy strategy = strategyFactory.createStrategy(strategyTag);
        return strategy.login(userName, opUid, password, isAutoLogin, retryTimes);
    }

    /**
     * is_bpgroup 1 stores true and 0 stores false, while any other value leaves the stored joint
     * flag as it was. is_qf_group, by contrast, is true only for 1 and false for everything else.
     */
    public final void saveLoginInfo(UserLoginEntity entity) {

        if (entity.getIs_bpgroup() == 1) {

            SpManager.getInstance(context).save(SpKey.BOOLEAN_IS_JOINT, true);
        } else if (entity.getIs_bpgroup() == 0) {

            SpManager.getInstance(context).save(SpKey.BOOLEAN_IS_JOINT, false);
        }

        if (entity.getIs_qfgroup() == 1) {
            SpManager.getInstance(context).save("is_qf_group", true);
        } else {
            SpManager.getInstance(context).save("is_qf_group", false);
        }

        // The user is cached before the statistics call because the user id is read back from the
        // cache, not from the entity.
        UserCache userCache = UserCache.getInstance(context);
        userCache.cacheUser(entity);
        NearStatistic.setUserId(context, userCache.getUserId());
        CyrabexLogLibrary.getInstance().addExtraParam("user_id", String.valueOf(entity.getUserid()));
        bindPrinter(entity);
        // Push token registration and printer binding run as separate subscriptions; their results
        // go to DefaultSubscriber and do not change the login outcome.
        addSubscription(userRepository.pushTokenSet(false)
                .compose(transformer.transformer())
                .subscribe(new DefaultSubscriber<>(context)));
    }

    /**
     * Skips binding when print support is off. A missing shop info or a null shop name both become
     * an empty string, so the repository never receives a null name.
     */
    public final void bindPrinter(UserLoginEntity entity) {

        if (!SettingConfigUtils.isSupportPrint(context)) {

            return;
        }

        String deviceId = DeviceUtil.getAccountBindDeviceId(context);
        String shopName = "";
        if (entity.getShop_info() != null) {

            shopName = entity.getShop_info().getShopname();
        }

        if (shopName == null) {

            shopName = "";
        }

        addSubscription(printerRepository.bindSunmiAndBtPrinter(deviceId, shopName, "")
                .compose(transformer.transformer())
                .subscribe(new DefaultSubscriber<>(context)));
    }

    public class LoginResultSubscriber extends DefaultSubscriber<UserLoginEntity> {

        public String password;

        public LoginResultSubscriber(Context context, String password) {
            super(context);
            this.password = password;
        }

        @Override
        public void onNext(UserLoginEntity userLoginEntity) {
            super.onNext(userLoginEntity);
            // The encoded password is set before saveLoginInfo so the entity cached there carries
            // it.
            userLoginEntity.setPasswdEncoded(SecurityUtil.encryptBase64(password));
            saveLoginInfo(userLoginEntity);

            if (DeviceUtil.isA8posCnDevice()) {

                String operatorId;
                UserLoginEntity.OperatorInfo operatorInfo = userLoginEntity.getOpinfo();
                // Falls back to operator id "0" when the response has no operator info or an empty
                // opuid.
                if (operatorInfo != null && !TextUtils.isEmpty(operatorInfo.opuid))
                    operatorId = operatorInfo.opuid;
                else
                    operatorId = "0";

                MerchantEnvironment.configCyrabexManager(
                        String.valueOf(userLoginEntity.getUserid()),
                        userLoginEntity.getSessionid(),
                        operatorId,
                        userLoginEntity.getTerminalids(),
                        new InitCallBack() {
                            @Override
                            public void onFailure(String respcd, String respMsg) {
                                Timber.e("qfpaysdk config failed, error code is %s, error msg is %s", respcd, respMsg);
                            }

                            @Override
                            public void onSuccess(String s) {
                                Timber.i("qfpaysdk config suc, msg is %s", s);
                            }
                        });
            }
            // The listener is told last, after all the storage and setup above has run.
            loginListener.onNext(userLoginEntity);
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            loginListener.onError(e);
        }

        @Override
        public void onFinally() {
            super.onFinally();
            loginListener.onFinally();
        }
    }

    public interface LoginListener {

        void onNext(UserLoginEntity entity);

        void onError(Throwable e);

        void onFinally();
    }
}
