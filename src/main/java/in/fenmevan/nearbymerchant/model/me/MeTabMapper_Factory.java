/*
 * Injection factory that creates a MeTabMapper from a provided Context and SpManager, either
 * through held providers or through the static newInstance.
 */
package in.fenmevan.nearbymerchant.model.me;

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
public final class MeTabMapper_Factory implements Factory<MeTabMapper> {
  public final Provider<Context> contextProvider;

  public final Provider<SpManager> spManagerProvider;

  public MeTabMapper_Factory(Provider<Context> contextProvider,
      Provider<SpManager> spManagerProvider) {
    this.contextProvider = contextProvider;
    this.spManagerProvider = spManagerProvider;
  }

  @Override
  public MeTabMapper get() {
    return newInstance(contextProvider.get(), spManagerProvider.get());
  }

  public static MeTabMapper_Factory create(Provider<Context> contextProvider,
      Provider<SpManager> spManagerProvider) {
    return new MeTabMapper_Factory(contextProvider, spManagerProvider);
  }

  public static MeTabMapper newInstance(Context context, SpManager spManager) {
    return new MeTabMapper(context, spManager);
  }
}
