/*
 * Fills the two injected fields of SpecialSaleListFragment from their providers. injectMembers
 * puts the list presenter into the presenter field inherited from the base fragment, using that
 * base class's injector. It then puts the state-change manager into changeListenerManager through
 * the static helper.
 */
package in.fenmevan.nearbymerchant.ui.fragment.specialsale;

import com.cyrabex.essential.ui.NearFragment_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import in.fenmevan.nearbymerchant.presenter.StateChangeListenerManager;
import in.fenmevan.nearbymerchant.presenter.specialsale.SpecialSaleListPresenter;

import javax.inject.Provider;

@DaggerGenerated
public final class SpecialSaleListFragment_MembersInjector implements MembersInjector<SpecialSaleListFragment> {
  /**
   * Supplies the SpecialSaleListPresenter that onAttach wires to this view and to the host
   * activity right after injection.
   */
  public final Provider<SpecialSaleListPresenter> presenterProvider;

  public final Provider<StateChangeListenerManager> changeListenerManagerProvider;

  public SpecialSaleListFragment_MembersInjector(
      Provider<SpecialSaleListPresenter> presenterProvider,
      Provider<StateChangeListenerManager> changeListenerManagerProvider) {
    this.presenterProvider = presenterProvider;
    this.changeListenerManagerProvider = changeListenerManagerProvider;
  }

  public static MembersInjector<SpecialSaleListFragment> create(
      Provider<SpecialSaleListPresenter> presenterProvider,
      Provider<StateChangeListenerManager> changeListenerManagerProvider) {
    return new SpecialSaleListFragment_MembersInjector(presenterProvider, changeListenerManagerProvider);
  }

  @Override
  public void injectMembers(SpecialSaleListFragment instance) {
    // The presenter is injected first. The fragment uses both fields right after inject returns,
    // so both must be filled by then.
    NearFragment_MembersInjector.injectPresenter(instance, presenterProvider.get());
    injectChangeListenerManager(instance, changeListenerManagerProvider.get());
  }

  /**
   * Plain field assignment, so changeListenerManager must stay public and non-final.
   */
  @InjectedFieldSignature("in.fenmevan.nearbymerchant.ui.fragment.specialsale.SpecialSaleListFragment.changeListenerManager")
  public static void injectChangeListenerManager(SpecialSaleListFragment instance,
      StateChangeListenerManager changeListenerManager) {
    instance.changeListenerManager = changeListenerManager;
  }
}
