/*
 * Dagger-generated factory that builds MerchantQrcodeScanPresenter from a Context provider. get
 * asks the provider for a Context on every call and returns a new presenter each time. newInstance
 * builds one from a Context the caller already holds.
 */
package in.fenmevan.nearbymerchant.presenter;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
public final class MerchantQrcodeScanPresenter_Factory implements Factory<MerchantQrcodeScanPresenter> {
  public final Provider<Context> contextProvider;

  public MerchantQrcodeScanPresenter_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public MerchantQrcodeScanPresenter get() {
    return newInstance(contextProvider.get());
  }

  public static MerchantQrcodeScanPresenter_Factory create(Provider<Context> contextProvider) {
    return new MerchantQrcodeScanPresenter_Factory(contextProvider);
  }

  public static MerchantQrcodeScanPresenter newInstance(Context context) {
    return new MerchantQrcodeScanPresenter(context);
  }
}
