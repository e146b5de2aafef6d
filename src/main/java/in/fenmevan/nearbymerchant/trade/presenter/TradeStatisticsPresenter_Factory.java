/*
 * Dagger factory that builds TradeStatisticsPresenter from five providers, one for each
 * constructor argument. get() asks each provider for its value when called and passes the values
 * to newInstance in constructor order. create is the static way to build the factory from the
 * providers.
 */
package in.fenmevan.nearbymerchant.trade.presenter;

import android.content.Context;

import com.cyrabex.essential.reactive.ExecutorTransformer;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import in.fenmevan.nearbymerchant.data.repository.PayDataRepository;
import in.fenmevan.nearbymerchant.trade.model.TradeFilterResultModelMapper;

import javax.inject.Provider;

@DaggerGenerated
public final class TradeStatisticsPresenter_Factory implements Factory<TradeStatisticsPresenter> {
  /**
   * Providers are kept instead of values, so every get() call uses what the providers return at
   * that moment.
   */
  public final Provider<Context> contextProvider;

  public final Provider<ExecutorTransformer> transformerProvider;

  public final Provider<PayDataRepository> repositoryProvider;

  public final Provider<TradeFilterResultModelMapper> mapperProvider;

  public final Provider<TradeStatPrintHelper> helperProvider;

  public TradeStatisticsPresenter_Factory(Provider<Context> contextProvider,
      Provider<ExecutorTransformer> transformerProvider,
      Provider<PayDataRepository> repositoryProvider,
      Provider<TradeFilterResultModelMapper> mapperProvider,
      Provider<TradeStatPrintHelper> helperProvider) {
    this.contextProvider = contextProvider;
    this.transformerProvider = transformerProvider;
    this.repositoryProvider = repositoryProvider;
    this.mapperProvider = mapperProvider;
    this.helperProvider = helperProvider;
  }

  @Override
  public TradeStatisticsPresenter get() {
    // Each call builds a new presenter; this factory caches nothing.
    return newInstance(contextProvider.get(), transformerProvider.get(), repositoryProvider.get(), mapperProvider.get(), helperProvider.get());
  }

  public static TradeStatisticsPresenter_Factory create(Provider<Context> contextProvider,
      Provider<ExecutorTransformer> transformerProvider,
      Provider<PayDataRepository> repositoryProvider,
      Provider<TradeFilterResultModelMapper> mapperProvider,
      Provider<TradeStatPrintHelper> helperProvider) {
    return new TradeStatisticsPresenter_Factory(contextProvider, transformerProvider, repositoryProvider, mapperProvider, helperProvider);
  }

  /**
   * Calls the constructor directly with ready-made values, without going through any provider.
   */
  public static TradeStatisticsPresenter newInstance(Context context,
      ExecutorTransformer executorTransformer, PayDataRepository payDataRepository,
      TradeFilterResultModelMapper resultModelMapper, TradeStatPrintHelper printHelper) {
    return new TradeStatisticsPresenter(context, executorTransformer, payDataRepository, resultModelMapper, printHelper);
  }
}
