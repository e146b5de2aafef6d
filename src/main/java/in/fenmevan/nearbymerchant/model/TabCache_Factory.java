/*
 * Dagger factory that builds a TabCache from a Context provider and an SpManager provider.
 */
package in.fenmevan.nearbymerchant.model;

import android.content.Context;

import com.cyrabex.essential.manager.SpManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
public final class TabCache_Factory implements Factory<TabCache> {
  public final Provider<Context> contextProvider;

  public final Provider<SpManager> spManagerProvider;

  public TabCache_Factory(
      Provider<Context> contextProvider, Provider<SpManager> spManagerProvider) {

    this.contextProvider = contextProvider;
    this.spManagerProvider = spManagerProvider;
  }

  /**
   * Asks both providers on every call and returns a new TabCache each time; this class keeps no
   * instance of its own.
   */
  @Override
  public TabCache get() {
    return newInstance(contextProvider.get(), spManagerProvider.get());
  }

  public static TabCache_Factory create(
      Provider<Context> contextProvider, Provider<SpManager> spManagerProvider) {

    return new TabCache_Factory(contextProvider, spManagerProvider);
  }

  /**
   * Static path that skips the providers and calls the constructor directly.
   */
  public static TabCache newInstance(Context context, SpManager spManager) {
    return new TabCache(context, spManager);
  }
}
