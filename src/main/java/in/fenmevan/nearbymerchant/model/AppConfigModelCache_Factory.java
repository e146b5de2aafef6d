/*
 * Dagger factory that builds a new AppConfigModelCache on each get call, passing it a Context
 * taken from the provider at that moment; create wires the factory to its provider, and
 * newInstance builds a cache from a Context that is already in hand.
 */
package in.fenmevan.nearbymerchant.model;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AppConfigModelCache_Factory implements Factory<AppConfigModelCache> {
  public final Provider<Context> contextProvider;

  public AppConfigModelCache_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public AppConfigModelCache get() {
    return newInstance(contextProvider.get());
  }

  public static AppConfigModelCache_Factory create(Provider<Context> contextProvider) {
    return new AppConfigModelCache_Factory(contextProvider);
  }

  public static AppConfigModelCache newInstance(Context context) {
    return new AppConfigModelCache(context);
  }
}
