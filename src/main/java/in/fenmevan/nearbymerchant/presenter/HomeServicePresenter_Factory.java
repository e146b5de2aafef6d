/*
 * Dagger factory that builds a HomeServicePresenter from five providers: context, user data
 * repository, service group model mapper, service tip cache and executor transformer. create wraps
 * the providers in a factory. get pulls one value from each provider on every call and hands them
 * to newInstance, which runs the presenter constructor directly. Each get call therefore builds a
 * new presenter. Whether the dependencies are shared between presenters depends only on how the
 * providers themselves are scoped.
 */
package in.fenmevan.nearbymerchant.presenter;

import android.content.Context;

import com.cyrabex.essential.reactive.ExecutorTransformer;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import in.fenmevan.nearbymerchant.data.cache.MchtServiceTipCache;
import in.fenmevan.nearbymerchant.data.repository.UserDataRepository;
import in.fenmevan.nearbymerchant.model.home.ServiceGroupModelMapper;

import javax.inject.Provider;

@DaggerGenerated
public final class HomeServicePresenter_Factory implements Factory<HomeServicePresenter> {
  public final Provider<Context> contextProvider;

  public final Provider<UserDataRepository> userDataRepositoryProvider;

  public final Provider<ServiceGroupModelMapper> serviceGroupModelMapperProvider;

  public final Provider<MchtServiceTipCache> mchtServiceTipCacheProvider;

  public final Provider<ExecutorTransformer> executorTransformerProvider;

  public HomeServicePresenter_Factory(
      Provider<Context> contextProvider,
      Provider<UserDataRepository> userDataRepositoryProvider,
      Provider<ServiceGroupModelMapper> serviceGroupModelMapperProvider,
      Provider<MchtServiceTipCache> mchtServiceTipCacheProvider,
      Provider<ExecutorTransformer> executorTransformerProvider) {
    // The providers are only kept here, and none of them is queried until get runs, so building
    // the factory resolves no dependency.
    this.contextProvider = contextProvider;
    this.userDataRepositoryProvider = userDataRepositoryProvider;
    this.serviceGroupModelMapperProvider = serviceGroupModelMapperProvider;
    this.mchtServiceTipCacheProvider = mchtServiceTipCacheProvider;
    this.executorTransformerProvider = executorTransformerProvider;
  }

  @Override
  public HomeServicePresenter get() {
    // A value is requested from each provider on every call, in the constructor's parameter order,
    // so each presenter receives whatever the providers return at that moment.
    return newInstance(
        contextProvider.get(),
        userDataRepositoryProvider.get(),
        serviceGroupModelMapperProvider.get(),
        mchtServiceTipCacheProvider.get(),
        executorTransformerProvider.get());
  }

  public static HomeServicePresenter_Factory create(
      Provider<Context> contextProvider,
      Provider<UserDataRepository> userDataRepositoryProvider,
      Provider<ServiceGroupModelMapper> serviceGroupModelMapperProvider,
      Provider<MchtServiceTipCache> mchtServiceTipCacheProvider,
      Provider<ExecutorTransformer> executorTransformerProvider) {
    return new HomeServicePresenter_Factory(
        contextProvider,
        userDataRepositoryProvider,
        serviceGroupModelMapperProvider,
        mchtServiceTipCacheProvider,
        executorTransformerProvider);
  }

  /** Proxies {@link HomeServicePresenter#HomeServicePresenter(Context, UserDataRepository, ServiceGroupModelMapper, MchtServiceTipCache, ExecutorTransformer)}. */
  public static HomeServicePresenter newInstance(
      Context context,
      UserDataRepository userDataRepository,
      ServiceGroupModelMapper serviceGroupModelMapper,
      MchtServiceTipCache mchtServiceTipCache,
      ExecutorTransformer executorTransformer) {
    // Callers that already hold the five dependencies can use this to construct the presenter with
    // no factory instance and no providers.
    return new HomeServicePresenter(
        context,
        userDataRepository,
        serviceGroupModelMapper,
        mchtServiceTipCache,
        executorTransformer);
  }
}
