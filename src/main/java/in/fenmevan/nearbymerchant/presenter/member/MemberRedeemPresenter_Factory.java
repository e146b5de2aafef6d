/*
 * A Dagger factory that builds MemberRedeemPresenter in two steps. First it calls the constructor
 * with a repository and a context, then it injects the repository and list mapper fields through
 * MemberRedeemPresenter_MembersInjector. The repository therefore comes from two providers, and
 * the field-injected one is written last. create wraps the four providers, and newInstance covers
 * only the constructor step.
 */
package in.fenmevan.nearbymerchant.presenter.member;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import in.fenmevan.nearbymerchant.data.repository.MemberManagerDataRepo;
import in.fenmevan.nearbymerchant.model.member.MemberRedeemListModelMapper;

import javax.inject.Provider;

@DaggerGenerated
public final class MemberRedeemPresenter_Factory implements Factory<MemberRedeemPresenter> {
  private final Provider<MemberManagerDataRepo> repoProvider;

  private final Provider<Context> contextProvider;

  private final Provider<MemberManagerDataRepo> injectedRepoProvider;

  private final Provider<MemberRedeemListModelMapper> mapperProvider;

  public MemberRedeemPresenter_Factory(
      Provider<MemberManagerDataRepo> repoProvider,
      Provider<Context> contextProvider,
      Provider<MemberManagerDataRepo> injectedRepoProvider,
      Provider<MemberRedeemListModelMapper> mapperProvider) {
    this.repoProvider = repoProvider;
    this.contextProvider = contextProvider;
    this.injectedRepoProvider = injectedRepoProvider;
    this.mapperProvider = mapperProvider;
  }

  @Override
  public MemberRedeemPresenter get() {
    // Construction must come first, because the injector methods write fields on the finished
    // instance.
    MemberRedeemPresenter instance = newInstance(repoProvider.get(), contextProvider.get());
    // Overwrites the managerDataRepo that the constructor just set, so the value from
    // injectedRepoProvider is the one the presenter uses.
    MemberRedeemPresenter_MembersInjector.injectManagerDataRepo(instance, injectedRepoProvider.get());
    // Without this step mMapper would stay null when mapEntity runs on the first page.
    MemberRedeemPresenter_MembersInjector.injectMMapper(instance, mapperProvider.get());
    return instance;
  }

  public static MemberRedeemPresenter_Factory create(
      Provider<MemberManagerDataRepo> repoProvider,
      Provider<Context> contextProvider,
      Provider<MemberManagerDataRepo> injectedRepoProvider,
      Provider<MemberRedeemListModelMapper> mapperProvider) {
    return new MemberRedeemPresenter_Factory(repoProvider, contextProvider, injectedRepoProvider, mapperProvider);
  }

  /**
   * Returns a presenter whose mMapper field is not yet set.
   */
  public static MemberRedeemPresenter newInstance(MemberManagerDataRepo repository, Context context) {
    return new MemberRedeemPresenter(repository, context);
  }
}
