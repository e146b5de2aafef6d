/*
 * Sets the presenter field of a ScanPayView from a Provider of ScanPayPresenter. injectMembers
 * takes a fresh value from the provider on each call, and the static injectPresenter does only the
 * plain field assignment.
 */
package in.fenmevan.nearbymerchant.widget;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import in.fenmevan.nearbymerchant.trade.presenter.ScanPayPresenter;

import javax.inject.Provider;

@DaggerGenerated
public final class ScanPayView_MembersInjector implements MembersInjector<ScanPayView> {
  public final Provider<ScanPayPresenter> presenterProvider;

  public ScanPayView_MembersInjector(Provider<ScanPayPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ScanPayView> create(
      Provider<ScanPayPresenter> presenterProvider) {
    return new ScanPayView_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(ScanPayView instance) {
    // get is called once per injection, so whether views share a presenter depends on how the
    // provider is scoped.
    injectPresenter(instance, presenterProvider.get());
  }

  @InjectedFieldSignature("in.fenmevan.nearbymerchant.widget.ScanPayView.presenter")
  public static void injectPresenter(ScanPayView instance, ScanPayPresenter presenter) {
    instance.presenter = presenter;
  }
}
