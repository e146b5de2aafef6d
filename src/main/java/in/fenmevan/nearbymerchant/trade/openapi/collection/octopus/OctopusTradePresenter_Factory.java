/*
 * Builds OctopusTradePresenter instances for dependency injection. It holds one provider for each
 * constructor dependency. get() draws a value from each provider on every call and passes them in
 * the constructor's order: context, repository, mapper, transformer. create wraps the four
 * providers in a factory, and newInstance builds a presenter directly from ready values.
 */
package in.fenmevan.nearbymerchant.trade.openapi.collection.octopus;

import android.content.Context;

import com.cyrabex.essential.reactive.ExecutorTransformer;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import in.fenmevan.nearbymerchant.data.repository.PayDataRepository;
import in.fenmevan.nearbymerchant.trade.model.TradeModelMapper;

import javax.inject.Provider;

@DaggerGenerated
public final class OctopusTradePresenter_Factory implements Factory<OctopusTradePresenter> {
  public final Provider<Context> contextProvider;

  public final Provider<PayDataRepository> payDataRepositoryProvider;

  public final Provider<TradeModelMapper> tradeModelMapperProvider;

  public final Provider<ExecutorTransformer> executorTransformerProvider;

  public OctopusTradePresenter_Factory(Provider<Context> contextProvider,
      Provider<PayDataRepository> payDataRepositoryProvider,
      Provider<TradeModelMapper> tradeModelMapperProvider,
      Provider<ExecutorTransformer> executorTransformerProvider) {
    this.contextProvider = contextProvider;
    this.payDataRepositoryProvider = payDataRepositoryProvider;
    this.tradeModelMapperProvider = tradeModelMapperProvider;
    this.executorTransformerProvider = executorTransformerProvider;
  }

  @Override
  public OctopusTradePresenter get() {
    // Each call builds a new presenter from whatever the providers return at that moment.
    return newInstance(contextProvider.get(), payDataRepositoryProvider.get(), tradeModelMapperProvider.get(), executorTransformerProvider.get());
  }

  public static OctopusTradePresenter_Factory create(Provider<Context> contextProvider,
      Provider<PayDataRepository> payDataRepositoryProvider,
      Provider<TradeModelMapper> tradeModelMapperProvider,
      Provider<ExecutorTransformer> executorTransformerProvider) {
    return new OctopusTradePresenter_Factory(contextProvider, payDataRepositoryProvider, tradeModelMapperProvider, executorTransformerProvider);
  }

  public static OctopusTradePresenter newInstance(Context context,
      PayDataRepository payDataRepository, TradeModelMapper tradeModelMapper,
      ExecutorTransformer executorTransformer) {
    return new OctopusTradePresenter(context, payDataRepository, tradeModelMapper, executorTransformer);
  }
}
