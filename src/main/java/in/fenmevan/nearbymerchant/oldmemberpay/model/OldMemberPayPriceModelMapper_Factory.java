/*
 * Dagger factory for OldMemberPayPriceModelMapper. get takes a Context from the provider and
 * builds the mapper through newInstance, while create wraps a provider for component code.
 */
package in.fenmevan.nearbymerchant.oldmemberpay.model;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
public final class OldMemberPayPriceModelMapper_Factory implements Factory<OldMemberPayPriceModelMapper> {
  public final Provider<Context> provider;

  public OldMemberPayPriceModelMapper_Factory(Provider<Context> provider) {
    this.provider = provider;
  }

  @Override
  public OldMemberPayPriceModelMapper get() {  
    // Each call asks the provider again and returns a new mapper; nothing is cached.
    return newInstance(provider.get());
  }

  public static OldMemberPayPriceModelMapper_Factory create(Provider<Context> provider) {  
    return new OldMemberPayPriceModelMapper_Factory(provider);
  }

  public static OldMemberPayPriceModelMapper newInstance(Context context) {
    return new OldMemberPayPriceModelMapper(context);
  }
}
