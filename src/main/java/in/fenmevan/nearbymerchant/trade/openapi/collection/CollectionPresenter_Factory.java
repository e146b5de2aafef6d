/*
 * Dagger factory that builds CollectionPresenter from five providers, one per constructor
 * argument. Each call to get() asks every provider for a value and passes the values in
 * constructor order, so whether the arguments are shared across presenters depends on the
 * providers.
 */
package in.fenmevan.nearbymerchant.trade.openapi.collection;

import android.content.Context;

import com.cyrabex.essential.manager.SpManager;
import com.cyrabex.essential.reactive.ExecutorTransformer;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import in.fenmevan.nearbymerchant.data.repository.PayDataRepository;
import in.fenmevan.nearbymerchant.trade.model.TradeModelMapper;

import javax.inject.Provider;

@DaggerGenerated
public final class CollectionPresenter_Factory
    implements Factory<CollectionPresenter> {
  public final Provider<PayDataRepository> repositoryProvider;

  public final Provider<ExecutorTransformer> transformerProvider;

  public final Provider<Context> contextProvider;

  public final Provider<SpManager> spManagerProvider;

  public final Provider<TradeModelMapper> mapperProvider;

  public CollectionPresenter_Factory(Provider<PayDataRepository> repositoryProvider,
      Provider<ExecutorTransformer> transformerProvider, Provider<Context> contextProvider,
      Provider<SpManager> spManagerProvider, Provider<TradeModelMapper> mapperProvider) {
    this.repositoryProvider = repositoryProvider;
    this.transformerProvider = transformerProvider;
    this.contextProvider = contextProvider;
    this.spManagerProvider = spManagerProvider;
    this.mapperProvider = mapperProvider;
  }

  @Override
  public CollectionPresenter get() {
    return newInstance(
        repositoryProvider.get(), transformerProvider.get(), contextProvider.get(), spManagerProvider.get(), mapperProvider.get());
  }

  /**
   * Only stores the providers; nothing is resolved until get() is called.
   */
  public static CollectionPresenter_Factory create(
      Provider<PayDataRepository> repositoryProvider,
      Provider<ExecutorTransformer> transformerProvider, Provider<Context> contextProvider,
      Provider<SpManager> spManagerProvider, Provider<TradeModelMapper> mapperProvider) {
    return new CollectionPresenter_Factory(repositoryProvider, transformerProvider, contextProvider, spManagerProvider, mapperProvider);
  }

  /** Proxies {@link CollectionPresenter#CollectionPresenter(PayDataRepository, ExecutorTransformer, Context, SpManager, TradeModelMapper)}. */
  public static CollectionPresenter newInstance(
      PayDataRepository repository, ExecutorTransformer transformer, Context context, SpManager spManager, TradeModelMapper mapper) {
    // Same argument order as the constructor; mapper becomes the presenter's tradeModelMapper.
    return new CollectionPresenter(repository, transformer, context, spManager, mapper);
  }
}
