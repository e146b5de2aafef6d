/*
 * Dagger factory that builds a new WelcomePresenter each time get() is called. It holds one
 * Provider for each of the seven constructor arguments and asks every provider for its current
 * value on each get(), so any scoping comes from the providers themselves. create() wraps a set of
 * providers in a factory. newInstance() calls the constructor directly with ready-made values, and
 * get() uses it.
 */
package in.fenmevan.nearbymerchant.presenter;

import android.content.Context;

import com.cyrabex.essential.manager.SpManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import in.fenmevan.nearbymerchant.app.MerchantEnvironment;
import in.fenmevan.nearbymerchant.data.repository.EnvironmentDataRepo;
import in.fenmevan.nearbymerchant.model.AppConfigModelCache;
import in.fenmevan.nearbymerchant.model.AppInitModelCache;
import in.fenmevan.nearbymerchant.model.AppInitModelMapper;

import javax.inject.Provider;

@DaggerGenerated
public final class WelcomePresenter_Factory implements Factory<WelcomePresenter> {

  /**
   * Argument order here, in create() and in newInstance() follows the WelcomePresenter
   * constructor; reordering one without the others would pass values into the wrong parameters.
   */
  public final Provider<Context> contextProvider;
  public final Provider<EnvironmentDataRepo> environmentRepoProvider;
  public final Provider<MerchantEnvironment> merchantEnvironmentProvider;

  public final Provider<AppInitModelMapper> appInitModelMapperProvider;
  public final Provider<AppConfigModelCache> appConfigModelCacheProvider;
  public final Provider<AppInitModelCache> appInitModelCacheProvider;
  public final Provider<SpManager> spManagerProvider;

  public WelcomePresenter_Factory(Provider<Context> contextProvider, Provider<EnvironmentDataRepo> environmentRepoProvider, Provider<MerchantEnvironment> merchantEnvironmentProvider, Provider<AppInitModelMapper> appInitModelMapperProvider, Provider<AppConfigModelCache> appConfigModelCacheProvider, Provider<AppInitModelCache> appInitModelCacheProvider, Provider<SpManager> spManagerProvider) {
    this.contextProvider = contextProvider;
    this.environmentRepoProvider = environmentRepoProvider;
    this.merchantEnvironmentProvider = merchantEnvironmentProvider;
    this.appInitModelMapperProvider = appInitModelMapperProvider;
    this.appConfigModelCacheProvider = appConfigModelCacheProvider;
    this.appInitModelCacheProvider = appInitModelCacheProvider;
    this.spManagerProvider = spManagerProvider;
  }

  @Override
  public WelcomePresenter get() {
    // Each call asks all seven providers again and builds a separate presenter, so two get() calls
    // never share one instance.
    return newInstance(contextProvider.get(), environmentRepoProvider.get(), merchantEnvironmentProvider.get(), appInitModelMapperProvider.get(), appConfigModelCacheProvider.get(), appInitModelCacheProvider.get(), spManagerProvider.get());
  }

  public static WelcomePresenter_Factory create(
      Provider<Context> contextProvider,
      Provider<EnvironmentDataRepo> environmentRepoProvider,
      Provider<MerchantEnvironment> merchantEnvironmentProvider,
      Provider<AppInitModelMapper> appInitModelMapperProvider,
      Provider<AppConfigModelCache> appConfigModelCacheProvider,
      Provider<AppInitModelCache> appInitModelCacheProvider,
      Provider<SpManager> spManagerProvider) {
    return new WelcomePresenter_Factory(contextProvider, environmentRepoProvider, merchantEnvironmentProvider, appInitModelMapperProvider, appConfigModelCacheProvider, appInitModelCacheProvider, spManagerProvider);
  }

  public static WelcomePresenter newInstance(Context context, EnvironmentDataRepo environmentDataRepo, MerchantEnvironment merchantEnvironment, AppInitModelMapper appInitModelMapper, AppConfigModelCache appConfigModelCache, AppInitModelCache appInitCache, SpManager spManager) {
    return new WelcomePresenter(context, environmentDataRepo, merchantEnvironment, appInitModelMapper, appConfigModelCache, appInitCache, spManager);
  }
}
