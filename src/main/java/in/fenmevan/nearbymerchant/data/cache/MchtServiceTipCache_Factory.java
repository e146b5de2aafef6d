/*
 * Dagger-generated factory for MchtServiceTipCache. get asks the provider for an SpManager on
 * every call and returns a new cache each time. create wraps a provider in a new factory, and
 * newInstance builds a cache directly from a given SpManager.
 */
package in.fenmevan.nearbymerchant.data.cache;

import com.cyrabex.essential.manager.SpManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
public final class MchtServiceTipCache_Factory implements Factory<MchtServiceTipCache> {
  public final Provider<SpManager> spManagerProvider;

  public MchtServiceTipCache_Factory(Provider<SpManager> spManagerProvider) {
    this.spManagerProvider = spManagerProvider;
  }

  @Override
  public MchtServiceTipCache get() {
    return newInstance(spManagerProvider.get());
  }

  public static MchtServiceTipCache_Factory create(Provider<SpManager> spManagerProvider) {
    return new MchtServiceTipCache_Factory(spManagerProvider);
  }

  public static MchtServiceTipCache newInstance(SpManager spManager) {
    return new MchtServiceTipCache(spManager);
  }
}
