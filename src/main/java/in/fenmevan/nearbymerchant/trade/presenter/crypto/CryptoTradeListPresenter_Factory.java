/*
 * Dagger factory that builds CryptoTradeListPresenter from four providers, one per constructor
 * parameter. create stores the providers in a new factory. get asks each provider for a value at
 * call time and passes the values on through newInstance, which calls the injected constructor
 * directly. The factory keeps no presenter, so each get call constructs a new one.
 */
package in.fenmevan.nearbymerchant.trade.presenter.crypto;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import in.fenmevan.nearbymerchant.data.cache.UserCache;
import in.fenmevan.nearbymerchant.data.repository.PayDataRepository;
import in.fenmevan.nearbymerchant.trade.model.TradeListModelMapper;

import javax.inject.Provider;

@DaggerGenerated
public final class CryptoTradeListPresenter_Factory implements Factory<CryptoTradeListPresenter> {
  public final Provider<PayDataRepository> repositoryProvider;

  public final Provider<Context> contextProvider;

  public final Provider<TradeListModelMapper> mapperProvider;

  public final Provider<UserCache> userCacheProvider;

  public CryptoTradeListPresenter_Factory(Provider<PayDataRepository> repositoryProvider,
      Provider<Context> contextProvider, Provider<TradeListModelMapper> mapperProvider,
      Provider<UserCache> userCacheProvider) {
    this.repositoryProvider = repositoryProvider;
    this.contextProvider = contextProvider;
    this.mapperProvider = mapperProvider;
    this.userCacheProvider = userCacheProvider;
  }

  @Override
  public CryptoTradeListPresenter get() {
    // Provider order must match the constructor: repository, context, mapper, then user cache.
    return newInstance(repositoryProvider.get(), contextProvider.get(), mapperProvider.get(), userCacheProvider.get());
  }

  public static CryptoTradeListPresenter_Factory create(
      Provider<PayDataRepository> repositoryProvider, Provider<Context> contextProvider,
      Provider<TradeListModelMapper> mapperProvider, Provider<UserCache> userCacheProvider) {
    return new CryptoTradeListPresenter_Factory(repositoryProvider, contextProvider, mapperProvider, userCacheProvider);
  }

  /**
   * Usable without providers when the dependencies are already at hand.
   */
  public static CryptoTradeListPresenter newInstance(PayDataRepository payDataRepository,
      Context context, TradeListModelMapper tradeListMapper, UserCache userCache) {
    return new CryptoTradeListPresenter(payDataRepository, context, tradeListMapper, userCache);
  }
}
