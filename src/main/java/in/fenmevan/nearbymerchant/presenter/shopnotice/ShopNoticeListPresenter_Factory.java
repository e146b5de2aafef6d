/*
 * Builds ShopNoticeListPresenter for Dagger from four providers. Each get() reads the context,
 * repo, mapper and state manager providers at that moment and passes them to the constructor
 * through newInstance.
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
public final class ShopNoticeListPresenter_Factory implements Factory<ShopNoticeListPresenter> {
  private final Provider<Context> contextProvider;

  private final Provider<MemberNotifyRepo> repoProvider;

  private final Provider<ShopNoticeModelMapper> mapperProvider;

  /**
   * Supplies the constructor's stateListenerManager parameter, which the presenter stores as
   * stateManager.
   */
  private final Provider<StateChangeListenerManager> managerProvider;

  public ShopNoticeListPresenter_Factory(Provider<Context> contextProvider,
      Provider<MemberNotifyRepo> repoProvider, Provider<ShopNoticeModelMapper> mapperProvider,
      Provider<StateChangeListenerManager> managerProvider) {
    this.contextProvider = contextProvider;
    this.repoProvider = repoProvider;
    this.mapperProvider = mapperProvider;
    this.managerProvider = managerProvider;
  }

  @Override
  public ShopNoticeListPresenter get() {
    // Pulls from every provider on each call, so each presenter receives the current bindings.
    return newInstance(contextProvider.get(), repoProvider.get(), mapperProvider.get(), managerProvider.get());
  }

  /**
   * Static entry point that wraps the four providers in a new factory without reading them.
   */
  public static ShopNoticeListPresenter_Factory create(Provider<Context> contextProvider,
      Provider<MemberNotifyRepo> repoProvider, Provider<ShopNoticeModelMapper> mapperProvider,
      Provider<StateChangeListenerManager> managerProvider) {
    return new ShopNoticeListPresenter_Factory(contextProvider, repoProvider, mapperProvider, managerProvider);
  }

  /**
   * Direct construction without providers, in the constructor's argument order.
   */
  public static ShopNoticeListPresenter newInstance(Context context, MemberNotifyRepo repo,
      ShopNoticeModelMapper mapper, StateChangeListenerManager stateListenerManager) {
    return new ShopNoticeListPresenter(context, repo, mapper, stateListenerManager);
  }
}
