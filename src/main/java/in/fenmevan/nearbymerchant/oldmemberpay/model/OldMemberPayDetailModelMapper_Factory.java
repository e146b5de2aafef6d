/*
 * Dagger factory for OldMemberPayDetailModelMapper. get takes a Context from the provider and
 * builds the mapper through newInstance, while create wraps a provider for component code.
 */
package in.fenmevan.nearbymerchant.oldmemberpay.model;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
public final class OldMemberPayDetailModelMapper_Factory implements Factory<OldMemberPayDetailModelMapper> {
  public final Provider<Context> provider;

  public OldMemberPayDetailModelMapper_Factory(Provider<Context> provider) {
    this.provider = provider;
  }

  @Override
  public OldMemberPayDetailModelMapper get() {  
    // Each call asks the provider again and returns a fresh mapper; nothing is cached here.
    return newInstance(provider.get());
  }

  public static OldMemberPayDetailModelMapper_Factory create(Provider<Context> provider) {  
    return new OldMemberPayDetailModelMapper_Factory(provider);
  }

  public static OldMemberPayDetailModelMapper newInstance(Context context) {
    return new OldMemberPayDetailModelMapper(context);
  }
}
