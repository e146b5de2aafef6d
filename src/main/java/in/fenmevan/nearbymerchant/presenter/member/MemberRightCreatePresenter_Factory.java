/*
 * A Dagger factory for MemberRightCreatePresenter that takes a context provider and a repository
 * provider. On each get it reads both and passes them to the constructor, so every call yields a
 * new presenter. create wraps the two providers, and newInstance builds a presenter straight from
 * a context and a repository, in constructor order.
 */
package in.fenmevan.nearbymerchant.presenter.member;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import in.fenmevan.nearbymerchant.data.repository.MemberManagerDataRepo;

import javax.inject.Provider;

@DaggerGenerated
public final class MemberRightCreatePresenter_Factory implements Factory<MemberRightCreatePresenter> {
  private final Provider<Context> contextProvider;

  private final Provider<MemberManagerDataRepo> managerDataRepoProvider;

  public MemberRightCreatePresenter_Factory(Provider<Context> contextProvider,
      Provider<MemberManagerDataRepo> managerDataRepoProvider) {
    this.contextProvider = contextProvider;
    this.managerDataRepoProvider = managerDataRepoProvider;
  }

  @Override
  public MemberRightCreatePresenter get() {
    return newInstance(contextProvider.get(), managerDataRepoProvider.get());
  }

  public static MemberRightCreatePresenter_Factory create(Provider<Context> contextProvider,
      Provider<MemberManagerDataRepo> managerDataRepoProvider) {
    return new MemberRightCreatePresenter_Factory(contextProvider, managerDataRepoProvider);
  }

  public static MemberRightCreatePresenter newInstance(Context context,
      MemberManagerDataRepo repository) {
    return new MemberRightCreatePresenter(context, repository);
  }
}
