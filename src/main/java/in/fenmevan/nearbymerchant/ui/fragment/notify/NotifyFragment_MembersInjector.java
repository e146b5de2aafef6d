/*
 * Fills a NotifyFragment's injected fields from two providers. injectMembers takes one instance
 * from each provider, setting the presenter through the base fragment's injector and
 * changeListenerManager through injectChangeListenerManager. Each call fetches values from the
 * providers again, so whether instances are shared depends on how those providers are scoped.
 */
package in.fenmevan.nearbymerchant.ui.fragment.notify;

import com.cyrabex.essential.ui.NearFragment_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import in.fenmevan.nearbymerchant.presenter.StateChangeListenerManager;
import in.fenmevan.nearbymerchant.presenter.member.NotifyPresenter;

import javax.inject.Provider;

@DaggerGenerated
public final class NotifyFragment_MembersInjector implements MembersInjector<NotifyFragment> {
  public final Provider<NotifyPresenter> presenterProvider;

  public final Provider<StateChangeListenerManager> changeListenerManagerProvider;

  public NotifyFragment_MembersInjector(Provider<NotifyPresenter> presenterProvider,
      Provider<StateChangeListenerManager> changeListenerManagerProvider) {
    this.presenterProvider = presenterProvider;
    this.changeListenerManagerProvider = changeListenerManagerProvider;
  }

  public static MembersInjector<NotifyFragment> create(Provider<NotifyPresenter> presenterProvider,
      Provider<StateChangeListenerManager> changeListenerManagerProvider) {
    return new NotifyFragment_MembersInjector(presenterProvider, changeListenerManagerProvider);
  }

  @Override
  public void injectMembers(NotifyFragment instance) {
    // presenter is declared on the base fragment, so that class's injector sets it.
    NearFragment_MembersInjector.injectPresenter(instance, presenterProvider.get());
    injectChangeListenerManager(instance, changeListenerManagerProvider.get());
  }

  /**
   * Assigns the public field directly; the annotation records which field this method fills.
   */
  @InjectedFieldSignature("in.fenmevan.nearbymerchant.ui.fragment.notify.NotifyFragment.changeListenerManager")
  public static void injectChangeListenerManager(NotifyFragment instance,
      StateChangeListenerManager changeListenerManager) {
    instance.changeListenerManager = changeListenerManager;
  }
}
