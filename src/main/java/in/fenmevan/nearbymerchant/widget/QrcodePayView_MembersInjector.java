/*
 * Fills the presenter field of a QrcodePayView from a Provider. Each injectMembers call takes a
 * value from the provider and hands it to the static injectPresenter, which does the plain field
 * assignment.
 */
package in.fenmevan.nearbymerchant.widget;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import in.fenmevan.nearbymerchant.trade.presenter.QrcodePresenter;

import javax.inject.Provider;

@DaggerGenerated
public final class QrcodePayView_MembersInjector implements MembersInjector<QrcodePayView> {
  /**
   * The provider is queried once per injectMembers call, so whether instances are shared depends
   * on that provider.
   */
  public final Provider<QrcodePresenter> presenterProvider;

  public QrcodePayView_MembersInjector(Provider<QrcodePresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<QrcodePayView> create(
      Provider<QrcodePresenter> presenterProvider) {
    return new QrcodePayView_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(QrcodePayView instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  @InjectedFieldSignature("in.fenmevan.nearbymerchant.widget.QrcodePayView.presenter")
  public static void injectPresenter(QrcodePayView instance, QrcodePresenter presenter) {
    instance.presenter = presenter;
  }
}
