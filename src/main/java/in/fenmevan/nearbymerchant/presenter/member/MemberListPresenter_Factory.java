/*
 * Dagger factory that builds MemberListPresenter purely through its constructor. It holds one
 * provider for each constructor argument (context, repository, member mapper, header mapper and
 * expiry tip presenter), and get() draws from all five. No members injector is involved because
 * every dependency arrives as an argument. create wraps the providers into a factory, and
 * newInstance builds a presenter from ready values.
 */
package in.fenmevan.nearbymerchant.presenter.member;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import in.fenmevan.nearbymerchant.data.repository.MemberManagerDataRepo;
import in.fenmevan.nearbymerchant.model.member.MemberHeadModelMapper;
import in.fenmevan.nearbymerchant.model.member.MemberModelMapper;

import javax.inject.Provider;

@DaggerGenerated
public final class MemberListPresenter_Factory implements Factory<MemberListPresenter> {
  public final Provider<Context> contextProvider;
  public final Provider<MemberManagerDataRepo> repoProvider;
  public final Provider<MemberModelMapper> modelMapperProvider;
  public final Provider<MemberHeadModelMapper> headMapperProvider;
  public final Provider<ServiceExpireTipPresenter> expireTipPresenterProvider;

  public MemberListPresenter_Factory(Provider<Context> contextProvider,
      Provider<MemberManagerDataRepo> repoProvider,
      Provider<MemberModelMapper> modelMapperProvider,
      Provider<MemberHeadModelMapper> headMapperProvider,
      Provider<ServiceExpireTipPresenter> expireTipPresenterProvider) {
    this.contextProvider = contextProvider;
    this.repoProvider = repoProvider;
    this.modelMapperProvider = modelMapperProvider;
    this.headMapperProvider = headMapperProvider;
    this.expireTipPresenterProvider = expireTipPresenterProvider;
  }

  @Override
  public MemberListPresenter get() {
    // Arguments follow the constructor's order, member mapper before header mapper. Whether
    // presenters share one expiry tip presenter depends on that provider's scope.
    return newInstance(contextProvider.get(), repoProvider.get(), modelMapperProvider.get(), headMapperProvider.get(), expireTipPresenterProvider.get());
  }

  public static MemberListPresenter_Factory create(Provider<Context> contextProvider,
      Provider<MemberManagerDataRepo> repoProvider,
      Provider<MemberModelMapper> modelMapperProvider,
      Provider<MemberHeadModelMapper> headMapperProvider,
      Provider<ServiceExpireTipPresenter> expireTipPresenterProvider) {
    return new MemberListPresenter_Factory(contextProvider, repoProvider, modelMapperProvider, headMapperProvider, expireTipPresenterProvider);
  }

  /**
   * Same construction as get() but with explicit values, usable without the provider graph.
   */
  public static MemberListPresenter newInstance(Context context, MemberManagerDataRepo repo,
      MemberModelMapper mapper, MemberHeadModelMapper headMapper,
      ServiceExpireTipPresenter serviceExpireTipPresenter) {
    return new MemberListPresenter(context, repo, mapper, headMapper, serviceExpireTipPresenter);
  }
}
