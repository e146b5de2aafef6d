/*
 * Builds MemberSearchPresenter instances for Dagger from a single context provider, resolving it
 * on each get call so every call returns a new presenter.
 */
package in.fenmevan.nearbymerchant.presenter.member;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
public final class MemberSearchPresenter_Factory implements Factory<MemberSearchPresenter> {
  public final Provider<Context> contextProvider;

  public MemberSearchPresenter_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public MemberSearchPresenter get() {
    return newInstance(contextProvider.get());
  }

  public static MemberSearchPresenter_Factory create(Provider<Context> contextProvider) {  
    return new MemberSearchPresenter_Factory(contextProvider);
  }

  /**
   * Constructs the presenter directly from a context, bypassing the provider.
   */
  public static MemberSearchPresenter newInstance(Context context) {
    return new MemberSearchPresenter(context);
  }
}
