/*
 * Dagger factory for BankCardModelMapper that holds a Context provider and builds a new mapper on
 * each get(), fetching the Context at that moment.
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
public final class BankCardModelMapper_Factory implements Factory<BankCardModelMapper> {
  private final Provider<Context> contextProvider;

  public BankCardModelMapper_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public BankCardModelMapper get() {
    return newInstance(contextProvider.get());
  }

  public static BankCardModelMapper_Factory create(Provider<Context> contextProvider) {
    return new BankCardModelMapper_Factory(contextProvider);
  }

  // Builds a mapper straight from a given Context, without a provider.
  public static BankCardModelMapper newInstance(Context context) {
    return new BankCardModelMapper(context);
  }
}
