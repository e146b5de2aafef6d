/*
 * Dagger Factory for SearchScanPresenter: it keeps one Context provider, and each get() call reads
 * a Context from it and builds a new presenter through newInstance.
 */
package in.fenmevan.nearbymerchant.trade.presenter;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
public final class SearchScanPresenter_Factory implements Factory<SearchScanPresenter> {
  public final Provider<Context> contextProvider;

  public SearchScanPresenter_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public SearchScanPresenter get() {
    // The provider is read on every call, so the factory does not cache the Context.
    return newInstance(contextProvider.get());
  }

  public static SearchScanPresenter_Factory create(Provider<Context> contextProvider) {
    return new SearchScanPresenter_Factory(contextProvider);
  }

  /** Proxies {@link SearchScanPresenter#SearchScanPresenter} */
  public static SearchScanPresenter newInstance(Context context) {
    return new SearchScanPresenter(context);
  }
}
