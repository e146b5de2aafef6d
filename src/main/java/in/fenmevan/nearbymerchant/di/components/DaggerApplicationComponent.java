/*
 * Dagger-generated implementation of ApplicationComponent that turns ApplicationModule into a
 * cached object graph. The Builder accepts one non-null ApplicationModule; the constructor stores
 * it and calls initialize. initialize wraps the factory for each of twenty-four bindings in
 * DoubleCheck, so the first get() builds the object and every later get() returns that same
 * instance. The provision methods just read these providers, except uploadManager() and spUtil(),
 * which call the module on each request. Member injection sets only MainProcessInitialization's
 * MerchantEnvironment, and the other two inject overloads do nothing.
 */
package in.fenmevan.nearbymerchant.di.components;

import android.content.Context;

import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.cyrabex.essential.manager.SpManager;
import com.cyrabex.essential.reactive.ExecutorTransformer;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import in.fenmevan.nearbymerchant.app.MainProcessInitialization;
import in.fenmevan.nearbymerchant.app.MainProcessInitialization_MembersInjector;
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
import in.fenmevan.nearbymerchant.di.modules.ApplicationModule_ProvideApplicationContextFactory;
import in.fenmevan.nearbymerchant.di.modules.ApplicationModule_ProvideCouponDataRepositoryFactory;
import in.fenmevan.nearbymerchant.di.modules.ApplicationModule_ProvideCryptoPrintHelperFactory;
import in.fenmevan.nearbymerchant.di.modules.ApplicationModule_ProvideDaoSessionFactory;
import in.fenmevan.nearbymerchant.di.modules.ApplicationModule_ProvideEnvironmentDataRepositoryFactory;
import in.fenmevan.nearbymerchant.di.modules.ApplicationModule_ProvideExecutorsFactory;
import in.fenmevan.nearbymerchant.di.modules.ApplicationModule_ProvideGoodsManageDataRepositoryFactory;
import in.fenmevan.nearbymerchant.di.modules.ApplicationModule_ProvideHybridUpdateDataRepoFactory;
import in.fenmevan.nearbymerchant.di.modules.ApplicationModule_ProvideManageDataRepositoryFactory;
import in.fenmevan.nearbymerchant.di.modules.ApplicationModule_ProvideMemberManagerDataRepoFactory;
import in.fenmevan.nearbymerchant.di.modules.ApplicationModule_ProvideMemberNotifyRepoFactory;
import in.fenmevan.nearbymerchant.di.modules.ApplicationModule_ProvideMerchantEnvironmentFactory;
import in.fenmevan.nearbymerchant.di.modules.ApplicationModule_ProvideMessageDataRepositoryFactory;
import in.fenmevan.nearbymerchant.di.modules.ApplicationModule_ProvideOperatorDataRepoFactory;
import in.fenmevan.nearbymerchant.di.modules.ApplicationModule_ProvideOutreachActCreateListenerManagerFactory;
import in.fenmevan.nearbymerchant.di.modules.ApplicationModule_ProvidePreAuthPrintHelperFactory;
import in.fenmevan.nearbymerchant.di.modules.ApplicationModule_ProvidePrinterDataRepositoryFactory;
import in.fenmevan.nearbymerchant.di.modules.ApplicationModule_ProvideQposPayDataRepositoryFactory;
import in.fenmevan.nearbymerchant.di.modules.ApplicationModule_ProvideSpUtilFactory;
import in.fenmevan.nearbymerchant.di.modules.ApplicationModule_ProvideSwipeCardTradeRepositoryFactory;
import in.fenmevan.nearbymerchant.di.modules.ApplicationModule_ProvideTradePrintHelperFactory;
import in.fenmevan.nearbymerchant.di.modules.ApplicationModule_ProvideTradeStatPrintHelperFactory;
import in.fenmevan.nearbymerchant.di.modules.ApplicationModule_ProvideTradeSumPrintHelperFactory;
import in.fenmevan.nearbymerchant.di.modules.ApplicationModule_ProvideUploadManagerFactory;
import in.fenmevan.nearbymerchant.di.modules.ApplicationModule_ProvideUserCacheFactory;
import in.fenmevan.nearbymerchant.di.modules.ApplicationModule_ProvideUserDataRepositoryFactory;
import in.fenmevan.nearbymerchant.presenter.StateChangeListenerManager;
import in.fenmevan.nearbymerchant.presenter.TradeSumPrintHelper;
import in.fenmevan.nearbymerchant.trade.presenter.PreAuthPrintHelper;
import in.fenmevan.nearbymerchant.trade.presenter.TradePrintHelper;
import in.fenmevan.nearbymerchant.trade.presenter.TradeStatPrintHelper;
import in.fenmevan.nearbymerchant.trade.presenter.crypto.CryptoPrintHelper;
import in.fenmevan.nearbymerchant.ui.BaseActivity;
import in.fenmevan.nearbymerchant.upload.UploadManager;

import javax.inject.Provider;

@DaggerGenerated
public final class DaggerApplicationComponent implements ApplicationComponent {
  /**
   * The module is kept after initialize because uploadManager() and spUtil() call it directly
   * instead of going through a stored provider.
   */
  public final ApplicationModule applicationModule;

  /**
   * Each Provider field below is assigned once, in initialize, to a DoubleCheck wrapper, and this
   * class never reassigns it.
   */
  public Provider<MerchantEnvironment> merchantEnvironmentProvider;

  public Provider<Context> contextProvider;

  public Provider<UserCache> userCacheProvider;

  public Provider<UserDataRepository> userDataRepositoryProvider;

  public Provider<ManageRepository> manageRepositoryProvider;

  public Provider<EnvironmentDataRepo> environmentDataRepoProvider;

  public Provider<PayDataRepository> qposPayDataRepositoryProvider;

  public Provider<CouponActivityDataRepo> couponActivityDataRepoProvider;

  public Provider<GoodsManageDataRepo> goodsManageDataRepoProvider;

  public Provider<MessageDataRepository> messageDataRepositoryProvider;

  public Provider<StateChangeListenerManager> outreachActCreateListenerManagerProvider;

  public Provider<MemberManagerDataRepo> memberManagerDataRepoProvider;

  public Provider<MemberNotifyRepo> memberNotifyRepoProvider;

  public Provider<HybridUpdateDataRepo> hybridUpdateDataRepoProvider;

  public Provider<OperatorDataRepo> operatorDataRepoProvider;

  public Provider<ExecutorTransformer> executorsProvider;

  public Provider<PrinterDataRepository> printerDataRepositoryProvider;

  public Provider<DaoSession> daoSessionProvider;

  public Provider<TradePrintHelper> tradePrintHelperProvider;

  public Provider<CryptoPrintHelper> cryptoPrintHelperProvider;

  public Provider<PreAuthPrintHelper> preAuthPrintHelperProvider;

  public Provider<TradeSumPrintHelper> tradeSumPrintHelperProvider;

  public Provider<TradeStatPrintHelper> tradeStatPrintHelperProvider;

  public Provider<SwipeCardTradeRepository> swipeCardTradeRepositoryProvider;

  /**
   * This constructor does no null check itself; Builder.build() is the route that rejects a
   * missing module before reaching here.
   */
  public DaggerApplicationComponent(ApplicationModule applicationModuleParam) {
    this.applicationModule = applicationModuleParam;
    initialize(applicationModuleParam);

  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * The suppression covers the raw Provider casts below, which let each factory be stored in a
   * field typed with its binding's type.
   */
  @SuppressWarnings("unchecked")
  public final void initialize(final ApplicationModule applicationModuleParam) {
    // The order of these assignments does not decide when objects are built. DoubleCheck delays
    // each module call until the first get(), so constructing the component creates wrappers only.
    this.merchantEnvironmentProvider = DoubleCheck
        .provider((Provider) ApplicationModule_ProvideMerchantEnvironmentFactory.create(applicationModuleParam));
    this.contextProvider = DoubleCheck
        .provider((Provider) ApplicationModule_ProvideApplicationContextFactory.create(applicationModuleParam));
    this.userCacheProvider = DoubleCheck
        .provider((Provider) ApplicationModule_ProvideUserCacheFactory.create(applicationModuleParam));
    this.userDataRepositoryProvider = DoubleCheck
        .provider((Provider) ApplicationModule_ProvideUserDataRepositoryFactory.create(applicationModuleParam));
    this.manageRepositoryProvider = DoubleCheck
        .provider((Provider) ApplicationModule_ProvideManageDataRepositoryFactory.create(applicationModuleParam));
    this.environmentDataRepoProvider = DoubleCheck
        .provider((Provider) ApplicationModule_ProvideEnvironmentDataRepositoryFactory.create(applicationModuleParam));
    this.qposPayDataRepositoryProvider = DoubleCheck
        .provider((Provider) ApplicationModule_ProvideQposPayDataRepositoryFactory.create(applicationModuleParam));
    // The factory name says coupon data repository while the field holds CouponActivityDataRepo;
    // the field type is what couponActivityRepository() returns.
    this.couponActivityDataRepoProvider =
        DoubleCheck.provider(
            (Provider) ApplicationModule_ProvideCouponDataRepositoryFactory.create(applicationModuleParam));
    this.goodsManageDataRepoProvider =
        DoubleCheck.provider(
            (Provider) ApplicationModule_ProvideGoodsManageDataRepositoryFactory.create(applicationModuleParam));
    this.messageDataRepositoryProvider =
        DoubleCheck.provider(
            (Provider) ApplicationModule_ProvideMessageDataRepositoryFactory.create(applicationModuleParam));
    // The field and factory are named for outreach activity creation but hold a
    // StateChangeListenerManager, which outreachActCreateListenerManager() hands out.
    this.outreachActCreateListenerManagerProvider =
        DoubleCheck.provider(
            (Provider) ApplicationModule_ProvideOutreachActCreateListenerManagerFactory.create(applicationModuleParam));
    this.memberManagerDataRepoProvider =
        DoubleCheck.provider(
            (Provider) ApplicationModule_ProvideMemberManagerDataRepoFactory.create(applicationModuleParam));
    this.memberNotifyRepoProvider =
        DoubleCheck.provider(
            (Provider) ApplicationModule_ProvideMemberNotifyRepoFactory.create(applicationModuleParam));
    this.hybridUpdateDataRepoProvider =
        DoubleCheck.provider(
            (Provider) ApplicationModule_ProvideHybridUpdateDataRepoFactory.create(applicationModuleParam));
    this.operatorDataRepoProvider =
        DoubleCheck.provider(
            (Provider) ApplicationModule_ProvideOperatorDataRepoFactory.create(applicationModuleParam));
    // The executors are cached like the rest, so every caller of executors() shares one
    // ExecutorTransformer per component.
    this.executorsProvider = DoubleCheck
        .provider((Provider) ApplicationModule_ProvideExecutorsFactory.create(applicationModuleParam));
    this.printerDataRepositoryProvider =
        DoubleCheck.provider(
            (Provider) ApplicationModule_ProvidePrinterDataRepositoryFactory.create(applicationModuleParam));
    // A single DaoSession is built on first use and then shared by every caller of daoSession() on
    // this component.
    this.daoSessionProvider =
        DoubleCheck.provider((Provider) ApplicationModule_ProvideDaoSessionFactory.create(applicationModuleParam));
    // The five print-helper bindings that follow are each wrapped the same way, giving one shared
    // helper of each kind per component.
    this.tradePrintHelperProvider =
        DoubleCheck.provider(
            (Provider) ApplicationModule_ProvideTradePrintHelperFactory.create(applicationModuleParam));
    this.cryptoPrintHelperProvider =
        DoubleCheck.provider(
            (Provider) ApplicationModule_ProvideCryptoPrintHelperFactory.create(applicationModuleParam));
    this.preAuthPrintHelperProvider =
        DoubleCheck.provider(
            (Provider) ApplicationModule_ProvidePreAuthPrintHelperFactory.create(applicationModuleParam));
    this.tradeSumPrintHelperProvider =
        DoubleCheck.provider(
            (Provider) ApplicationModule_ProvideTradeSumPrintHelperFactory.create(applicationModuleParam));
    this.tradeStatPrintHelperProvider =
        DoubleCheck.provider(
            (Provider) ApplicationModule_ProvideTradeStatPrintHelperFactory.create(applicationModuleParam));
    this.swipeCardTradeRepositoryProvider =
        DoubleCheck.provider(
            (Provider) ApplicationModule_ProvideSwipeCardTradeRepositoryFactory.create(applicationModuleParam));
  }

  /**
   * Passes the same cached MerchantEnvironment that merchantEnvironment() returns to the generated
   * members injector, then returns the instance. The annotation lets callers ignore that return
   * value.
   */
  @CanIgnoreReturnValue
  public final MainProcessInitialization injectMainProcessInitialization(
      MainProcessInitialization instance) {
    MainProcessInitialization_MembersInjector.injectMerchantEnvironment(
        instance, merchantEnvironmentProvider.get());
    return instance;
  }

  /**
   * The body is empty, so no member of MerchantApplication is set by this call.
   */
  @Override
  public void inject(MerchantApplication merchantApplication) {
  }

  @Override
  public void inject(MainProcessInitialization mainProcessInitialization) {
    // This delegates to the helper above, so the instance ends up with the shared
    // MerchantEnvironment.
    injectMainProcessInitialization(mainProcessInitialization);
  }

  /**
   * The body is empty, so BaseActivity receives nothing through this component.
   */
  @Override
  public void inject(BaseActivity baseActivity) {
  }

  @Override
  public Context context() {
    // Worked example: the first context() call runs the module's context factory once and stores
    // the result; a second call returns the stored Context without touching the module.
    return contextProvider.get();
  }

  @Override
  public UserCache userCache() {
    return userCacheProvider.get();
  }

  @Override
  public UserDataRepository userDataRepository() {
    return userDataRepositoryProvider.get();
  }

  @Override
  public ManageRepository manageDataREpository() {
    // The method keeps the interface's odd capitalisation and reads manageRepositoryProvider.
    return manageRepositoryProvider.get();
  }

  @Override
  public EnvironmentDataRepo environmentDataRepository() {
    return environmentDataRepoProvider.get();
  }

  @Override
  public MerchantEnvironment merchantEnvironment() {
    return merchantEnvironmentProvider.get();
  }

  @Override
  public PayDataRepository qposPayDataRepository() {
    // The method is named for a qpos repository but returns the cached PayDataRepository binding.
    return qposPayDataRepositoryProvider.get();
  }

  @Override
  public CouponActivityDataRepo couponActivityRepository() {
    return couponActivityDataRepoProvider.get();
  }

  @Override
  public GoodsManageDataRepo goodsManageRepository() {
    return goodsManageDataRepoProvider.get();
  }

  @Override
  public MessageDataRepository messageDataRepository() {
    return messageDataRepositoryProvider.get();
  }

  @Override
  public StateChangeListenerManager outreachActCreateListenerManager() {
    // Every listener manager caller gets the same instance, so registrations made through one
    // reference are seen through any other.
    return outreachActCreateListenerManagerProvider.get();
  }

  @Override
  public MemberManagerDataRepo memberManagerDataRepo() {
    return memberManagerDataRepoProvider.get();
  }

  @Override
  public MemberNotifyRepo memberNotifyRepo() {
    return memberNotifyRepoProvider.get();
  }

  @Override
  public HybridUpdateDataRepo hybridUpdateDataRepo() {
    return hybridUpdateDataRepoProvider.get();
  }

  @Override
  public OperatorDataRepo operatorDataRepo() {
    return operatorDataRepoProvider.get();
  }

  @Override
  public ExecutorTransformer executors() {
    // The method reads executorsProvider, so repeated calls return the same ExecutorTransformer.
    return executorsProvider.get();
  }

  @Override
  public PrinterDataRepository printerDataRepository() {
    return printerDataRepositoryProvider.get();
  }

  @Override
  public DaoSession daoSession() {
    // The session returned is the one built on the first call to any path that reads
    // daoSessionProvider.
    return daoSessionProvider.get();
  }

  @Override
  public TradePrintHelper tradePrintHelper() {
    return tradePrintHelperProvider.get();
  }

  @Override
  public CryptoPrintHelper cryptoPrintHelper() {
    return cryptoPrintHelperProvider.get();
  }

  @Override
  public PreAuthPrintHelper preAuthPrintHelper() {
    return preAuthPrintHelperProvider.get();
  }

  @Override
  public TradeSumPrintHelper tradeSumPrintHelper() {
    return tradeSumPrintHelperProvider.get();
  }

  @Override
  public TradeStatPrintHelper tradeStatPrintHelper() {
    return tradeStatPrintHelperProvider.get();
  }

  @Override
  public SwipeCardTradeRepository swipeCardTradeRepository() {
    // This is the last cached binding; after it, the provision methods bypass DoubleCheck.
    return swipeCardTradeRepositoryProvider.get();
  }

  @Override
  public UploadManager uploadManager() {
    // No provider backs this binding, so each call runs the module's upload manager provision
    // again; whether two calls share an object depends on ApplicationModule.
    return ApplicationModule_ProvideUploadManagerFactory.provideUploadManager(applicationModule);
  }

  @Override
  public SpManager spUtil() {
    // Like uploadManager(), this is resolved from the module on every call rather than cached in
    // this component.
    return ApplicationModule_ProvideSpUtilFactory.provideSpUtil(applicationModule);
  }

  public static final class Builder {
    public ApplicationModule applicationModule;

    public Builder() {}

    public Builder applicationModule(ApplicationModule applicationModuleParam) {
      // checkNotNull throws NullPointerException for a null module, so the error shows up at the
      // setter call.
      this.applicationModule = Preconditions.checkNotNull(applicationModuleParam);
      return this;
    }

    public ApplicationComponent build() {
      // checkBuilderRequirement throws IllegalStateException if applicationModule(...) was never
      // called, so the module must be set before build().
      Preconditions.checkBuilderRequirement(applicationModule, ApplicationModule.class);
      return new DaggerApplicationComponent(applicationModule);
    }
  }
}
