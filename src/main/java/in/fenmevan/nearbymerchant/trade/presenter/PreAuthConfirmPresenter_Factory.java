/*
 * Builds PreAuthConfirmPresenter instances for Dagger from six providers, one for each constructor
 * dependency, with Context last to match the constructor. get resolves each provider on every call
 * and passes the values to newInstance. create only wraps the providers in a new factory.
 */
package in.fenmevan.nearbymerchant.trade.presenter;

import android.content.Context;

import com.cyrabex.essential.reactive.ExecutorTransformer;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import in.fenmevan.nearbymerchant.data.repository.PayDataRepository;
import in.fenmevan.nearbymerchant.data.repository.UserDataRepository;
import in.fenmevan.nearbymerchant.trade.model.PreAuthModelMapper;
import in.fenmevan.nearbymerchant.trade.model.TradeModelMapper;

import javax.inject.Provider;

@DaggerGenerated
public final class PreAuthConfirmPresenter_Factory implements Factory<PreAuthConfirmPresenter> {
  /**
   * Providers, not values, are held so that each get obtains its dependencies again under whatever
   * scope the providers apply.
   */
  private final Provider<PayDataRepository> payDataRepositoryProvider;

  private final Provider<UserDataRepository> userDataRepositoryProvider;

  private final Provider<ExecutorTransformer> executorTransformerProvider;

  private final Provider<PreAuthModelMapper> preAuthModelMapperProvider;

  private final Provider<TradeModelMapper> tradeModelMapperProvider;

  private final Provider<Context> contextProvider;

  public PreAuthConfirmPresenter_Factory(
      Provider<PayDataRepository> payDataRepositoryProvider,
      Provider<UserDataRepository> userDataRepositoryProvider,
      Provider<ExecutorTransformer> executorTransformerProvider,
      Provider<PreAuthModelMapper> preAuthModelMapperProvider,
      Provider<TradeModelMapper> tradeModelMapperProvider,
      Provider<Context> contextProvider) {
    this.payDataRepositoryProvider = payDataRepositoryProvider;
    this.userDataRepositoryProvider = userDataRepositoryProvider;
    this.executorTransformerProvider = executorTransformerProvider;
    this.preAuthModelMapperProvider = preAuthModelMapperProvider;
    this.tradeModelMapperProvider = tradeModelMapperProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public PreAuthConfirmPresenter get() {
    return newInstance(
        payDataRepositoryProvider.get(),
        userDataRepositoryProvider.get(),
        executorTransformerProvider.get(),
        preAuthModelMapperProvider.get(),
        tradeModelMapperProvider.get(),
        contextProvider.get());
  }

  /**
   * Static construction point that stores the providers without resolving them.
   */
  public static PreAuthConfirmPresenter_Factory create(
      Provider<PayDataRepository> payDataRepositoryProvider,
      Provider<UserDataRepository> userDataRepositoryProvider,
      Provider<ExecutorTransformer> executorTransformerProvider,
      Provider<PreAuthModelMapper> preAuthModelMapperProvider,
      Provider<TradeModelMapper> tradeModelMapperProvider,
      Provider<Context> contextProvider) {
    return new PreAuthConfirmPresenter_Factory(
        payDataRepositoryProvider,
        userDataRepositoryProvider,
        executorTransformerProvider,
        preAuthModelMapperProvider,
        tradeModelMapperProvider,
        contextProvider);
  }

  /**
   * Builds a presenter directly from dependencies that are already resolved. Its parameter list
   * follows the presenter's injected constructor, so any change there must be repeated here and in
   * get.
   */
  public static PreAuthConfirmPresenter newInstance(
      PayDataRepository payDataRepository,
      UserDataRepository userDataRepository,
      ExecutorTransformer executorTransformer,
      PreAuthModelMapper preAuthModelMapper,
      TradeModelMapper tradeModelMapper,
      Context context) {
    return new PreAuthConfirmPresenter(
        payDataRepository,
        userDataRepository,
        executorTransformer,
        preAuthModelMapper,
        tradeModelMapper,
        context);
  }
}
