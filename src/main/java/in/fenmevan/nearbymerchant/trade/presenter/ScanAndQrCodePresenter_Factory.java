/*
 * Dagger Factory for ScanAndQrCodePresenter: it stores one Context provider, and each get() call
 * reads a fresh Context from it and builds a new presenter through newInstance.
 */
package in.fenmevan.nearbymerchant.trade.presenter;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
public final class ScanAndQrCodePresenter_Factory implements Factory<ScanAndQrCodePresenter> {
  public final Provider<Context> contextProvider;

  public ScanAndQrCodePresenter_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public ScanAndQrCodePresenter get() {
    // The provider is read on every call, so the Context is not cached in the factory.
    return newInstance(contextProvider.get());
  }

  public static ScanAndQrCodePresenter_Factory create(Provider<Context> contextProvider) {
    return new ScanAndQrCodePresenter_Factory(contextProvider);
  }

  /** Proxies {@link ScanAndQrCodePresenter#ScanAndQrCodePresenter} */
  public static ScanAndQrCodePresenter newInstance(Context context) {
    return new ScanAndQrCodePresenter(context);
  }
}
