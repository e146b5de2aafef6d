/*
 * Dagger factory for FilterModelMapper. get asks the Context provider on each call and builds a
 * new mapper through newInstance, so each get returns a separate instance. create wraps a
 * provider, and newInstance calls the constructor directly.
 */
package in.fenmevan.nearbymerchant.trade.model;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
public final class FilterModelMapper_Factory implements Factory<FilterModelMapper> {
  private final Provider<Context> contextProvider;

  public FilterModelMapper_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public FilterModelMapper get() {
    return newInstance(contextProvider.get());
  }

  public static FilterModelMapper_Factory create(Provider<Context> contextProvider) {
    return new FilterModelMapper_Factory(contextProvider);
  }

  public static FilterModelMapper newInstance(Context context) {
    return new FilterModelMapper(context);
  }
}
