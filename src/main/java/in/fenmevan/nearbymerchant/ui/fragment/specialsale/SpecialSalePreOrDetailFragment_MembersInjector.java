/*
 * Fills the two injected fields of the pre/detail fragment from the providers it is built with.
 * injectMembers sets the presenter first, through the base fragment's injector helper, and then
 * sets the change listener manager directly. Each call asks each provider for a value, so what is
 * set depends on how the providers are scoped.
 */
package in.fenmevan.nearbymerchant.ui.fragment.specialsale;

import com.cyrabex.essential.ui.NearFragment_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import in.fenmevan.nearbymerchant.presenter.StateChangeListenerManager;
import in.fenmevan.nearbymerchant.presenter.specialsale.SpecialSalePreOrDetailPresenter;

import javax.inject.Provider;

@DaggerGenerated
public final class SpecialSalePreOrDetailFragment_MembersInjector
    implements MembersInjector<SpecialSalePreOrDetailFragment> {
  /**
   * Each provider is queried once for every call to injectMembers.
   */
  public final Provider<SpecialSalePreOrDetailPresenter> presenterProvider;

  public final Provider<StateChangeListenerManager> changeListenerManagerProvider;

  public SpecialSalePreOrDetailFragment_MembersInjector(
      Provider<SpecialSalePreOrDetailPresenter> presenterProvider,
      Provider<StateChangeListenerManager> changeListenerManagerProvider) {
    this.presenterProvider = presenterProvider;
    this.changeListenerManagerProvider = changeListenerManagerProvider;
  }

  public static MembersInjector<SpecialSalePreOrDetailFragment> create(
      Provider<SpecialSalePreOrDetailPresenter> presenterProvider,
      Provider<StateChangeListenerManager> changeListenerManagerProvider) {
    return new SpecialSalePreOrDetailFragment_MembersInjector(presenterProvider, changeListenerManagerProvider);
  }

  @Override
  public void injectMembers(SpecialSalePreOrDetailFragment instance) {
    // The presenter field belongs to the base fragment class, so it is set through that class's
    // helper rather than directly.
    NearFragment_MembersInjector.injectPresenter(instance, presenterProvider.get());
    injectChangeListenerManager(instance, changeListenerManagerProvider.get());
  }

  /**
   * The annotation names the exact field this method writes.
   */
  @InjectedFieldSignature("in.fenmevan.nearbymerchant.ui.fragment.specialsale.SpecialSalePreOrDetailFragment.changeListenerManager")
  public static void injectChangeListenerManager(SpecialSalePreOrDetailFragment instance,
      StateChangeListenerManager changeListenerManager) {
    instance.changeListenerManager = changeListenerManager;
  }
}
