/*
 * Dagger injector for the create fragment. It holds one provider for the presenter and one for the
 * state-change manager. When injectMembers is called, it takes one instance from each provider and
 * writes them into the fragment. The presenter goes through the base fragment's injector helper,
 * and the manager goes through the static helper below. The fragment sets this off from onAttach,
 * so both fields are set before onActivityCreated uses them.
 */
package in.fenmevan.nearbymerchant.ui.fragment.shopnotice;

import com.cyrabex.essential.ui.NearFragment_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import in.fenmevan.nearbymerchant.presenter.StateChangeListenerManager;
import in.fenmevan.nearbymerchant.presenter.shopnotice.ShopNoticeCreatePresenter;

import javax.inject.Provider;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ShopNoticeCreateFragment_MembersInjector implements MembersInjector<ShopNoticeCreateFragment> {
  public final Provider<ShopNoticeCreatePresenter> presenterProvider;

  public final Provider<StateChangeListenerManager> changeListenerManagerProvider;

  public ShopNoticeCreateFragment_MembersInjector(
      Provider<ShopNoticeCreatePresenter> presenterProvider,
      Provider<StateChangeListenerManager> changeListenerManagerProvider) {
    this.presenterProvider = presenterProvider;
    this.changeListenerManagerProvider = changeListenerManagerProvider;
  }

  public static MembersInjector<ShopNoticeCreateFragment> create(
      Provider<ShopNoticeCreatePresenter> presenterProvider,
      Provider<StateChangeListenerManager> changeListenerManagerProvider) {
    return new ShopNoticeCreateFragment_MembersInjector(presenterProvider, changeListenerManagerProvider);
  }

  // Sets the presenter first and then the manager. Each get() returns a shared or a new instance
  // depending on how the binding is scoped in the component.
  @Override
  public void injectMembers(ShopNoticeCreateFragment instance) {
    NearFragment_MembersInjector.injectPresenter(instance, presenterProvider.get());
    injectChangeListenerManager(instance, changeListenerManagerProvider.get());
  }

  // The static helper assigns the public field directly; the annotation records which field it
  // fills.
  @InjectedFieldSignature("in.fenmevan.nearbymerchant.ui.fragment.shopnotice.ShopNoticeCreateFragment.changeListenerManager")
  public static void injectChangeListenerManager(ShopNoticeCreateFragment instance,
      StateChangeListenerManager changeListenerManager) {
    instance.changeListenerManager = changeListenerManager;
  }
}
