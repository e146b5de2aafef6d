/*
 * Dagger Factory for PayDetailPresenter that holds six providers, one per constructor argument.
 * get() pulls a value from each and hands them to newInstance in constructor order, so every call
 * yields a new presenter; create only stores the providers.
 */
package in.fenmevan.nearbymerchant.trade.presenter;

import android.content.Context;

import com.cyrabex.essential.reactive.ExecutorTransformer;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import in.fenmevan.nearbymerchant.data.repository.PayDataRepository;
import in.fenmevan.nearbymerchant.data.repository.UserDataRepository;
import in.fenmevan.nearbymerchant.trade.model.TradeDetailModelMapper;

import javax.inject.Provider;

@DaggerGenerated
public final class PayDetailPresenter_Factory implements Factory<PayDetailPresenter> {
  /**
   * Provider fields mirror the constructor's parameter order, starting with the Context, and get()
   * reads them in that order.
   */
  public final Provider<Context> contextProvider;

  public final Provider<PayDataRepository> payRepositoryProvider;

  public final Provider<UserDataRepository> userRepositoryProvider;

  public final Provider<ExecutorTransformer> executorTransformerProvider;

  public final Provider<TradeDetailModelMapper> tradeDetailMapperProvider;

  public final Provider<TradePrintHelper> tradePrintHelperProvider;

  public PayDetailPresenter_Factory(Provider<Context> contextProvider,
      Provider<PayDataRepository> payRepositoryProvider,
      Provider<UserDataRepository> userRepositoryProvider,
      Provider<ExecutorTransformer> executorTransformerProvider,
      Provider<TradeDetailModelMapper> tradeDetailMapperProvider,
      Provider<TradePrintHelper> tradePrintHelperProvider) {
    this.contextProvider = contextProvider;
    this.payRepositoryProvider = payRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.executorTransformerProvider = executorTransformerProvider;
    this.tradeDetailMapperProvider = tradeDetailMapperProvider;
    this.tradePrintHelperProvider = tradePrintHelperProvider;
  }

  @Override
  public PayDetailPresenter get() {
    // A fresh presenter per call means its printCount starts at 0 and its tradeDetail at null each
    // time.
    return newInstance(contextProvider.get(), payRepositoryProvider.get(), userRepositoryProvider.get(), executorTransformerProvider.get(), tradeDetailMapperProvider.get(), tradePrintHelperProvider.get());
  }

  /**
   * Builds the factory without resolving any dependency; the providers are first called in get().
   */
  public static PayDetailPresenter_Factory create(Provider<Context> contextProvider,
      Provider<PayDataRepository> payRepositoryProvider,
      Provider<UserDataRepository> userRepositoryProvider,
      Provider<ExecutorTransformer> executorTransformerProvider,
      Provider<TradeDetailModelMapper> tradeDetailMapperProvider,
      Provider<TradePrintHelper> tradePrintHelperProvider) {
    return new PayDetailPresenter_Factory(contextProvider, payRepositoryProvider, userRepositoryProvider, executorTransformerProvider, tradeDetailMapperProvider, tradePrintHelperProvider);
  }

  /**
   * Direct construction path that takes already resolved values; get() uses it, and callers can
   * use it without providers.
   */
  public static PayDetailPresenter newInstance(Context context, PayDataRepository payRepository,
      UserDataRepository userRepository, ExecutorTransformer executorTransformer,
      TradeDetailModelMapper tradeDetailMapper, TradePrintHelper tradePrintHelper) {
    return new PayDetailPresenter(context, payRepository, userRepository, executorTransformer, tradeDetailMapper, tradePrintHelper);
  }
}
