/*
 * Dagger factory that builds a TabModelMapper from a Context provider.
 */
package in.fenmevan.nearbymerchant.model;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
public final class TabModelMapper_Factory implements Factory<TabModelMapper> {
  public final Provider<Context> contextProvider;

  public TabModelMapper_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  /**
   * Reads the provider and constructs a new mapper on every call.
   */
  @Override
  public TabModelMapper get() {
    return newInstance(contextProvider.get());
  }

  public static TabModelMapper_Factory create(Provider<Context> contextProvider) {
    return new TabModelMapper_Factory(contextProvider);
  }

  /**
   * Builds directly from a given Context without a provider.
   */
  public static TabModelMapper newInstance(Context context) {
    return new TabModelMapper(context);
  }
}
