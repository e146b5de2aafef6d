/*
 * Dagger factory that builds SpecialSaleRedeemPresenter from five providers, one per constructor
 * argument. create wraps the providers, and get resolves each provider at call time and passes the
 * values to newInstance. newInstance calls the injected constructor, so every get returns a new
 * presenter. Provider order must match the constructor: context, repository, transformer, mapper,
 * then preferences manager.
 */
package in.fenmevan.nearbymerchant.presenter;

import android.content.Context;

import com.cyrabex.essential.manager.SpManager;
import com.cyrabex.essential.reactive.ExecutorTransformer;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import in.fenmevan.nearbymerchant.data.repository.ManageRepository;
import in.fenmevan.nearbymerchant.model.manage.SsRedeemOrdersMapper;

import javax.inject.Provider;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SpecialSaleRedeemPresenter_Factory implements Factory<SpecialSaleRedeemPresenter> {
  public final Provider<Context> contextProvider;

  public final Provider<ManageRepository> repositoryProvider;

  public final Provider<ExecutorTransformer> transformerProvider;

  public final Provider<SsRedeemOrdersMapper> mapperProvider;

  public final Provider<SpManager> spManagerProvider;

  public SpecialSaleRedeemPresenter_Factory(Provider<Context> contextProvider,
                                            Provider<ManageRepository> repositoryProvider,
                                            Provider<ExecutorTransformer> transformerProvider,
                                            Provider<SsRedeemOrdersMapper> mapperProvider,
                                            Provider<SpManager> spManagerProvider) {
    this.contextProvider = contextProvider;
    this.repositoryProvider = repositoryProvider;
    this.transformerProvider = transformerProvider;
    this.mapperProvider = mapperProvider;
    this.spManagerProvider = spManagerProvider;
  }

  @Override
  public SpecialSaleRedeemPresenter get() {
    // Each provider is queried on every call, so whether dependencies are shared between
    // presenters depends on how those providers are scoped, not on this factory.
    return newInstance(contextProvider.get(), repositoryProvider.get(), transformerProvider.get(), mapperProvider.get(), spManagerProvider.get());
  }

  public static SpecialSaleRedeemPresenter_Factory create(Provider<Context> contextProvider,
                                                          Provider<ManageRepository> repositoryProvider,
                                                          Provider<ExecutorTransformer> transformerProvider,
                                                          Provider<SsRedeemOrdersMapper> mapperProvider,
                                                          Provider<SpManager> spManagerProvider) {
    return new SpecialSaleRedeemPresenter_Factory(contextProvider, repositoryProvider, transformerProvider, mapperProvider, spManagerProvider);
  }

  // Builds a presenter directly from dependencies that are already resolved, bypassing the
  // providers; get delegates here.
  public static SpecialSaleRedeemPresenter newInstance(Context context,
                                                       ManageRepository orderRepository,
                                                       ExecutorTransformer transformer,
                                                       SsRedeemOrdersMapper mapper,
                                                       SpManager spManager) {
    return new SpecialSaleRedeemPresenter(context, orderRepository, transformer, mapper, spManager);
  }
}
