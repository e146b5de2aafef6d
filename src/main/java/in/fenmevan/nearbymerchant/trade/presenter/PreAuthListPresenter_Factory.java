/*
 * Dagger-generated factory for PreAuthListPresenter. It holds four providers matching the
 * presenter's constructor parameters, and on every call get resolves each of them and builds a
 * fresh presenter through newInstance. create only wraps the providers without resolving them.
 */
package in.fenmevan.nearbymerchant.trade.presenter;

import android.content.Context;

import com.cyrabex.essential.reactive.ExecutorTransformer;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import in.fenmevan.nearbymerchant.data.repository.PayDataRepository;
import in.fenmevan.nearbymerchant.trade.model.TradeListModelMapper;

import javax.inject.Provider;

@DaggerGenerated
@SuppressWarnings({
  "unchecked",
  "rawtypes"
})
public final class PreAuthListPresenter_Factory implements Factory<PreAuthListPresenter> {
  private final Provider<Context> contextProvider;

  private final Provider<PayDataRepository> payDataRepositoryProvider;

  private final Provider<TradeListModelMapper> tradeListModelMapperProvider;

  private final Provider<ExecutorTransformer> executorTransformerProvider;

  public PreAuthListPresenter_Factory(
      Provider<Context> contextProvider,
      Provider<PayDataRepository> payDataRepositoryProvider,
      Provider<TradeListModelMapper> tradeListModelMapperProvider,
      Provider<ExecutorTransformer> executorTransformerProvider) {
    this.contextProvider = contextProvider;
    this.payDataRepositoryProvider = payDataRepositoryProvider;
    this.tradeListModelMapperProvider = tradeListModelMapperProvider;
    this.executorTransformerProvider = executorTransformerProvider;
  }

  @Override
  public PreAuthListPresenter get() {
    // The presenter's constructor also reads UserCache and sets its paging options, so each get
    // repeats that work for the new instance.
    return newInstance(contextProvider.get(), payDataRepositoryProvider.get(), tradeListModelMapperProvider.get(), executorTransformerProvider.get());
  }

  public static PreAuthListPresenter_Factory create(
      Provider<Context> contextProvider,
      Provider<PayDataRepository> payDataRepositoryProvider,
      Provider<TradeListModelMapper> tradeListModelMapperProvider,
      Provider<ExecutorTransformer> executorTransformerProvider) {
    // Only stores the providers; nothing is fetched until get is called.
    return new PreAuthListPresenter_Factory(contextProvider, payDataRepositoryProvider, tradeListModelMapperProvider, executorTransformerProvider);
  }

  // Builds a presenter straight from resolved values, in the @Inject constructor's argument order,
  // without any providers.
  public static PreAuthListPresenter newInstance(Context context,
      PayDataRepository payDataRepository, TradeListModelMapper tradeListModelMapper,
      ExecutorTransformer executorTransformer) {
    return new PreAuthListPresenter(context, payDataRepository, tradeListModelMapper, executorTransformer);
  }
}
