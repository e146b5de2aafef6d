/*
 * Dagger-generated factory for ShopNoticeCreateCache. get pulls a Context from the provider on
 * each call and returns a new cache built with it, newInstance builds from a Context given
 * directly, and create wraps a provider in a new factory.
 */
package in.fenmevan.nearbymerchant.data.cache;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
public final class ShopNoticeCreateCache_Factory implements Factory<ShopNoticeCreateCache> {
  public final Provider<Context> contextProvider;

  public ShopNoticeCreateCache_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public ShopNoticeCreateCache get() {
    return newInstance(contextProvider.get());
  }

  public static ShopNoticeCreateCache_Factory create(Provider<Context> contextProvider) {
    return new ShopNoticeCreateCache_Factory(contextProvider);
  }

  public static ShopNoticeCreateCache newInstance(Context context) {
    return new ShopNoticeCreateCache(context);
  }
}
