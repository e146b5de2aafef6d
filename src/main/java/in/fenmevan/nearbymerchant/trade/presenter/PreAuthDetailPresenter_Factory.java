/*
 * Dagger-generated factory that builds PreAuthDetailPresenter from six providers, one per
 * constructor parameter and in the same order. get resolves every provider on each call and passes
 * the values to newInstance, so each call yields a new presenter rather than a shared one. create
 * only wraps the providers without resolving them.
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
@SuppressWarnings({
  "unchecked",
  "rawtypes"
})
public final class PreAuthDetailPresenter_Factory implements Factory<PreAuthDetailPresenter> {
  // The provider fields are read only inside get, so dependencies are fetched when a presenter is
  // built, not when the factory is.
  private final Provider<Context> contextProvider;

  private final Provider<PayDataRepository> payDataRepositoryProvider;

  private final Provider<UserDataRepository> userDataRepositoryProvider;

  private final Provider<ExecutorTransformer> executorTransformerProvider;

  private final Provider<TradeDetailModelMapper> tradeDetailModelMapperProvider;

  private final Provider<PreAuthPrintHelper> preAuthPrintHelperProvider;

  public PreAuthDetailPresenter_Factory(
      Provider<Context> contextProvider,
      Provider<PayDataRepository> payDataRepositoryProvider,
      Provider<UserDataRepository> userDataRepositoryProvider,
      Provider<ExecutorTransformer> executorTransformerProvider,
      Provider<TradeDetailModelMapper> tradeDetailModelMapperProvider,
      Provider<PreAuthPrintHelper> preAuthPrintHelperProvider) {
    this.contextProvider = contextProvider;
    this.payDataRepositoryProvider = payDataRepositoryProvider;
    this.userDataRepositoryProvider = userDataRepositoryProvider;
    this.executorTransformerProvider = executorTransformerProvider;
    this.tradeDetailModelMapperProvider = tradeDetailModelMapperProvider;
    this.preAuthPrintHelperProvider = preAuthPrintHelperProvider;
  }

  @Override
  public PreAuthDetailPresenter get() {
    // Each call resolves all six providers afresh; whether those values are shared depends on the
    // providers themselves, not on this factory.
    return newInstance(contextProvider.get(), payDataRepositoryProvider.get(), userDataRepositoryProvider.get(), executorTransformerProvider.get(), tradeDetailModelMapperProvider.get(), preAuthPrintHelperProvider.get());
  }

  // Static entry point that does nothing beyond storing the providers in a new factory.
  public static PreAuthDetailPresenter_Factory create(
      Provider<Context> contextProvider,
      Provider<PayDataRepository> payDataRepositoryProvider,
      Provider<UserDataRepository> userDataRepositoryProvider,
      Provider<ExecutorTransformer> executorTransformerProvider,
      Provider<TradeDetailModelMapper> tradeDetailModelMapperProvider,
      Provider<PreAuthPrintHelper> preAuthPrintHelperProvider) {
    return new PreAuthDetailPresenter_Factory(contextProvider, payDataRepositoryProvider, userDataRepositoryProvider, executorTransformerProvider, tradeDetailModelMapperProvider, preAuthPrintHelperProvider);
  }

  // Builds a presenter from values that are already resolved, without going through providers, and
  // takes them in the @Inject constructor's argument order.
  public static PreAuthDetailPresenter newInstance(Context context,
      PayDataRepository payDataRepository, UserDataRepository userDataRepository,
      ExecutorTransformer transformer, TradeDetailModelMapper tradeDetailModelMapper,
      PreAuthPrintHelper printHelper) {
    return new PreAuthDetailPresenter(context, payDataRepository, userDataRepository, transformer, tradeDetailModelMapper, printHelper);
  }
}
