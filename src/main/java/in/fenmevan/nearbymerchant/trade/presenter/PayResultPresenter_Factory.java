/*
 * Builds PayResultPresenter instances for Dagger from seven providers, one for each constructor
 * dependency. get resolves every provider at the moment of the call and hands the values to
 * newInstance, which calls the injected constructor. create only wraps the providers in a new
 * factory. The argument order in newInstance and get must follow the PayResultPresenter
 * constructor.
 */
package in.fenmevan.nearbymerchant.trade.presenter;

import android.content.Context;

import com.cyrabex.essential.reactive.ExecutorTransformer;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import in.fenmevan.nearbymerchant.data.repository.PayDataRepository;
import in.fenmevan.nearbymerchant.data.repository.UserDataRepository;
import in.fenmevan.nearbymerchant.trade.model.PayResultModelMapper;
import in.fenmevan.nearbymerchant.trade.model.TradeDetailModelMapper;

import javax.inject.Provider;

@DaggerGenerated
public final class PayResultPresenter_Factory implements Factory<PayResultPresenter> {
  /**
   * Providers are kept rather than resolved values, so each get call asks every provider again.
   * Whatever scope the providers apply decides whether values are shared.
   */
  private final Provider<Context> contextProvider;

  private final Provider<PayResultModelMapper> payResultModelMapperProvider;

  private final Provider<UserDataRepository> userDataRepositoryProvider;

  private final Provider<ExecutorTransformer> executorTransformerProvider;

  private final Provider<TradePrintHelper> tradePrintHelperProvider;

  private final Provider<PayDataRepository> payDataRepositoryProvider;

  private final Provider<TradeDetailModelMapper> tradeDetailModelMapperProvider;

  public PayResultPresenter_Factory(
      Provider<Context> contextProvider,
      Provider<PayResultModelMapper> payResultModelMapperProvider,
      Provider<UserDataRepository> userDataRepositoryProvider,
      Provider<ExecutorTransformer> executorTransformerProvider,
      Provider<TradePrintHelper> tradePrintHelperProvider,
      Provider<PayDataRepository> payDataRepositoryProvider,
      Provider<TradeDetailModelMapper> tradeDetailModelMapperProvider) {
    this.contextProvider = contextProvider;
    this.payResultModelMapperProvider = payResultModelMapperProvider;
    this.userDataRepositoryProvider = userDataRepositoryProvider;
    this.executorTransformerProvider = executorTransformerProvider;
    this.tradePrintHelperProvider = tradePrintHelperProvider;
    this.payDataRepositoryProvider = payDataRepositoryProvider;
    this.tradeDetailModelMapperProvider = tradeDetailModelMapperProvider;
  }

  @Override
  public PayResultPresenter get() {
    return newInstance(
        contextProvider.get(),
        payResultModelMapperProvider.get(),
        userDataRepositoryProvider.get(),
        executorTransformerProvider.get(),
        tradePrintHelperProvider.get(),
        payDataRepositoryProvider.get(),
        tradeDetailModelMapperProvider.get());
  }

  /**
   * Static entry point that only stores the providers. Nothing is resolved until get is called.
   */
  public static PayResultPresenter_Factory create(
      Provider<Context> contextProvider,
      Provider<PayResultModelMapper> payResultModelMapperProvider,
      Provider<UserDataRepository> userDataRepositoryProvider,
      Provider<ExecutorTransformer> executorTransformerProvider,
      Provider<TradePrintHelper> tradePrintHelperProvider,
      Provider<PayDataRepository> payDataRepositoryProvider,
      Provider<TradeDetailModelMapper> tradeDetailModelMapperProvider) {
    return new PayResultPresenter_Factory(
        contextProvider,
        payResultModelMapperProvider,
        userDataRepositoryProvider,
        executorTransformerProvider,
        tradePrintHelperProvider,
        payDataRepositoryProvider,
        tradeDetailModelMapperProvider);
  }

  /**
   * Builds a presenter from dependencies the caller already holds, without providers. Any change
   * to the presenter constructor's parameters must be repeated here and in get.
   */
  public static PayResultPresenter newInstance(
      Context context,
      PayResultModelMapper payResultModelMapper,
      UserDataRepository userRepository,
      ExecutorTransformer executorTransformer,
      TradePrintHelper tradePrintHelper,
      PayDataRepository payDataRepository,
      TradeDetailModelMapper tradeDetailMapper) {
    return new PayResultPresenter(
        context,
        payResultModelMapper,
        userRepository,
        executorTransformer,
        tradePrintHelper,
        payDataRepository,
        tradeDetailMapper);
  }
}
