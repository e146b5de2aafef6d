/*
 * Builds ShopNoticeCreatePresenter for Dagger from three providers. Each get() reads the context,
 * cache and repo providers at that moment and passes them to the constructor through newInstance.
 */
package in.fenmevan.nearbymerchant.presenter.shopnotice;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import in.fenmevan.nearbymerchant.data.cache.ShopNoticeCreateCache;
import in.fenmevan.nearbymerchant.data.repository.MemberNotifyRepo;

import javax.inject.Provider;

@DaggerGenerated
public final class ShopNoticeCreatePresenter_Factory implements Factory<ShopNoticeCreatePresenter> {
  /**
   * The provider fields are stored in the same order as the constructor's parameters.
   */
  private final Provider<Context> contextProvider;

  private final Provider<ShopNoticeCreateCache> cacheProvider;

  private final Provider<MemberNotifyRepo> repoProvider;

  public ShopNoticeCreatePresenter_Factory(Provider<Context> contextProvider,
      Provider<ShopNoticeCreateCache> cacheProvider, Provider<MemberNotifyRepo> repoProvider) {
    this.contextProvider = contextProvider;
    this.cacheProvider = cacheProvider;
    this.repoProvider = repoProvider;
  }

  @Override
  public ShopNoticeCreatePresenter get() {
    // Pulls from each provider on every call, so the presenter gets whatever the bindings supply
    // then.
    return newInstance(contextProvider.get(), cacheProvider.get(), repoProvider.get());
  }

  public static ShopNoticeCreatePresenter_Factory create(Provider<Context> contextProvider,
      Provider<ShopNoticeCreateCache> cacheProvider, Provider<MemberNotifyRepo> repoProvider) {
    return new ShopNoticeCreatePresenter_Factory(contextProvider, cacheProvider, repoProvider);
  }

  /**
   * Gives direct construction without providers, with the same argument order.
   */
  public static ShopNoticeCreatePresenter newInstance(Context context,
      ShopNoticeCreateCache cache, MemberNotifyRepo repo) {
    return new ShopNoticeCreatePresenter(context, cache, repo);
  }
}
