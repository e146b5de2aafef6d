/*
 * Dagger factory that builds a new AppConfigModelMapper on each get call, passing it a Context
 * taken from the provider at that moment; create wires the factory to its provider, and
 * newInstance builds a mapper from a Context that is already in hand.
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
public final class AppConfigModelMapper_Factory implements Factory<AppConfigModelMapper> {
  public final Provider<Context> contextProvider;

  public AppConfigModelMapper_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public AppConfigModelMapper get() {
    return newInstance(contextProvider.get());
  }

  public static AppConfigModelMapper_Factory create(Provider<Context> contextProvider) {
    return new AppConfigModelMapper_Factory(contextProvider);
  }

  public static AppConfigModelMapper newInstance(Context context) {
    return new AppConfigModelMapper(context);
  }
}
