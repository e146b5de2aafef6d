/*
 * Dagger factory for AcquirePayModelMapper. It keeps providers for the SpManager and the Context;
 * on each get call it fetches both and builds a mapper through newInstance. The static create and
 * newInstance helpers let a component build the factory or the mapper directly.
 */
package in.fenmevan.nearbymerchant.trade.model;

import android.content.Context;

import com.cyrabex.essential.manager.SpManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AcquirePayModelMapper_Factory implements Factory<AcquirePayModelMapper> {
  private final Provider<SpManager> spManagerProvider;

  private final Provider<Context> contextProvider;

  public AcquirePayModelMapper_Factory(Provider<SpManager> spManagerProvider,
      Provider<Context> contextProvider) {
    this.spManagerProvider = spManagerProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public AcquirePayModelMapper get() {
    // Builds a new mapper on every call; nothing is cached here.
    return newInstance(spManagerProvider.get(), contextProvider.get());
  }

  public static AcquirePayModelMapper_Factory create(Provider<SpManager> spManagerProvider,
      Provider<Context> contextProvider) {
    return new AcquirePayModelMapper_Factory(spManagerProvider, contextProvider);
  }

  public static AcquirePayModelMapper newInstance(SpManager spManager, Context context) {
    return new AcquirePayModelMapper(spManager, context);
  }
}
