/*
 * Fills a WelcomeFragment's injected members from two providers. The presenter goes through the
 * base fragment's injector and the socket timeout listener through a static setter. Each
 * injectMembers call asks both providers for a value at that moment.
 */
package in.fenmevan.nearbymerchant.ui.fragment;

import com.cyrabex.essential.ui.NearFragment_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import in.fenmevan.nearbymerchant.network.SocketTimeoutListener;
import in.fenmevan.nearbymerchant.presenter.WelcomePresenter;

import javax.inject.Provider;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class WelcomeFragment_MembersInjector implements MembersInjector<WelcomeFragment> {
  public final Provider<WelcomePresenter> presenterProvider;

  public final Provider<SocketTimeoutListener> socketTimeoutListenerProvider;

  public WelcomeFragment_MembersInjector(Provider<WelcomePresenter> presenterProvider,
      Provider<SocketTimeoutListener> socketTimeoutListenerProvider) {
    this.presenterProvider = presenterProvider;
    this.socketTimeoutListenerProvider = socketTimeoutListenerProvider;
  }

  // Static factory that does the same as the constructor.
  public static MembersInjector<WelcomeFragment> create(
      Provider<WelcomePresenter> presenterProvider,
      Provider<SocketTimeoutListener> socketTimeoutListenerProvider) {
    return new WelcomeFragment_MembersInjector(presenterProvider, socketTimeoutListenerProvider);
  }

  @Override
  public void injectMembers(WelcomeFragment instance) {
    // The presenter is set first and the listener second, each from a fresh provider.get call.
    NearFragment_MembersInjector.injectPresenter(instance, presenterProvider.get());
    injectCounterSocketTimeoutListener(instance, socketTimeoutListenerProvider.get());
  }

  // Writes straight to the public socketTimeoutListener field, so it can be used without a full
  // injector.
  @InjectedFieldSignature("in.fenmevan.nearbymerchant.ui.fragment.WelcomeFragment.counterSocketTimeoutListener")
  public static void injectCounterSocketTimeoutListener(WelcomeFragment instance,
      SocketTimeoutListener counterSocketTimeoutListener) {
    instance.socketTimeoutListener = counterSocketTimeoutListener;
  }
}
