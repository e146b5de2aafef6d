/*
 * Dagger Factory for NewCustomersModelMapper: get reads a Context from the provider on each call
 * and passes it to newInstance, so every get returns a new mapper, while create wraps a provider
 * and newInstance builds one straight from a Context.
 */
package in.fenmevan.nearbymerchant.model.coupon;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
public final class NewCustomersModelMapper_Factory implements Factory<NewCustomersModelMapper> {
  public final Provider<Context> contextProvider;

  public NewCustomersModelMapper_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public NewCustomersModelMapper get() {
    return newInstance(contextProvider.get());
  }

  public static NewCustomersModelMapper_Factory create(
      Provider<Context> contextProvider) {
    return new NewCustomersModelMapper_Factory(contextProvider);
  }

  public static NewCustomersModelMapper newInstance(Context context) {
    return new NewCustomersModelMapper(context);
  }
}
