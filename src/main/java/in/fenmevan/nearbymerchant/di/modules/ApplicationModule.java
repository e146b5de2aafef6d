/*
 * Builds the app-wide objects: data repositories, print helpers, a database session, an executor
 * transformer, a user cache, and upload and preference managers. Each is built from the
 * Application passed to the constructor. Every provider except provideSpManager and
 * provideUploadManager is @Singleton, so a component built from this module makes each of those
 * once and reuses it. Nine repository providers return a mock implementation instead of the real
 * one when ConstValue.MOCK_MODE is true. Dagger cannot construct this module itself, so it must be
 * created with the Application before the component is built.
 */
package in.fenmevan.nearbymerchant.di.modules;

import android.app.Application;
import android.content.Context;

import com.cyrabex.essential.manager.SpManager;
import com.cyrabex.essential.reactive.AsyncExecutorTransformer;
import com.cyrabex.essential.reactive.ExecutorTransformer;

import dagger.Provides;

import in.fenmevan.nearbymerchant.app.MerchantEnvironment;
import in.fenmevan.nearbymerchant.data.cache.UserCache;
import in.fenmevan.nearbymerchant.data.common.ConstValue;
import in.fenmevan.nearbymerchant.data.database.DaoSession;
import in.fenmevan.nearbymerchant.data.database.DbProvider;
import in.fenmevan.nearbymerchant.data.repository.CouponActivityDataRepo;
import in.fenmevan.nearbymerchant.data.repository.EnvironmentDataRepo;
import in.fenmevan.nearbymerchant.data.repository.GoodsManageDataRepo;
import in.fenmevan.nearbymerchant.data.repository.HybridUpdateDataRepo;
import in.fenmevan.nearbymerchant.data.repository.ManageRepository;
import in.fenmevan.nearbymerchant.data.repository.MemberManagerDataRepo;
import in.fenmevan.nearbymerchant.data.repository.MemberNotifyRepo;
import in.fenmevan.nearbymerchant.data.repository.MessageDataRepository;
import in.fenmevan.nearbymerchant.data.repository.OperatorDataRepo;
import in.fenmevan.nearbymerchant.data.repository.PayDataRepository;
import in.fenmevan.nearbymerchant.data.repository.PrinterDataRepository;
import in.fenmevan.nearbymerchant.data.repository.SwipeCardTradeRepository;
import in.fenmevan.nearbymerchant.data.repository.UserDataRepository;
import in.fenmevan.nearbymerchant.data.repository.iml.CouponActivityDataRepoIml;
import in.fenmevan.nearbymerchant.data.repository.iml.EnvironmentDataRepoIml;
import in.fenmevan.nearbymerchant.data.repository.iml.GoodsManageRepoIml;
import in.fenmevan.nearbymerchant.data.repository.iml.HybridUpdateDataRepoIml;
import in.fenmevan.nearbymerchant.data.repository.iml.ManageDataRepositoryIml;
import in.fenmevan.nearbymerchant.data.repository.iml.MemberManagerRepoIml;
import in.fenmevan.nearbymerchant.data.repository.iml.MemberNotifyRepoImp;
import in.fenmevan.nearbymerchant.data.repository.iml.MessageDataRepositoryIml;
import in.fenmevan.nearbymerchant.data.repository.iml.OperatorDatRepoIml;
import in.fenmevan.nearbymerchant.data.repository.iml.PayDataRepositoryIml;
import in.fenmevan.nearbymerchant.data.repository.iml.PrinterDataRepositoryIml;
import in.fenmevan.nearbymerchant.data.repository.iml.SwipeCardTradeRepositoryImpl;
import in.fenmevan.nearbymerchant.data.repository.iml.UserDataRepositoryIml;
import in.fenmevan.nearbymerchant.data.repository.mock.GoodsManageRepoMock;
import in.fenmevan.nearbymerchant.data.repository.mock.HybridUpdateDataRepoMock;
import in.fenmevan.nearbymerchant.data.repository.mock.MemberManagerRepoMock;
import in.fenmevan.nearbymerchant.data.repository.mock.MemberNotifyRepoMock;
import in.fenmevan.nearbymerchant.data.repository.mock.MessageDataRepoMock;
import in.fenmevan.nearbymerchant.data.repository.mock.OperatorDataRepoMock;
import in.fenmevan.nearbymerchant.data.repository.mock.PayDataRepositoryMock;
import in.fenmevan.nearbymerchant.data.repository.mock.PrinterDataRepositoryMock;
import in.fenmevan.nearbymerchant.data.repository.mock.UserDataRepositoryMock;
import in.fenmevan.nearbymerchant.presenter.StateChangeListenerManager;
import in.fenmevan.nearbymerchant.presenter.TradeSumPrintHelper;
import in.fenmevan.nearbymerchant.trade.presenter.PreAuthPrintHelper;
import in.fenmevan.nearbymerchant.trade.presenter.TradePrintHelper;
import in.fenmevan.nearbymerchant.trade.presenter.TradeStatPrintHelper;
import in.fenmevan.nearbymerchant.trade.presenter.crypto.CryptoPrintHelper;
import in.fenmevan.nearbymerchant.upload.UploadManager;

import javax.inject.Singleton;

@dagger.Module
public class ApplicationModule {
    /**
     * The Application that every repository and helper here is built from; provideContext hands
     * out this same object.
     */
    public final Application application;

    public ApplicationModule(Application application) {
        this.application = application;
    }

    @Provides
    @Singleton
    public CouponActivityDataRepo provideCouponDataRepo() {
        // There is no MOCK_MODE branch, so the real coupon repository is returned even in mock
        // mode, unlike the mock-switching providers below.
        return new CouponActivityDataRepoIml(application);
    }

    @Provides
    @Singleton
    public CryptoPrintHelper provideCryptoPrintHelper() {
        // The print helpers take no constructor arguments; @Singleton makes each one a single
        // shared instance per component.
        return new CryptoPrintHelper();
    }

    @Provides
    @Singleton
    public DaoSession provideDaoSession() {
        // Passes the application context, not an Activity, so the session is not tied to any
        // screen's lifetime; @Singleton keeps one session per component.
        return DbProvider.getDaoSession(application.getApplicationContext());
    }

    @Provides
    @Singleton
    public EnvironmentDataRepo provideEnvironmentDataRepo() {
        return new EnvironmentDataRepoIml(application);
    }

    @Provides
    @Singleton
    public ExecutorTransformer provideExecutorTransformer() {
        // Callers depend only on ExecutorTransformer, so changing the implementation here changes
        // threading for every consumer at once.
        return new AsyncExecutorTransformer();
    }

    @Provides
    @Singleton
    public GoodsManageDataRepo provideGoodsManageDataRepo() {
        // MOCK_MODE is read only on the first request. With @Singleton the component caches
        // whichever repository was built, so changing the flag afterwards has no effect until a
        // new component is created.
        if (ConstValue.MOCK_MODE) {
            return new GoodsManageRepoMock();
        }
        return new GoodsManageRepoIml(application);
    }

    @Provides
    @Singleton
    public HybridUpdateDataRepo provideHybridUpdateDataRepo() {
        if (ConstValue.MOCK_MODE) {
            return new HybridUpdateDataRepoMock();
        }
        return new HybridUpdateDataRepoIml(application);
    }

    @Provides
    @Singleton
    public ManageRepository provideManageRepository() {
        // Like the coupon, environment and swipe-card repositories, this one has no mock
        // alternative.
        return new ManageDataRepositoryIml(application);
    }

    @Provides
    @Singleton
    public MemberManagerDataRepo provideMemberManagerDataRepo() {
        if (ConstValue.MOCK_MODE) {
            return new MemberManagerRepoMock();
        }
        return new MemberManagerRepoIml(application);
    }

    @Provides
    @Singleton
    public MemberNotifyRepo provideMemberNotifyRepo() {
        if (ConstValue.MOCK_MODE) {
            return new MemberNotifyRepoMock();
        }
        return new MemberNotifyRepoImp(application);
    }

    @Provides
    @Singleton
    public MerchantEnvironment provideMerchantEnvironment() {
        // Built once from the application and shared by every injection point in the component.
        return new MerchantEnvironment(application);
    }

    @Provides
    @Singleton
    public MessageDataRepository provideMessageDataRepository() {
        if (ConstValue.MOCK_MODE) {
            return new MessageDataRepoMock();
        }
        return new MessageDataRepositoryIml(application);
    }

    @Provides
    @Singleton
    public OperatorDataRepo provideOperatorDataRepo() {
        if (ConstValue.MOCK_MODE) {
            return new OperatorDataRepoMock();
        }

        return new OperatorDatRepoIml(application);
    }

    @Provides
    @Singleton
    public StateChangeListenerManager provideStateChangeListenerManager() {
        // Because it is a singleton, listeners registered through one injected manager are seen at
        // every other injection point of the same component.
        return new StateChangeListenerManager();
    }

    @Provides
    @Singleton
    public PreAuthPrintHelper providePreAuthPrintHelper() {
        return new PreAuthPrintHelper();
    }

    @Provides
    @Singleton
    public PrinterDataRepository providePrinterDataRepository() {
        if (ConstValue.MOCK_MODE) {
            return new PrinterDataRepositoryMock();
        }
        return new PrinterDataRepositoryIml(application);
    }

    @Provides
    @Singleton
    public PayDataRepository providePayDataRepository() {
        if (ConstValue.MOCK_MODE) {
            return new PayDataRepositoryMock();
        }
        return new PayDataRepositoryIml(application);
    }

    @Provides
    public SpManager provideSpManager() {
        return new SpManager(application);
    }

    @Provides
    @Singleton
    public SwipeCardTradeRepository provideSwipeCardTradeRepository() {
        return new SwipeCardTradeRepositoryImpl(application);
    }

    @Provides
    @Singleton
    public TradePrintHelper provideTradePrintHelper() {
        return new TradePrintHelper();
    }

    @Provides
    @Singleton
    public TradeStatPrintHelper provideTradeStatPrintHelper() {
        return new TradeStatPrintHelper();
    }

    @Provides
    @Singleton
    public TradeSumPrintHelper provideTradeSumPrintHelper() {
        return new TradeSumPrintHelper();
    }

    @Provides
    public UploadManager provideUploadManager() {
        return new UploadManager(application);
    }

    @Provides
    @Singleton
    public UserCache provideUserCache() {
        // UserCache.getInstance is itself a static accessor; @Singleton also caches its first
        // result inside the component.
        return UserCache.getInstance(application);
    }

    @Provides
    @Singleton
    public UserDataRepository provideUserDataRepository() {
        // Nine providers switch on MOCK_MODE this way: goods, hybrid update, member manager,
        // member notify, message, operator, printer, pay and user data.
        if (ConstValue.MOCK_MODE) {
            return new UserDataRepositoryMock();
        }
        return new UserDataRepositoryIml(application);
    }

    @Provides
    @Singleton
    public Context provideContext() {
        // The Context binding is always the Application itself, never an Activity, so code that
        // injects Context gets an object that lives as long as the process.
        return application;
    }
}
