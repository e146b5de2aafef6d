/*
 * Sets the activity's presenter field from a provider each time members are injected. Callers get
 * an instance through create and then call injectMembers on the activity.
 */
package in.fenmevan.nearbymerchant.ui.activity.me;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import in.fenmevan.nearbymerchant.presenter.MerchantQrcodePresenter;

import javax.inject.Provider;

@DaggerGenerated
public final class MerchantQrcodeScanActivity_MembersInjector implements MembersInjector<MerchantQrcodeScanActivity> {
  /**
   * Supplies the presenter. It is asked once on every injectMembers call.
   */
  public final Provider<MerchantQrcodePresenter> presenterProvider;

  public MerchantQrcodeScanActivity_MembersInjector(
      Provider<MerchantQrcodePresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<MerchantQrcodeScanActivity> create(
      Provider<MerchantQrcodePresenter> presenterProvider) {
    return new MerchantQrcodeScanActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(MerchantQrcodeScanActivity instance) {
    injectMPresenter(instance, presenterProvider.get());
  }

  @InjectedFieldSignature("in.fenmevan.nearbymerchant.ui.activity.me.MerchantQrcodeScanActivity.mPresenter")
  public static void injectMPresenter(MerchantQrcodeScanActivity instance,
      MerchantQrcodePresenter mPresenter) {
    // Writes the field directly, so the activity's presenter field must stay non-private.
    instance.presenter = mPresenter;
  }
}
