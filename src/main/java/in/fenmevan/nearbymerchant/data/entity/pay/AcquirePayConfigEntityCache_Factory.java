/*
 * Builds AcquirePayConfigEntityCache for dependency injection. create wraps a Context provider,
 * and each get call asks that provider for a Context and constructs a new cache through
 * newInstance. The static newInstance also builds one directly from a given Context.
 */
package in.fenmevan.nearbymerchant.data.entity.pay;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
public final class AcquirePayConfigEntityCache_Factory implements Factory<AcquirePayConfigEntityCache> {
  private final Provider<Context> contextProvider;

  public AcquirePayConfigEntityCache_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public AcquirePayConfigEntityCache get() {
    return newInstance(contextProvider.get());
  }

  public static AcquirePayConfigEntityCache_Factory create(Provider<Context> contextProvider) {
    return new AcquirePayConfigEntityCache_Factory(contextProvider);
  }

  public static AcquirePayConfigEntityCache newInstance(Context context) {
    return new AcquirePayConfigEntityCache(context);
  }
}
