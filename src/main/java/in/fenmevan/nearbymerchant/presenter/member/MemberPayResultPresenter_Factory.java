/*
 * A Dagger factory for MemberPayResultPresenter that reads the context provider on every get and
 * passes the context to the constructor, so each call returns a new presenter. newInstance builds
 * one directly from a context, and create wraps a provider.
 */
package in.fenmevan.nearbymerchant.presenter.member;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
public final class MemberPayResultPresenter_Factory implements Factory<MemberPayResultPresenter> {
  private final Provider<Context> contextProvider;

  public MemberPayResultPresenter_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public MemberPayResultPresenter get() {
    return newInstance(contextProvider.get());
  }

  public static MemberPayResultPresenter_Factory create(Provider<Context> contextProvider) {
    return new MemberPayResultPresenter_Factory(contextProvider);
  }

  public static MemberPayResultPresenter newInstance(Context context) {
    return new MemberPayResultPresenter(context);
  }
}
