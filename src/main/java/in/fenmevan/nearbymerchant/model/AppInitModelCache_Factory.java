/*
 * Dagger factory that builds a new AppInitModelCache on each get call, passing it a Context taken
 * from the provider at that moment; create wires the factory to its provider, and newInstance
 * builds a cache from a Context that is already in hand.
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
public final class AppInitModelCache_Factory implements Factory<AppInitModelCache> {
  public final Provider<Context> contextProvider;

  public AppInitModelCache_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public AppInitModelCache get() {
    return newInstance(contextProvider.get());
  }

  public static AppInitModelCache_Factory create(Provider<Context> contextProvider) {
    return new AppInitModelCache_Factory(contextProvider);
  }

  public static AppInitModelCache newInstance(Context context) {
    return new AppInitModelCache(context);
  }
}
