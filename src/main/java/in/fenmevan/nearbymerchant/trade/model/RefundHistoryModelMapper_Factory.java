/*
 * Dagger factory in which get() pulls an AppConfigModelCache from its provider on each call and
 * builds a new RefundHistoryModelMapper with it. Whether that cache is shared depends on how the
 * provider is bound. create() returns a new factory each time.
 */
package in.fenmevan.nearbymerchant.trade.model;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import in.fenmevan.nearbymerchant.model.AppConfigModelCache;

import javax.inject.Provider;

@DaggerGenerated
public final class RefundHistoryModelMapper_Factory
    implements Factory<RefundHistoryModelMapper> {
  private final Provider<AppConfigModelCache> appConfigModelCacheProvider;

  public RefundHistoryModelMapper_Factory(Provider<AppConfigModelCache> appConfigModelCacheProvider) {
    this.appConfigModelCacheProvider = appConfigModelCacheProvider;
  }

  @Override
  public RefundHistoryModelMapper get() {
    return newInstance(appConfigModelCacheProvider.get());
  }

  public static RefundHistoryModelMapper_Factory create(
      Provider<AppConfigModelCache> appConfigModelCacheProvider) {
    return new RefundHistoryModelMapper_Factory(appConfigModelCacheProvider);
  }

  public static RefundHistoryModelMapper newInstance(
      AppConfigModelCache appConfigModelCache) {
    return new RefundHistoryModelMapper(appConfigModelCache);
  }
}
