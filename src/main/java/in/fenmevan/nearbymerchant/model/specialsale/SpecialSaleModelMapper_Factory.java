/*
 * A Dagger factory for SpecialSaleModelMapper. Each get call asks the provider for a Context and
 * builds a new mapper, so this factory never reuses an instance. create wraps a provider, and
 * newInstance builds a mapper directly from a Context.
 */
package in.fenmevan.nearbymerchant.model.specialsale;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
public final class SpecialSaleModelMapper_Factory implements Factory<SpecialSaleModelMapper> {
  public final Provider<Context> contextProvider;

  public SpecialSaleModelMapper_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public SpecialSaleModelMapper get() {
    return newInstance(contextProvider.get());
  }

  public static SpecialSaleModelMapper_Factory create(Provider<Context> contextProvider) {
    return new SpecialSaleModelMapper_Factory(contextProvider);
  }

  public static SpecialSaleModelMapper newInstance(Context context) {
    return new SpecialSaleModelMapper(context);
  }
}
