/*
 * Dagger factory that builds HomeConfigModelMapper from three providers: a Context, an SpManager
 * and a ServiceGroupModelMapper. It holds the providers and asks each for a value only when get is
 * called.
 */
package in.fenmevan.nearbymerchant.model.home;

import android.content.Context;

import com.cyrabex.essential.manager.SpManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
public final class HomeConfigModelMapper_Factory implements Factory<HomeConfigModelMapper> {
  public final Provider<Context> contextProvider;

  public final Provider<SpManager> spManagerProvider;

  public final Provider<ServiceGroupModelMapper> serviceGroupModelMapperProvider;

  public HomeConfigModelMapper_Factory(
      Provider<Context> contextProvider,
      Provider<SpManager> spManagerProvider,
      Provider<ServiceGroupModelMapper> serviceGroupModelMapperProvider) {
    this.contextProvider = contextProvider;
    this.spManagerProvider = spManagerProvider;
    this.serviceGroupModelMapperProvider = serviceGroupModelMapperProvider;
  }

  /**
   * Reads every provider afresh and builds a new mapper on each call. Whether the dependencies are
   * shared depends on the scopes the providers were bound with.
   */
  @Override
  public HomeConfigModelMapper get() {
    return newInstance(
        contextProvider.get(),
        spManagerProvider.get(),
        serviceGroupModelMapperProvider.get());
  }

  /**
   * Returns a new factory around the given providers, without calling them yet.
   */
  public static HomeConfigModelMapper_Factory create(
      Provider<Context> contextProvider,
      Provider<SpManager> spManagerProvider,
      Provider<ServiceGroupModelMapper> serviceGroupModelMapperProvider) {
    return new HomeConfigModelMapper_Factory(
        contextProvider, spManagerProvider, serviceGroupModelMapperProvider);
  }

  /**
   * Builds a mapper directly from values already in hand, with no providers involved.
   */
  public static HomeConfigModelMapper newInstance(
      Context context, SpManager spManager, ServiceGroupModelMapper serviceGroupModelMapper) {
    return new HomeConfigModelMapper(context, spManager, serviceGroupModelMapper);
  }
}
