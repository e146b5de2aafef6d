/*
 * Dagger factory for PayResultModelMapper. get asks the Context provider each time and builds a
 * new mapper through newInstance, so each get returns a separate instance. create wraps a
 * provider, and newInstance calls the constructor directly.
 */
package in.fenmevan.nearbymerchant.trade.model;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
public final class PayResultModelMapper_Factory implements Factory<PayResultModelMapper> {
  private final Provider<Context> contextProvider;

  public PayResultModelMapper_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public PayResultModelMapper get() {
    return newInstance(contextProvider.get());
  }

  public static PayResultModelMapper_Factory create(Provider<Context> contextProvider) {
    return new PayResultModelMapper_Factory(contextProvider);
  }

  public static PayResultModelMapper newInstance(Context context) {
    return new PayResultModelMapper(context);
  }
}
