/*
 * Supplies ResultPresenter instances to the injection graph from four Providers, one per
 * constructor argument. create builds the factory from the providers. get resolves all four on
 * each call and passes them to newInstance, which calls the ResultPresenter constructor. The
 * argument order of context, repository, print helper and transformer is the same in all three
 * paths.
 */
package in.fenmevan.nearbymerchant.trade.openapi.refund;

import android.content.Context;

import com.cyrabex.essential.reactive.ExecutorTransformer;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import in.fenmevan.nearbymerchant.data.repository.UserDataRepository;
import in.fenmevan.nearbymerchant.trade.presenter.TradePrintHelper;

import javax.inject.Provider;

@DaggerGenerated
public final class ResultPresenter_Factory implements Factory<ResultPresenter> {
  /**
   * Held unresolved; each is read only when get runs.
   */
  public final Provider<Context> contextProvider;

  public final Provider<UserDataRepository> userDataRepositoryProvider;

  public final Provider<TradePrintHelper> tradePrintHelperProvider;

  public final Provider<ExecutorTransformer> executorTransformerProvider;

  public ResultPresenter_Factory(
      Provider<Context> contextProvider,
      Provider<UserDataRepository> userDataRepositoryProvider,
      Provider<TradePrintHelper> tradePrintHelperProvider,
      Provider<ExecutorTransformer> executorTransformerProvider) {
    this.contextProvider = contextProvider;
    this.userDataRepositoryProvider = userDataRepositoryProvider;
    this.tradePrintHelperProvider = tradePrintHelperProvider;
    this.executorTransformerProvider = executorTransformerProvider;
  }

  @Override
  public ResultPresenter get() {
    // Each call asks every provider again, so a new presenter is built each time, while whether
    // its dependencies are shared depends on each provider's scoping.
    return newInstance(
        contextProvider.get(),
        userDataRepositoryProvider.get(),
        tradePrintHelperProvider.get(),
        executorTransformerProvider.get());
  }

  public static ResultPresenter_Factory create(
      Provider<Context> contextProvider,
      Provider<UserDataRepository> userDataRepositoryProvider,
      Provider<TradePrintHelper> tradePrintHelperProvider,
      Provider<ExecutorTransformer> executorTransformerProvider) {
    return new ResultPresenter_Factory(
        contextProvider,
        userDataRepositoryProvider,
        tradePrintHelperProvider,
        executorTransformerProvider);
  }

  /**
   * Constructs directly from resolved values; the constructor also fetches the UserCache from the
   * context, so the context must be usable at this point.
   */
  public static ResultPresenter newInstance(
      Context context,
      UserDataRepository userDataRepository,
      TradePrintHelper tradePrintHelper,
      ExecutorTransformer executorTransformer) {
    return new ResultPresenter(
        context, userDataRepository, tradePrintHelper, executorTransformer);
  }
}
