/*
 * Dagger factory for NotifyPresenter, storing one provider each for the context, the notify
 * repository, the model mapper and the ServiceExpireTipPresenter. get resolves all four and passes
 * them to newInstance, which calls the constructor, so each call yields a new NotifyPresenter.
 * Whether the ServiceExpireTipPresenter it receives is shared depends on how that provider is
 * bound, not on this factory. create only stores the providers.
 */
package in.fenmevan.nearbymerchant.presenter.member;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import in.fenmevan.nearbymerchant.data.repository.MemberNotifyRepo;
import in.fenmevan.nearbymerchant.model.notify.NotifyModelMapper;

import javax.inject.Provider;

@DaggerGenerated
public final class NotifyPresenter_Factory
    implements Factory<NotifyPresenter> {
  public final Provider<Context> contextProvider;

  public final Provider<MemberNotifyRepo> repoProvider;

  public final Provider<NotifyModelMapper> mapperProvider;

  public final Provider<ServiceExpireTipPresenter> expireTipPresenterProvider;

  public NotifyPresenter_Factory(
      Provider<Context> contextProvider,
      Provider<MemberNotifyRepo> repoProvider,
      Provider<NotifyModelMapper> mapperProvider,
      Provider<ServiceExpireTipPresenter> expireTipPresenterProvider) {
    this.contextProvider = contextProvider;
    this.repoProvider = repoProvider;
    this.mapperProvider = mapperProvider;
    this.expireTipPresenterProvider = expireTipPresenterProvider;
  }

  @Override
  public NotifyPresenter get() {
    // The arguments follow the constructor order: context, repository, mapper, then the nested
    // expire-tip presenter.
    return newInstance(
        contextProvider.get(), repoProvider.get(), mapperProvider.get(), expireTipPresenterProvider.get());
  }

  public static NotifyPresenter_Factory create(
      Provider<Context> contextProvider,
      Provider<MemberNotifyRepo> repoProvider,
      Provider<NotifyModelMapper> mapperProvider,
      Provider<ServiceExpireTipPresenter> expireTipPresenterProvider) {
    // The providers are stored without being resolved, so their dependencies are built only when
    // get is called.
    return new NotifyPresenter_Factory(
        contextProvider, repoProvider, mapperProvider, expireTipPresenterProvider);
  }

  /**
   * Proxies {@link NotifyPresenter#NotifyPresenter(Context, MemberNotifyRepo, NotifyModelMapper,
   * ServiceExpireTipPresenter)}.
   */
  public static NotifyPresenter newInstance(
      Context context,
      MemberNotifyRepo repo,
      NotifyModelMapper mapper,
      ServiceExpireTipPresenter expireTipPresenter) {
    // Builds the presenter directly from ready instances, bypassing the providers.
    return new NotifyPresenter(context, repo, mapper, expireTipPresenter);
  }
}
