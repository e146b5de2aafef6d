/*
 * Implements QFApi by building a network and data stack once in the constructor and then handing
 * each call to one of two interactors. The constructor sets the logging config, adds a signing
 * interceptor and a LANG header to the cookie store, and creates a service factory on Config's
 * server domain. That factory yields the trade and user services, which feed a DataRepository and
 * a TradeRemoteSource, and those in turn feed UserInteractor and TradeInteractor. Trade methods
 * pass their arguments unchanged to TradeInteractor, and user methods go to UserInteractor.
 */
package com.cyrabex.qtsdk.openapi;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cyrabex.qtsdk.core.interactor.trade.TradeInteractor;
import com.cyrabex.qtsdk.core.interactor.user.UserInteractor;
import com.cyrabex.qtsdk.core.util.Logger2;
import com.cyrabex.qtsdk.ssl.HeaderEntry;
import com.cyrabex.qtsdk.data.net.api.ApiServiceFactory;
import com.cyrabex.qtsdk.data.net.api.service.TradeService;
import com.cyrabex.qtsdk.data.net.api.service.UserService;
import com.cyrabex.qtsdk.net.http.CookieStore;
import com.cyrabex.qtsdk.net.http.SignInterceptor;
import com.cyrabex.qtsdk.data.repository.DataRepository;
import com.cyrabex.qtsdk.data.repository.QrcodeBuilder;
import com.cyrabex.qtsdk.data.repository.TradeRemoteSource;
import com.cyrabex.qtsdk.domain.repository.model.PayChannel;
import com.cyrabex.qtsdk.domain.repository.model.Transaction;
import com.cyrabex.qtsdk.domain.repository.model.User;
import com.cyrabex.qtsdk.ui.common.LogConfig2;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;

import java.util.List;
import java.util.Locale;

public final class QFApiV1 implements QFApi {

    /**
     * Both interactors are built on the same DataRepository, so user and trade calls work through
     * one data layer.
     */
    private final UserInteractor mUserInteractor;
    private final TradeInteractor mTradeInteractor;

    public QFApiV1(Context context) {
        // init config
        LogConfig2 config = LogConfig2.createConfig(false);
        // The logging config is set globally before any network component is built, and again each
        // time a QFApiV1 is constructed.
        Logger2.setConfig(config);
        // 初始化网络请求组件
        CookieStore cookieStore = CookieStore.getInstance();
        // The interceptor and header must be added before the factory below is created from this
        // cookie store.
        cookieStore.addInterceptor(new SignInterceptor(context));
        // The header is the language and the lower-cased country joined by a hyphen. en_US gives
        // "en-us", and a locale with no country gives just "en".
        String country = Locale.getDefault().getCountry();
        cookieStore.addHeader(new HeaderEntry("LANG", country.isEmpty() ? Locale.getDefault().getLanguage()
                : Locale.getDefault().getLanguage() + "-" + country.toLowerCase()));
        // The server domain is read once here and passed to the factory that creates both
        // services.
        ApiServiceFactory apiServiceFactory = new ApiServiceFactory(Config.getServerDomain(), cookieStore);

        // 初始化支付相关网络请求
        TradeService sealTradeService = apiServiceFactory.create(TradeService.class);
        // 初始化用户信息相关网络请求
        UserService userService = apiServiceFactory.create(UserService.class);
        // 构造数据层
        DataRepository dataRepository = new DataRepository(context, sealTradeService);

        // 构造远程数据层
        TradeRemoteSource tradeRemoteSource = new TradeRemoteSource(context, userService, dataRepository);
        // 构造用户交互层
        mUserInteractor = new UserInteractor(dataRepository);
        // 构造交易交互层
        mTradeInteractor = new TradeInteractor(tradeRemoteSource, dataRepository);
    }

    /**
     * Returns an untyped ObservableSource, which init casts to ObservableSource<User> inside its
     * flatMap.
     */
    private ObservableSource getUserSource(String token) {
        return mUserInteractor.getUserSource(token);
    }

    @Override
    public Observable<User> getCacheUser() {
        return mUserInteractor.getCacheUser();
    }

    /**
     * Exposes the same TradeInteractor that every trade method here delegates to.
     */
    @NonNull
    @Override
    public TradeInteractor getTradeInteractor() {
        return mTradeInteractor;
    }

    /**
     * Wrapping the token in Observable.just defers getUserSource until subscription, so nothing
     * runs when init is called, and each new subscription calls it again.
     */
    @Override
    public Observable<User> init(String token) {
        // map the token to the user source
        return Observable.just(token).flatMap(userToken -> (ObservableSource<User>) getUserSource(userToken));
    }

    /**
     * Yields the builder needed to open the payment window rather than a Transaction.
     */
    @Override
    public Observable<QrcodeBuilder> qrcodeTrade(long amount, @NonNull String description, @NonNull String dataExt) {
        return mTradeInteractor.qrcodeTrade(amount, description, dataExt);
    }

    @Override
    public Observable<Transaction> scanTrade(long amount, @NonNull String desc, @NonNull String dataExt,
                                             @NonNull String authCode) {
        return mTradeInteractor.scanTrade(amount, desc, dataExt, authCode);
    }

    @Override
    public Observable<Transaction> tradeClose(@NonNull String transNo, @NonNull long amount) {
        return mTradeInteractor.tradeClose(transNo, amount);
    }

    /**
     * dataExt comes first and transNo second, the same order CyraBexTradeManager.trade uses.
     */
    @Override
    public Observable<Transaction> tradeDetail(@Nullable String dataExt, @Nullable String transNo) {
        return mTradeInteractor.tradeDetail(dataExt, transNo);
    }

    @Override
    public Observable<List<Transaction>> tradeList(@Nullable String startDate, @Nullable String endDate) {
        return mTradeInteractor.tradeList(startDate, endDate);
    }

    /**
     * Takes the channel as a single String, while the overload below takes a List<PayChannel>;
     * CyraBexTradeManager calls only the list form.
     */
    @Override
    public Observable<List<Transaction>> tradeList(@Nullable String payChannel, @Nullable String startDate,
                                                   @Nullable String endDate, @Nullable String transStatus,
                                                   int pageSize, int pageNumber) {
        return mTradeInteractor.tradeList(payChannel, startDate, endDate, transStatus, pageSize, pageNumber);
    }

    @Override
    public Observable<List<Transaction>> tradeList(@Nullable List<PayChannel> channelList, @Nullable String startDate,
                                                   @Nullable String endDate, @Nullable String transStatus, int pageSize, int pageNumber) {
        return mTradeInteractor.tradeList(channelList, startDate, endDate, transStatus, pageSize, pageNumber);
    }

    /**
     * timeout and intervalMills go straight to the interactor; Config.getTradePollTimeout() is not
     * applied here.
     */
    @Override
    public Observable<Transaction> tradePoll(@NonNull String transNo, int timeout, int intervalMills) {
        return mTradeInteractor.tradePoll(transNo, timeout, intervalMills);
    }

    /**
     * Arguments run transNo, amount, dataExt; CyraBexTradeManager.refund takes dataExt first and
     * reorders them when calling this.
     */
    @Override
    public Observable<Transaction> tradeRefund(@NonNull String transNo, @NonNull long amount, @NonNull String dataExt) {
        return mTradeInteractor.tradeRefund(transNo, amount, dataExt);
    }

    @Override
    public Observable<Transaction> tradeReversal(@NonNull String transNo, @NonNull long amount) {
        return mTradeInteractor.tradeReversal(transNo, amount);
    }
}
