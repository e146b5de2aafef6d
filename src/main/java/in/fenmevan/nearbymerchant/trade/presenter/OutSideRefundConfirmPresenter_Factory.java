/*
 * Dagger Factory that builds OutSideRefundConfirmPresenter from seven providers, one per
 * constructor argument. Each get() call asks every provider for a value and passes the values to
 * newInstance in constructor order, producing a new presenter each time. create only wraps the
 * providers, and newInstance calls the constructor directly.
 */
package in.fenmevan.nearbymerchant.trade.presenter;

import android.content.Context;

import com.cyrabex.essential.manager.SpManager;
import com.cyrabex.essential.reactive.ExecutorTransformer;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import in.fenmevan.nearbymerchant.data.repository.PayDataRepository;
import in.fenmevan.nearbymerchant.data.repository.UserDataRepository;
import in.fenmevan.nearbymerchant.model.AppConfigModelCache;
import in.fenmevan.nearbymerchant.trade.model.RefundResultModelMapper;

import javax.inject.Provider;

@DaggerGenerated
public final class OutSideRefundConfirmPresenter_Factory implements Factory<OutSideRefundConfirmPresenter> {
  /**
   * Provider fields keep the constructor's argument order, which get() relies on when it hands
   * their values to newInstance.
   */
  public final Provider<PayDataRepository> payRepositoryProvider;

  public final Provider<UserDataRepository> userRepositoryProvider;

  public final Provider<ExecutorTransformer> executorTransformerProvider;

  public final Provider<AppConfigModelCache> appConfigCacheProvider;

  public final Provider<RefundResultModelMapper> resultMapperProvider;

  public final Provider<SpManager> spManagerProvider;

  public final Provider<Context> contextProvider;

  public OutSideRefundConfirmPresenter_Factory(Provider<PayDataRepository> payRepositoryProvider,
      Provider<UserDataRepository> userRepositoryProvider,
      Provider<ExecutorTransformer> executorTransformerProvider,
      Provider<AppConfigModelCache> appConfigCacheProvider,
      Provider<RefundResultModelMapper> resultMapperProvider,
      Provider<SpManager> spManagerProvider, Provider<Context> contextProvider) {
    this.payRepositoryProvider = payRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.executorTransformerProvider = executorTransformerProvider;
    this.appConfigCacheProvider = appConfigCacheProvider;
    this.resultMapperProvider = resultMapperProvider;
    this.spManagerProvider = spManagerProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public OutSideRefundConfirmPresenter get() {
    // Every call builds a separate presenter, so state such as the trade, amount and flags is
    // never shared between calls.
    return newInstance(payRepositoryProvider.get(), userRepositoryProvider.get(), executorTransformerProvider.get(), appConfigCacheProvider.get(), resultMapperProvider.get(), spManagerProvider.get(), contextProvider.get());
  }

  /**
   * Static entry point that stores the providers without calling any of them; values are fetched
   * only when get() runs.
   */
  public static OutSideRefundConfirmPresenter_Factory create(
      Provider<PayDataRepository> payRepositoryProvider,
      Provider<UserDataRepository> userRepositoryProvider,
      Provider<ExecutorTransformer> executorTransformerProvider,
      Provider<AppConfigModelCache> appConfigCacheProvider,
      Provider<RefundResultModelMapper> resultMapperProvider,
      Provider<SpManager> spManagerProvider, Provider<Context> contextProvider) {
    return new OutSideRefundConfirmPresenter_Factory(payRepositoryProvider, userRepositoryProvider, executorTransformerProvider, appConfigCacheProvider, resultMapperProvider, spManagerProvider, contextProvider);
  }

  /**
   * Constructs the presenter directly from ready values, bypassing the providers. The argument
   * order must match the presenter's constructor.
   */
  public static OutSideRefundConfirmPresenter newInstance(PayDataRepository payRepository,
      UserDataRepository userRepository, ExecutorTransformer executorTransformer,
      AppConfigModelCache appConfigCache, RefundResultModelMapper resultMapper,
      SpManager spManager, Context context) {
    return new OutSideRefundConfirmPresenter(payRepository, userRepository, executorTransformer, appConfigCache, resultMapper, spManager, context);
  }
}
