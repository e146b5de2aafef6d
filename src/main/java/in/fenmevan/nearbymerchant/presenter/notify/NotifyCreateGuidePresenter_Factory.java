/*
 * Supplies NotifyCreateGuidePresenter instances to Dagger from a context provider and a
 * MemberManagerDataRepo provider. get() pulls both values at call time and forwards them to
 * newInstance, which calls the constructor; create() wraps the providers in a new factory. The
 * presenter still needs setView before its methods touch the view.
 */
package in.fenmevan.nearbymerchant.presenter.notify;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import in.fenmevan.nearbymerchant.data.repository.MemberManagerDataRepo;

import javax.inject.Provider;

@DaggerGenerated
public final class NotifyCreateGuidePresenter_Factory implements Factory<NotifyCreateGuidePresenter> {
  public final Provider<Context> contextProvider;

  public final Provider<MemberManagerDataRepo> memberManagerDataRepoProvider;

  public NotifyCreateGuidePresenter_Factory(Provider<Context> contextProvider,
      Provider<MemberManagerDataRepo> memberManagerDataRepoProvider) {
    this.contextProvider = contextProvider;
    this.memberManagerDataRepoProvider = memberManagerDataRepoProvider;
  }

  @Override
  public NotifyCreateGuidePresenter get() {
    // The providers are read on each call, so every call returns a new presenter.
    return newInstance(contextProvider.get(), memberManagerDataRepoProvider.get());
  }

  public static NotifyCreateGuidePresenter_Factory create(
      Provider<Context> contextProvider,
      Provider<MemberManagerDataRepo> memberManagerDataRepoProvider) {
    return new NotifyCreateGuidePresenter_Factory(contextProvider, memberManagerDataRepoProvider);
  }

  public static NotifyCreateGuidePresenter newInstance(Context context, MemberManagerDataRepo repo) {
    return new NotifyCreateGuidePresenter(context, repo);
  }
}
