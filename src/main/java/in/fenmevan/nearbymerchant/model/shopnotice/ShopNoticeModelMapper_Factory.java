/*
 * Dagger factory that builds a ShopNoticeModelMapper from a Context provider. Each get() call asks
 * the provider for a Context and returns a new mapper. The static create and newInstance methods
 * build the factory from a provider, or the mapper from a ready Context.
 */
package in.fenmevan.nearbymerchant.model.shopnotice;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
public final class ShopNoticeModelMapper_Factory implements Factory<ShopNoticeModelMapper> {
  public final Provider<Context> contextProvider;

  public ShopNoticeModelMapper_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public ShopNoticeModelMapper get() {
    return newInstance(contextProvider.get());
  }

  public static ShopNoticeModelMapper_Factory create(Provider<Context> contextProvider) {
    return new ShopNoticeModelMapper_Factory(contextProvider);
  }

  public static ShopNoticeModelMapper newInstance(Context context) {
    return new ShopNoticeModelMapper(context);
  }
}
