/*
 * Dagger factory for AllinPayTradeResultPresenter. It holds one provider per constructor argument,
 * and each get pulls a value from every provider and builds the presenter through newInstance.
 * Nothing is cached here, so each get returns a new presenter. create builds the factory, and
 * newInstance constructs the presenter from ready values without providers.
 */
package in.fenmevan.nearbymerchant.trade.presenter;

import android.content.Context;

import com.cyrabex.essential.reactive.ExecutorTransformer;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import in.fenmevan.nearbymerchant.data.repository.PayDataRepository;
import in.fenmevan.nearbymerchant.data.repository.SwipeCardTradeRepository;
import in.fenmevan.nearbymerchant.trade.model.TradeDetailModelMapper;

import javax.inject.Provider;

@DaggerGenerated
public final class AllinPayTradeResultPresenter_Factory implements Factory<AllinPayTradeResultPresenter> {
  /**
   * Providers are kept rather than values, so each get asks them again.
   */
  public final Provider<Context> contextProvider;

  public final Provider<SwipeCardTradeRepository> swipeCardTradeRepositoryProvider;

  public final Provider<PayDataRepository> payDataRepositoryProvider;

  public final Provider<TradeDetailModelMapper> tradeDetailModelMapperProvider;

  public final Provider<ExecutorTransformer> executorTransformerProvider;

  public AllinPayTradeResultPresenter_Factory(Provider<Context> contextProvider,
      Provider<SwipeCardTradeRepository> swipeCardTradeRepositoryProvider,
      Provider<PayDataRepository> payDataRepositoryProvider,
      Provider<TradeDetailModelMapper> tradeDetailModelMapperProvider,
      Provider<ExecutorTransformer> executorTransformerProvider) {
    this.contextProvider = contextProvider;
    this.swipeCardTradeRepositoryProvider = swipeCardTradeRepositoryProvider;
    this.payDataRepositoryProvider = payDataRepositoryProvider;
    this.tradeDetailModelMapperProvider = tradeDetailModelMapperProvider;
    this.executorTransformerProvider = executorTransformerProvider;
  }

  @Override
  public AllinPayTradeResultPresenter get() {
    // Argument order must match the presenter constructor: context, swipe-card repository, pay
    // data repository, mapper, then transformer.
    return newInstance(contextProvider.get(), swipeCardTradeRepositoryProvider.get(), payDataRepositoryProvider.get(), tradeDetailModelMapperProvider.get(), executorTransformerProvider.get());
  }

  /**
   * Static entry point for wiring; it passes the five providers unchanged to the constructor.
   */
  public static AllinPayTradeResultPresenter_Factory create(Provider<Context> contextProvider,
      Provider<SwipeCardTradeRepository> swipeCardTradeRepositoryProvider,
      Provider<PayDataRepository> payDataRepositoryProvider,
      Provider<TradeDetailModelMapper> tradeDetailModelMapperProvider,
      Provider<ExecutorTransformer> executorTransformerProvider) {
    return new AllinPayTradeResultPresenter_Factory(contextProvider, swipeCardTradeRepositoryProvider, payDataRepositoryProvider, tradeDetailModelMapperProvider, executorTransformerProvider);
  }

  public static AllinPayTradeResultPresenter newInstance(Context context,
      SwipeCardTradeRepository swipeCardTradeRepository, PayDataRepository payDataRepository,
      TradeDetailModelMapper tradeDetailModelMapper, ExecutorTransformer executorTransformer) {
    return new AllinPayTradeResultPresenter(context, swipeCardTradeRepository, payDataRepository, tradeDetailModelMapper, executorTransformer);
  }
}
