/*
 * Declares the app-wide Dagger component, a singleton-scoped graph built only from
 * ApplicationModule. Callers get the shared context, user cache, repositories, print helpers,
 * executors, database session and storage manager through no-argument provision methods. The
 * inject methods fill the fields of three app classes. DaggerApplicationComponent implements this
 * interface, and DaggerActivityComponent's builder requires an instance of it alongside its own
 * module.
 */
package in.fenmevan.nearbymerchant.di.components;

import android.content.Context;

import com.cyrabex.essential.manager.SpManager;
import com.cyrabex.essential.reactive.ExecutorTransformer;

import dagger.Component;

import in.fenmevan.nearbymerchant.app.MainProcessInitialization;
import in.fenmevan.nearbymerchant.app.MerchantApplication;
import in.fenmevan.nearbymerchant.app.MerchantEnvironment;
import in.fenmevan.nearbymerchant.data.cache.UserCache;
import in.fenmevan.nearbymerchant.data.database.DaoSession;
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
import in.fenmevan.nearbymerchant.di.modules.ApplicationModule;
import in.fenmevan.nearbymerchant.presenter.StateChangeListenerManager;
import in.fenmevan.nearbymerchant.presenter.TradeSumPrintHelper;
import in.fenmevan.nearbymerchant.trade.presenter.PreAuthPrintHelper;
import in.fenmevan.nearbymerchant.trade.presenter.TradePrintHelper;
import in.fenmevan.nearbymerchant.trade.presenter.TradeStatPrintHelper;
import in.fenmevan.nearbymerchant.trade.presenter.crypto.CryptoPrintHelper;
import in.fenmevan.nearbymerchant.ui.BaseActivity;
import in.fenmevan.nearbymerchant.upload.UploadManager;

import javax.inject.Singleton;

/**
 * Singleton scope lets module bindings marked with the same scope be built once and then shared
 * for the life of one component instance.
 */
@Singleton
@Component(modules = {ApplicationModule.class})
public interface ApplicationComponent {

    Context context();

    UserCache userCache();

    UserDataRepository userDataRepository();

    // The odd capitalisation is part of the method name, so the generated override must match it
    // exactly.
    ManageRepository manageDataREpository();

    EnvironmentDataRepo environmentDataRepository();

    MerchantEnvironment merchantEnvironment();

    PayDataRepository qposPayDataRepository();

    CouponActivityDataRepo couponActivityRepository();

    GoodsManageDataRepo goodsManageRepository();

    MessageDataRepository messageDataRepository();

    // The method name and the returned StateChangeListenerManager type differ; the return type
    // decides which binding Dagger supplies.
    StateChangeListenerManager outreachActCreateListenerManager();

    MemberManagerDataRepo memberManagerDataRepo();

    MemberNotifyRepo memberNotifyRepo();

    HybridUpdateDataRepo hybridUpdateDataRepo();

    OperatorDataRepo operatorDataRepo();

    // Callers fetch the shared ExecutorTransformer here instead of building their own.
    ExecutorTransformer executors();

    PrinterDataRepository printerDataRepository();

    DaoSession daoSession();

    TradePrintHelper tradePrintHelper();

    CryptoPrintHelper cryptoPrintHelper();

    PreAuthPrintHelper preAuthPrintHelper();

    TradeSumPrintHelper tradeSumPrintHelper();

    TradeStatPrintHelper tradeStatPrintHelper();

    SwipeCardTradeRepository swipeCardTradeRepository();

    UploadManager uploadManager();

    SpManager spUtil();

    // Each inject overload fills the injectable members of the instance passed in. In the
    // generated class only MainProcessInitialization gets a value, its MerchantEnvironment; the
    // MerchantApplication and BaseActivity overloads leave the argument unchanged.
    void inject(MerchantApplication merchantApplication);

    void inject(MainProcessInitialization mainProcessInitialization);

    void inject(BaseActivity baseActivity);
}
