/*
 * Dagger factory that builds a new ReceiptLogoModelMapper on each get. It asks its provider for
 * the SpManager at that moment rather than when the factory is created. create wraps the given
 * provider in a new factory instead of sharing one instance.
 */
package in.fenmevan.nearbymerchant.model;

import com.cyrabex.essential.manager.SpManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
public final class ReceiptLogoModelMapper_Factory implements Factory<ReceiptLogoModelMapper> {
  /**
   * The provider is kept instead of an SpManager, so the dependency is resolved again for each
   * mapper built.
   */
  public final Provider<SpManager> spManagerProvider;

  public ReceiptLogoModelMapper_Factory(Provider<SpManager> spManagerProvider) {
    this.spManagerProvider = spManagerProvider;
  }

  @Override
  public ReceiptLogoModelMapper get() {
    return newInstance(spManagerProvider.get());
  }

  public static ReceiptLogoModelMapper_Factory create(Provider<SpManager> spManagerProvider) {
    return new ReceiptLogoModelMapper_Factory(spManagerProvider);
  }

  public static ReceiptLogoModelMapper newInstance(SpManager spManager) {
    return new ReceiptLogoModelMapper(spManager);
  }
}
