/*
 * Dagger-generated factory for ThirdApiManagerPresenter, built from ten providers, one for each
 * constructor argument. get() takes one value from every provider in constructor-parameter order
 * and passes them to newInstance, which calls the presenter constructor directly. create wraps a
 * set of providers in a factory, while newInstance builds a presenter from ready-made values
 * without any providers. The factory caches nothing, so each get() returns a new presenter unless
 * a scoping wrapper outside this class reuses one.
 */
package in.fenmevan.nearbymerchant.trade.openapi;

import android.content.Context;

import com.cyrabex.essential.reactive.ExecutorTransformer;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import in.fenmevan.nearbymerchant.data.entity.pay.AcquirePayConfigEntityCache;
import in.fenmevan.nearbymerchant.data.repository.PayDataRepository;
import in.fenmevan.nearbymerchant.data.repository.UserDataRepository;
import in.fenmevan.nearbymerchant.model.AppConfigModelCache;
import in.fenmevan.nearbymerchant.trade.model.AcquirePayModelMapper;
import in.fenmevan.nearbymerchant.trade.model.TradeDetailModelMapper;
import in.fenmevan.nearbymerchant.trade.openapi.swipecard.SwipeCardPresenter;
import in.fenmevan.nearbymerchant.trade.presenter.TradePrintHelper;

import javax.inject.Provider;

@DaggerGenerated
public final class ThirdApiManagerPresenter_Factory implements Factory<ThirdApiManagerPresenter> {
  /**
   * Providers are only stored here; none is asked for a value until get() runs.
   */
  public final Provider<PayDataRepository> payDataRepositoryProvider;

  public final Provider<UserDataRepository> userDataRepositoryProvider;

  public final Provider<ExecutorTransformer> executorTransformerProvider;

  public final Provider<AcquirePayConfigEntityCache> acquirePayConfigEntityCacheProvider;

  public final Provider<AcquirePayModelMapper> acquirePayModelMapperProvider;

  public final Provider<TradeDetailModelMapper> tradeDetailModelMapperProvider;

  public final Provider<AppConfigModelCache> appConfigModelCacheProvider;

  /**
   * Supplies the Context handed to the presenter; which context it is depends on the component
   * that builds this factory.
   */
  public final Provider<Context> contextProvider;

  public final Provider<SwipeCardPresenter> swipeCardPresenterProvider;

  public final Provider<TradePrintHelper> tradePrintHelperProvider;

  /**
   * Stores all ten providers unchanged; the parameter order matches the presenter constructor.
   */
  public ThirdApiManagerPresenter_Factory(
      Provider<PayDataRepository> payDataRepositoryProvider,
      Provider<UserDataRepository> userDataRepositoryProvider,
      Provider<ExecutorTransformer> executorTransformerProvider,
      Provider<AcquirePayConfigEntityCache> acquirePayConfigEntityCacheProvider,
      Provider<AcquirePayModelMapper> acquirePayModelMapperProvider,
      Provider<TradeDetailModelMapper> tradeDetailModelMapperProvider,
      Provider<AppConfigModelCache> appConfigModelCacheProvider,
      Provider<Context> contextProvider, Provider<SwipeCardPresenter> swipeCardPresenterProvider,
      Provider<TradePrintHelper> tradePrintHelperProvider) {
    this.payDataRepositoryProvider = payDataRepositoryProvider;
    this.userDataRepositoryProvider = userDataRepositoryProvider;
    this.executorTransformerProvider = executorTransformerProvider;
    this.acquirePayConfigEntityCacheProvider = acquirePayConfigEntityCacheProvider;
    this.acquirePayModelMapperProvider = acquirePayModelMapperProvider;
    this.tradeDetailModelMapperProvider = tradeDetailModelMapperProvider;
    this.appConfigModelCacheProvider = appConfigModelCacheProvider;
    this.contextProvider = contextProvider;
    this.swipeCardPresenterProvider = swipeCardPresenterProvider;
    this.tradePrintHelperProvider = tradePrintHelperProvider;
  }

  @Override
  public ThirdApiManagerPresenter get() {
    // Calls each provider once per get(), so any unscoped dependency is also rebuilt for every
    // presenter. The argument order here must line up with newInstance's parameter list.
    return newInstance(payDataRepositoryProvider.get(), userDataRepositoryProvider.get(), executorTransformerProvider.get(), acquirePayConfigEntityCacheProvider.get(), acquirePayModelMapperProvider.get(), tradeDetailModelMapperProvider.get(), appConfigModelCacheProvider.get(), contextProvider.get(), swipeCardPresenterProvider.get(), tradePrintHelperProvider.get());
  }

  /**
   * Static entry point the generated component uses to get a factory from its providers.
   */
  public static ThirdApiManagerPresenter_Factory create(
      Provider<PayDataRepository> payDataRepositoryProvider,
      Provider<UserDataRepository> userDataRepositoryProvider,
      Provider<ExecutorTransformer> executorTransformerProvider,
      Provider<AcquirePayConfigEntityCache> acquirePayConfigEntityCacheProvider,
      Provider<AcquirePayModelMapper> acquirePayModelMapperProvider,
      Provider<TradeDetailModelMapper> tradeDetailModelMapperProvider,
      Provider<AppConfigModelCache> appConfigModelCacheProvider,
      Provider<Context> contextProvider, Provider<SwipeCardPresenter> swipeCardPresenterProvider,
      Provider<TradePrintHelper> tradePrintHelperProvider) {
    return new ThirdApiManagerPresenter_Factory(payDataRepositoryProvider, userDataRepositoryProvider, executorTransformerProvider, acquirePayConfigEntityCacheProvider, acquirePayModelMapperProvider, tradeDetailModelMapperProvider, appConfigModelCacheProvider, contextProvider, swipeCardPresenterProvider, tradePrintHelperProvider);
  }

  /**
   * Builds a presenter from values already in hand, with no provider lookups.
   */
  public static ThirdApiManagerPresenter newInstance(PayDataRepository payDataRepository,
      UserDataRepository userDataRepository, ExecutorTransformer executorTransformer,
      AcquirePayConfigEntityCache acquirePayConfigEntityCache,
      AcquirePayModelMapper acquirePayModelMapper,
      TradeDetailModelMapper tradeDetailModelMapper, AppConfigModelCache appConfigModelCache,
      Context context, SwipeCardPresenter swipeCardPresenter,
      TradePrintHelper tradePrintHelper) {
    return new ThirdApiManagerPresenter(payDataRepository, userDataRepository, executorTransformer, acquirePayConfigEntityCache, acquirePayModelMapper, tradeDetailModelMapper, appConfigModelCache, context, swipeCardPresenter, tradePrintHelper);
  }
}
