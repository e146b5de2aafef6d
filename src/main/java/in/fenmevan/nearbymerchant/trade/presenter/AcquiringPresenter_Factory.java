/*
 * Creates AcquiringPresenter instances for Dagger from eight injected providers. The constructor
 * and create only store the providers and call none of them. Each call to get() asks every
 * provider for a value, in the presenter's constructor order, and hands the values to newInstance.
 * newInstance is the only place that calls the presenter constructor, so code that already holds
 * the eight dependencies can build a presenter without going through providers.
 */
package in.fenmevan.nearbymerchant.trade.presenter;

import android.content.Context;

import com.cyrabex.essential.manager.SpManager;
import com.cyrabex.essential.reactive.ExecutorTransformer;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import in.fenmevan.nearbymerchant.data.entity.pay.AcquirePayConfigEntityCache;
import in.fenmevan.nearbymerchant.data.repository.UserDataRepository;
import in.fenmevan.nearbymerchant.model.AppConfigModelCache;
import in.fenmevan.nearbymerchant.trade.model.AcquirePayModelMapper;
import in.fenmevan.nearbymerchant.trade.presenter.card.SwipingCardInteractorFactory;

import javax.inject.Provider;

@DaggerGenerated
public final class AcquiringPresenter_Factory implements Factory<AcquiringPresenter> {
  /**
   * There is one provider per presenter constructor parameter, and get() calls each of them again
   * on every invocation. Whether presenters end up sharing a dependency instance therefore depends
   * on how each provider is bound, not on this class.
   */
  public final Provider<Context> contextProvider;

  public final Provider<SpManager> spManagerProvider;

  public final Provider<AppConfigModelCache> appConfigCacheProvider;

  public final Provider<UserDataRepository> userDataRepositoryProvider;

  public final Provider<ExecutorTransformer> executorTransformerProvider;

  public final Provider<AcquirePayModelMapper> payModelMapperProvider;

  public final Provider<SwipingCardInteractorFactory> swipingCardInteractorFactoryProvider;

  public final Provider<AcquirePayConfigEntityCache> payConfigEntityCacheProvider;

  /**
   * Only assigns the providers to fields, so building the factory creates no dependency; values
   * are first requested when get() runs.
   */
  public AcquiringPresenter_Factory(Provider<Context> contextProvider,
      Provider<SpManager> spManagerProvider,
      Provider<AppConfigModelCache> appConfigCacheProvider,
      Provider<UserDataRepository> userDataRepositoryProvider,
      Provider<ExecutorTransformer> executorTransformerProvider,
      Provider<AcquirePayModelMapper> payModelMapperProvider,
      Provider<SwipingCardInteractorFactory> swipingCardInteractorFactoryProvider,
      Provider<AcquirePayConfigEntityCache> payConfigEntityCacheProvider) {
    this.contextProvider = contextProvider;
    this.spManagerProvider = spManagerProvider;
    this.appConfigCacheProvider = appConfigCacheProvider;
    this.userDataRepositoryProvider = userDataRepositoryProvider;
    this.executorTransformerProvider = executorTransformerProvider;
    this.payModelMapperProvider = payModelMapperProvider;
    this.swipingCardInteractorFactoryProvider = swipingCardInteractorFactoryProvider;
    this.payConfigEntityCacheProvider = payConfigEntityCacheProvider;
  }

  @Override
  public AcquiringPresenter get() {
    return newInstance(contextProvider.get(), spManagerProvider.get(), appConfigCacheProvider.get(), userDataRepositoryProvider.get(), executorTransformerProvider.get(), payModelMapperProvider.get(), swipingCardInteractorFactoryProvider.get(), payConfigEntityCacheProvider.get());
  }

  /**
   * Static shortcut for the constructor; it does no checking of its arguments and does not call
   * any provider.
   */
  public static AcquiringPresenter_Factory create(Provider<Context> contextProvider,
      Provider<SpManager> spManagerProvider,
      Provider<AppConfigModelCache> appConfigCacheProvider,
      Provider<UserDataRepository> userDataRepositoryProvider,
      Provider<ExecutorTransformer> executorTransformerProvider,
      Provider<AcquirePayModelMapper> payModelMapperProvider,
      Provider<SwipingCardInteractorFactory> swipingCardInteractorFactoryProvider,
      Provider<AcquirePayConfigEntityCache> payConfigEntityCacheProvider) {
    return new AcquiringPresenter_Factory(contextProvider, spManagerProvider, appConfigCacheProvider, userDataRepositoryProvider, executorTransformerProvider, payModelMapperProvider, swipingCardInteractorFactoryProvider, payConfigEntityCacheProvider);
  }

  /**
   * Passes the arguments to the AcquiringPresenter constructor unchanged and in the same order.
   * get() also goes through here, so any change to the presenter's constructor signature has to be
   * made in this method, in get(), and in the provider fields alike.
   */
  public static AcquiringPresenter newInstance(Context context, SpManager spManager,
      AppConfigModelCache appConfigCache, UserDataRepository userDataRepository,
      ExecutorTransformer executorTransformer, AcquirePayModelMapper payModelMapper,
      SwipingCardInteractorFactory swipingCardInteractorFactory,
      AcquirePayConfigEntityCache payConfigEntityCache) {
    return new AcquiringPresenter(context, spManager, appConfigCache, userDataRepository, executorTransformer, payModelMapper, swipingCardInteractorFactory, payConfigEntityCache);
  }
}
