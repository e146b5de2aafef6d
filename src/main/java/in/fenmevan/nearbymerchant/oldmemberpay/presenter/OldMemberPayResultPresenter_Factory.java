/*
 * Dagger factory that builds OldMemberPayResultPresenter objects from an injected Context
 * provider. get() asks the provider for a Context on every call and passes it to newInstance, so
 * each call yields a new presenter.
 */
package in.fenmevan.nearbymerchant.oldmemberpay.presenter;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
public final class OldMemberPayResultPresenter_Factory implements Factory<OldMemberPayResultPresenter> {
  public final Provider<Context> contextProvider;

  public OldMemberPayResultPresenter_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public OldMemberPayResultPresenter get() {
    return newInstance(contextProvider.get());
  }

  public static OldMemberPayResultPresenter_Factory create(Provider<Context> contextProvider) {
    return new OldMemberPayResultPresenter_Factory(contextProvider);
  }

  /**
   * Builds the presenter straight from a given Context, without going through the provider.
   */
  public static OldMemberPayResultPresenter newInstance(Context context) {
    return new OldMemberPayResultPresenter(context);
  }
}
