/*
 * Dagger Factory that builds CryptoTradeDetailPresenter from eight providers, one per constructor
 * parameter. get resolves every provider at call time and passes the values to newInstance, which
 * calls the constructor, so each get yields a new presenter. create and newInstance are the static
 * entry points for wiring with providers and for construction from plain values.
 */
package in.fenmevan.nearbymerchant.trade.presenter.crypto;

import android.content.Context;

import com.cyrabex.essential.reactive.ExecutorTransformer;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import in.fenmevan.nearbymerchant.data.cache.UserCache;
import in.fenmevan.nearbymerchant.data.repository.PayDataRepository;
import in.fenmevan.nearbymerchant.data.repository.UserDataRepository;
import in.fenmevan.nearbymerchant.trade.model.RefundResultModelMapper;
import in.fenmevan.nearbymerchant.trade.model.TradeDetailModelMapper;

import javax.inject.Provider;

/**
 * Holds providers rather than values, so the dependencies are resolved only when get is called.
 */
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CryptoTradeDetailPresenter_Factory implements Factory<CryptoTradeDetailPresenter> {
  // One provider per presenter constructor parameter, kept in the order the constructor takes
  // them, which is the order get passes them on.
  public final Provider<Context> contextProvider;

  public final Provider<PayDataRepository> payDataRepositoryProvider;

  public final Provider<UserDataRepository> userDataRepositoryProvider;

  public final Provider<ExecutorTransformer> executorTransformerProvider;

  public final Provider<UserCache> userCacheProvider;

  public final Provider<RefundResultModelMapper> refundResultModelMapperProvider;

  public final Provider<TradeDetailModelMapper> tradeDetailModelMapperProvider;

  public final Provider<CryptoPrintHelper> cryptoPrintHelperProvider;

  public CryptoTradeDetailPresenter_Factory(Provider<Context> contextProvider,
      Provider<PayDataRepository> payDataRepositoryProvider,
      Provider<UserDataRepository> userDataRepositoryProvider,
      Provider<ExecutorTransformer> executorTransformerProvider,
      Provider<UserCache> userCacheProvider,
      Provider<RefundResultModelMapper> refundResultModelMapperProvider,
      Provider<TradeDetailModelMapper> tradeDetailModelMapperProvider,
      Provider<CryptoPrintHelper> cryptoPrintHelperProvider) {
    this.contextProvider = contextProvider;
    this.payDataRepositoryProvider = payDataRepositoryProvider;
    this.userDataRepositoryProvider = userDataRepositoryProvider;
    this.executorTransformerProvider = executorTransformerProvider;
    this.userCacheProvider = userCacheProvider;
    this.refundResultModelMapperProvider = refundResultModelMapperProvider;
    this.tradeDetailModelMapperProvider = tradeDetailModelMapperProvider;
    this.cryptoPrintHelperProvider = cryptoPrintHelperProvider;
  }

  // The refund-result mapper is passed before the trade-detail mapper, matching the constructor's
  // mapper and modelMapper positions; the two have different types, so swapping them would not
  // compile.
  @Override
  public CryptoTradeDetailPresenter get() {
    return newInstance(contextProvider.get(), payDataRepositoryProvider.get(), userDataRepositoryProvider.get(), executorTransformerProvider.get(), userCacheProvider.get(), refundResultModelMapperProvider.get(), tradeDetailModelMapperProvider.get(), cryptoPrintHelperProvider.get());
  }

  // Only stores the given providers; nothing is resolved until get is called.
  public static CryptoTradeDetailPresenter_Factory create(
      Provider<Context> contextProvider,
      Provider<PayDataRepository> payDataRepositoryProvider,
      Provider<UserDataRepository> userDataRepositoryProvider,
      Provider<ExecutorTransformer> executorTransformerProvider,
      Provider<UserCache> userCacheProvider,
      Provider<RefundResultModelMapper> refundResultModelMapperProvider,
      Provider<TradeDetailModelMapper> tradeDetailModelMapperProvider,
      Provider<CryptoPrintHelper> cryptoPrintHelperProvider) {
    return new CryptoTradeDetailPresenter_Factory(contextProvider, payDataRepositoryProvider, userDataRepositoryProvider, executorTransformerProvider, userCacheProvider, refundResultModelMapperProvider, tradeDetailModelMapperProvider, cryptoPrintHelperProvider);
  }

  // Builds the presenter directly from values, bypassing the providers; the caller must still call
  // setView on it before init.
  public static CryptoTradeDetailPresenter newInstance(Context context,
      PayDataRepository payDataRepository, UserDataRepository userDataRepository,
      ExecutorTransformer executorTransformer, UserCache userCache,
      RefundResultModelMapper mapper, TradeDetailModelMapper modelMapper,
      CryptoPrintHelper printHelper) {
    return new CryptoTradeDetailPresenter(context, payDataRepository, userDataRepository, executorTransformer, userCache, mapper, modelMapper, printHelper);
  }
}
