/*
 * Dagger factory for PayCustomerModelMapper. get reads the Context provider on every call and
 * builds a new mapper through newInstance, so each get returns a separate instance. create wraps a
 * provider, and newInstance calls the constructor directly.
 */
package in.fenmevan.nearbymerchant.trade.model;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
public final class PayCustomerModelMapper_Factory implements Factory<PayCustomerModelMapper> {
  private final Provider<Context> contextProvider;

  public PayCustomerModelMapper_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public PayCustomerModelMapper get() {
    return newInstance(contextProvider.get());
  }

  public static PayCustomerModelMapper_Factory create(Provider<Context> contextProvider) {
    return new PayCustomerModelMapper_Factory(contextProvider);
  }

  public static PayCustomerModelMapper newInstance(Context context) {
    return new PayCustomerModelMapper(context);
  }
}
