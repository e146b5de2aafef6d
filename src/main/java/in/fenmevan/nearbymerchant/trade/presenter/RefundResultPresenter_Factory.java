/*
 * Dagger Factory that builds a RefundResultPresenter from six Providers held in final fields.
 * create and the constructor only store the providers. Each get() call asks every provider for a
 * value, in constructor order, and hands the values to newInstance, so every call returns a new
 * presenter. newInstance calls the constructor directly and can be used with ready values and no
 * providers at all.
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
public final class RefundResultPresenter_Factory implements Factory<RefundResultPresenter> {
  /**
   * Providers are read only inside get(), so each dependency is requested again on every get()
   * call rather than once when the factory is built.
   */
  public final Provider<Context> contextProvider;

  public final Provider<UserDataRepository> userDataRepositoryProvider;

  public final Provider<ExecutorTransformer> executorTransformerProvider;

  public final Provider<PayDataRepository> payDataRepositoryProvider;

  public final Provider<TradeDetailModelMapper> tradeDetailModelMapperProvider;

  public final Provider<TradePrintHelper> tradePrintHelperProvider;

  public RefundResultPresenter_Factory(
      Provider<Context> contextProvider,
      Provider<UserDataRepository> userDataRepositoryProvider,
      Provider<ExecutorTransformer> executorTransformerProvider,
      Provider<PayDataRepository> payDataRepositoryProvider,
      Provider<TradeDetailModelMapper> tradeDetailModelMapperProvider,
      Provider<TradePrintHelper> tradePrintHelperProvider) {
    this.contextProvider = contextProvider;
    this.userDataRepositoryProvider = userDataRepositoryProvider;
    this.executorTransformerProvider = executorTransformerProvider;
    this.payDataRepositoryProvider = payDataRepositoryProvider;
    this.tradeDetailModelMapperProvider = tradeDetailModelMapperProvider;
    this.tradePrintHelperProvider = tradePrintHelperProvider;
  }

  @Override
  public RefundResultPresenter get() {
    // Arguments go in the same order the RefundResultPresenter constructor takes them: context,
    // user repository, executor transformer, pay repository, detail mapper and print helper.
    return newInstance(
        contextProvider.get(),
        userDataRepositoryProvider.get(),
        executorTransformerProvider.get(),
        payDataRepositoryProvider.get(),
        tradeDetailModelMapperProvider.get(),
        tradePrintHelperProvider.get());
  }

  /**
   * Static entry point that only forwards the six providers to the constructor; it does not call
   * get(), so no dependency is resolved here.
   */
  public static RefundResultPresenter_Factory create(
      Provider<Context> contextProvider,
      Provider<UserDataRepository> userDataRepositoryProvider,
      Provider<ExecutorTransformer> executorTransformerProvider,
      Provider<PayDataRepository> payDataRepositoryProvider,
      Provider<TradeDetailModelMapper> tradeDetailModelMapperProvider,
      Provider<TradePrintHelper> tradePrintHelperProvider) {
    return new RefundResultPresenter_Factory(
        contextProvider,
        userDataRepositoryProvider,
        executorTransformerProvider,
        payDataRepositoryProvider,
        tradeDetailModelMapperProvider,
        tradePrintHelperProvider);
  }

  /** Proxies {@link RefundResultPresenter#RefundResultPresenter} */
  public static RefundResultPresenter newInstance(
      Context context,
      UserDataRepository userRepo,
      ExecutorTransformer executorTransformer,
      PayDataRepository payDataRepository,
      TradeDetailModelMapper tradeModelMapper,
      TradePrintHelper tradePrintHelper) {
    // Builds the presenter from values the caller already holds, bypassing the providers; get()
    // also ends here.
    return new RefundResultPresenter(
        context,
        userRepo,
        executorTransformer,
        payDataRepository,
        tradeModelMapper,
        tradePrintHelper);
  }
}
