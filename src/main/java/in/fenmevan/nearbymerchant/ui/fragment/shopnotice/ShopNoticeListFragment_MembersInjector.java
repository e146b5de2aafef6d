/*
 * Dagger injector for the list fragment. It holds a provider for the list presenter and one for
 * the state-change manager. injectMembers takes one instance from each provider. The presenter is
 * written through the base fragment's injector helper, and the manager through the static helper
 * below. The fragment runs this from onAttach only when an activity is present, so both fields are
 * set before onActivityCreated builds the adapter and registers for state changes.
 */
package in.fenmevan.nearbymerchant.ui.fragment.shopnotice;

import com.cyrabex.essential.ui.NearFragment_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import in.fenmevan.nearbymerchant.presenter.StateChangeListenerManager;
import in.fenmevan.nearbymerchant.presenter.shopnotice.ShopNoticeListPresenter;

import javax.inject.Provider;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ShopNoticeListFragment_MembersInjector implements MembersInjector<ShopNoticeListFragment> {
  public final Provider<ShopNoticeListPresenter> presenterProvider;

  public final Provider<StateChangeListenerManager> changeListenerManagerProvider;

  public ShopNoticeListFragment_MembersInjector(
      Provider<ShopNoticeListPresenter> presenterProvider,
      Provider<StateChangeListenerManager> changeListenerManagerProvider) {
    this.presenterProvider = presenterProvider;
    this.changeListenerManagerProvider = changeListenerManagerProvider;
  }

  public static MembersInjector<ShopNoticeListFragment> create(
      Provider<ShopNoticeListPresenter> presenterProvider,
      Provider<StateChangeListenerManager> changeListenerManagerProvider) {
    return new ShopNoticeListFragment_MembersInjector(presenterProvider, changeListenerManagerProvider);
  }

  // Presenter first, then manager; whether get() returns a shared or new instance depends on the
  // binding's scope.
  @Override
  public void injectMembers(ShopNoticeListFragment instance) {
    NearFragment_MembersInjector.injectPresenter(instance, presenterProvider.get());
    injectChangeListenerManager(instance, changeListenerManagerProvider.get());
  }

  // Writes the public field directly; the annotation names the field being filled.
  @InjectedFieldSignature("in.fenmevan.nearbymerchant.ui.fragment.shopnotice.ShopNoticeListFragment.changeListenerManager")
  public static void injectChangeListenerManager(ShopNoticeListFragment instance,
      StateChangeListenerManager changeListenerManager) {
    instance.changeListenerManager = changeListenerManager;
  }
}
