/*
 * Dagger factory that builds ShopNoticePrePresenter from four providers. get() reads each provider
 * on every call and passes the values to newInstance, which calls the injectable constructor, so
 * each get() returns a new presenter. create() builds the factory statically, and newInstance()
 * lets callers that already hold the dependencies skip the providers.
 */
package in.fenmevan.nearbymerchant.presenter.shopnotice;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import in.fenmevan.nearbymerchant.data.repository.MemberNotifyRepo;
import in.fenmevan.nearbymerchant.model.shopnotice.ShopNoticeModelMapper;
import in.fenmevan.nearbymerchant.presenter.StateChangeListenerManager;

import javax.inject.Provider;

@DaggerGenerated
public final class ShopNoticePrePresenter_Factory implements Factory<ShopNoticePrePresenter> {
  /**
   * Providers are kept instead of their values, so each get() resolves the dependencies again.
   */
  public final Provider<Context> contextProvider;

  public final Provider<MemberNotifyRepo> repoProvider;

  public final Provider<ShopNoticeModelMapper> mapperProvider;

  public final Provider<StateChangeListenerManager> listenerManagerProvider;

  public ShopNoticePrePresenter_Factory(
      Provider<Context> contextProvider,
      Provider<MemberNotifyRepo> repoProvider,
      Provider<ShopNoticeModelMapper> mapperProvider,
      Provider<StateChangeListenerManager> listenerManagerProvider) {
    this.contextProvider = contextProvider;
    this.repoProvider = repoProvider;
    this.mapperProvider = mapperProvider;
    this.listenerManagerProvider = listenerManagerProvider;
  }

  @Override
  public ShopNoticePrePresenter get() {
    return newInstance(
        contextProvider.get(), repoProvider.get(), mapperProvider.get(), listenerManagerProvider.get());
  }

  public static ShopNoticePrePresenter_Factory create(
      Provider<Context> contextProvider,
      Provider<MemberNotifyRepo> repoProvider,
      Provider<ShopNoticeModelMapper> mapperProvider,
      Provider<StateChangeListenerManager> listenerManagerProvider) {
    return new ShopNoticePrePresenter_Factory(contextProvider, repoProvider, mapperProvider, listenerManagerProvider);
  }

  /**
   * Argument order matches the presenter constructor: context, repository, mapper, listener
   * manager.
   */
  public static ShopNoticePrePresenter newInstance(
      Context context,
      MemberNotifyRepo repo,
      ShopNoticeModelMapper mapper,
      StateChangeListenerManager listenerManager) {
    return new ShopNoticePrePresenter(context, repo, mapper, listenerManager);
  }
}
