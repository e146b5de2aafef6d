/*
 * Fills MainActivity's two injected fields. injectMembers takes one instance from each provider
 * and assigns it through a static helper that writes the public field directly, so those fields
 * cannot be private. create and the constructor only store the providers, and nothing is fetched
 * until injectMembers runs. Each call to injectMembers asks the providers again, so whether the
 * same instance comes back depends on how each provider is scoped.
 */
package in.fenmevan.nearbymerchant.ui.activity;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import in.fenmevan.nearbymerchant.app.MerchantEnvironment;
import in.fenmevan.nearbymerchant.presenter.MainPresenter;

import javax.inject.Provider;

@DaggerGenerated
public final class MainActivity_MembersInjector implements MembersInjector<MainActivity> {
  public final Provider<MerchantEnvironment> merchantEnvironmentProvider;

  public final Provider<MainPresenter> presenterProvider;

  public MainActivity_MembersInjector(
      Provider<MerchantEnvironment> merchantEnvironmentProvider,
      Provider<MainPresenter> presenterProvider) {
    this.merchantEnvironmentProvider = merchantEnvironmentProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<MainActivity> create(
      Provider<MerchantEnvironment> merchantEnvironmentProvider,
      Provider<MainPresenter> presenterProvider) {
    return new MainActivity_MembersInjector(merchantEnvironmentProvider, presenterProvider);
  }

  @Override
  public void injectMembers(MainActivity instance) {
    // The environment is assigned before the presenter, following the provider order.
    injectMerchantEnvironment(instance, merchantEnvironmentProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  @InjectedFieldSignature("in.fenmevan.nearbymerchant.ui.activity.MainActivity.merchantEnvironment")
  public static void injectMerchantEnvironment(
      MainActivity instance, MerchantEnvironment merchantEnvironment) {
    instance.merchantEnvironment = merchantEnvironment;
  }

  @InjectedFieldSignature("in.fenmevan.nearbymerchant.ui.activity.MainActivity.presenter")
  public static void injectPresenter(
      MainActivity instance, MainPresenter presenter) {
    instance.presenter = presenter;
  }
}
