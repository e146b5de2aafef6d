/*
 * Supplies TradeDetailModelMapper instances to the dependency graph. Each get() pulls an
 * AppConfigModelCache from its provider and constructs a new mapper, so this factory never reuses
 * an instance itself.
 */
package in.fenmevan.nearbymerchant.trade.model;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import in.fenmevan.nearbymerchant.model.AppConfigModelCache;

import javax.inject.Provider;

@DaggerGenerated
public final class TradeDetailModelMapper_Factory implements Factory<TradeDetailModelMapper> {
  private final Provider<AppConfigModelCache> appConfigModelCacheProvider;

  public TradeDetailModelMapper_Factory(Provider<AppConfigModelCache> appConfigModelCacheProvider) {
    this.appConfigModelCacheProvider = appConfigModelCacheProvider;
  }

  @Override
  public TradeDetailModelMapper get() {
    // The provider is queried on every call, so it decides whether the cache instance is shared
    // between mappers.
    return newInstance(appConfigModelCacheProvider.get());
  }

  public static TradeDetailModelMapper_Factory create(
      Provider<AppConfigModelCache> appConfigModelCacheProvider) {
    return new TradeDetailModelMapper_Factory(appConfigModelCacheProvider);
  }

  public static TradeDetailModelMapper newInstance(AppConfigModelCache appConfigModelCache) {
    return new TradeDetailModelMapper(appConfigModelCache);
  }
}
