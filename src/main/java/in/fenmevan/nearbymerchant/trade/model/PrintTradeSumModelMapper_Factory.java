/*
 * Dagger factory in which each get() asks the Context provider for a Context and builds a new
 * PrintTradeSumModelMapper with it. create() returns a new factory on every call rather than a
 * shared instance.
 */
package in.fenmevan.nearbymerchant.trade.model;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
public final class PrintTradeSumModelMapper_Factory
    implements Factory<PrintTradeSumModelMapper> {
  private final Provider<Context> contextProvider;

  public PrintTradeSumModelMapper_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public PrintTradeSumModelMapper get() {
    return newInstance(contextProvider.get());
  }

  public static PrintTradeSumModelMapper_Factory create(Provider<Context> contextProvider) {
    return new PrintTradeSumModelMapper_Factory(contextProvider);
  }

  public static PrintTradeSumModelMapper newInstance(Context context) {
    return new PrintTradeSumModelMapper(context);
  }
}
