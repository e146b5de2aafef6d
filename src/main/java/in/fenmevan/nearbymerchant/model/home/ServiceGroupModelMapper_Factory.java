/*
 * Dagger factory that builds ServiceGroupModelMapper from a provider of MchtServiceTipCache. The
 * provider is read only when get is called.
 */
package in.fenmevan.nearbymerchant.model.home;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import in.fenmevan.nearbymerchant.data.cache.MchtServiceTipCache;

import javax.inject.Provider;

@DaggerGenerated
public final class ServiceGroupModelMapper_Factory implements Factory<ServiceGroupModelMapper> {
  public final Provider<MchtServiceTipCache> mchtServiceTipCacheProvider;

  public ServiceGroupModelMapper_Factory(Provider<MchtServiceTipCache> mchtServiceTipCacheProvider) {
    this.mchtServiceTipCacheProvider = mchtServiceTipCacheProvider;
  }

  /**
   * Asks the provider for the cache on each call and builds a new mapper with it.
   */
  @Override
  public ServiceGroupModelMapper get() {
    return newInstance(mchtServiceTipCacheProvider.get());
  }

  /**
   * Unlike the dependency-free factories, this creates a new factory per call, because each one
   * holds its own provider.
   */
  public static ServiceGroupModelMapper_Factory create(Provider<MchtServiceTipCache> mchtServiceTipCacheProvider) {
    return new ServiceGroupModelMapper_Factory(mchtServiceTipCacheProvider);
  }

  public static ServiceGroupModelMapper newInstance(MchtServiceTipCache mchtServiceTipCache) {
    return new ServiceGroupModelMapper(mchtServiceTipCache);
  }
}
