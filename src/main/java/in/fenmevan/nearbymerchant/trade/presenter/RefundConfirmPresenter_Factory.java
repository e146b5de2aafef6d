/*
 * Builds RefundConfirmPresenter for Dagger. It keeps one Provider for each constructor argument,
 * and each get call takes a value from every provider and passes them to the constructor. create
 * wraps a set of providers in a new factory. newInstance calls the constructor directly with
 * values already at hand.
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
public final class RefundConfirmPresenter_Factory implements Factory<RefundConfirmPresenter> {
  /**
   * The providers are stored once and read on every get, so each presenter takes whatever the
   * providers supply at that moment.
   */
  public final Provider<PayDataRepository> payRepositoryProvider;

  public final Provider<UserDataRepository> userRepositoryProvider;

  public final Provider<ExecutorTransformer> executorTransformerProvider;

  public final Provider<AppConfigModelCache> appConfigCacheProvider;

  public final Provider<RefundResultModelMapper> resultMapperProvider;

  public final Provider<SpManager> spManagerProvider;

  public final Provider<Context> contextProvider;

  public RefundConfirmPresenter_Factory(Provider<PayDataRepository> payRepositoryProvider,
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
  public RefundConfirmPresenter get() {
    // The arguments must follow the constructor's order: pay repository, user repository, executor
    // transformer, config cache, result mapper, SpManager and context. This differs from the order
    // of the presenter's fields.
    return newInstance(
        payRepositoryProvider.get(), userRepositoryProvider.get(), executorTransformerProvider.get(), appConfigCacheProvider.get(), resultMapperProvider.get(), spManagerProvider.get(), contextProvider.get());
  }

  /**
   * Only stores the providers. No value is requested until get is called.
   */
  public static RefundConfirmPresenter_Factory create(
      Provider<PayDataRepository> payRepositoryProvider,
      Provider<UserDataRepository> userRepositoryProvider,
      Provider<ExecutorTransformer> executorTransformerProvider,
      Provider<AppConfigModelCache> appConfigCacheProvider,
      Provider<RefundResultModelMapper> resultMapperProvider,
      Provider<SpManager> spManagerProvider, Provider<Context> contextProvider) {
    return new RefundConfirmPresenter_Factory(payRepositoryProvider, userRepositoryProvider, executorTransformerProvider, appConfigCacheProvider, resultMapperProvider, spManagerProvider, contextProvider);
  }

  /**
   * Skips the providers and passes the given values straight to the constructor, in the same order
   * as get.
   */
  public static RefundConfirmPresenter newInstance(PayDataRepository payRepository,
      UserDataRepository userRepository, ExecutorTransformer executorTransformer,
      AppConfigModelCache appConfigCache, RefundResultModelMapper resultMapper,
      SpManager spManager, Context context) {
    return new RefundConfirmPresenter(payRepository, userRepository, executorTransformer, appConfigCache, resultMapper, spManager, context);
  }
}
