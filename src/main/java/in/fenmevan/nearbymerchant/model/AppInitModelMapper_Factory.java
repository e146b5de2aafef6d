/*
 * Dagger factory for AppInitModelMapper that holds a Context provider and asks it for a Context
 * each time a mapper is built.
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
public final class AppInitModelMapper_Factory implements Factory<AppInitModelMapper> {
  private final Provider<Context> contextProvider;

  public AppInitModelMapper_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public AppInitModelMapper get() {
    // Each call builds a new mapper rather than reusing one.
    return newInstance(contextProvider.get());
  }

  public static AppInitModelMapper_Factory create(Provider<Context> contextProvider) {
    return new AppInitModelMapper_Factory(contextProvider);
  }

  // Builds a mapper straight from a given Context, without a provider.
  public static AppInitModelMapper newInstance(Context context) {
    return new AppInitModelMapper(context);
  }
}
