/*
 * Supplies ConfirmPresenter instances to the injection graph by holding one Provider per
 * constructor dependency and resolving them on demand. create wraps the seven providers in a
 * factory. get pulls a value from every provider on each call and hands them to newInstance, which
 * calls the ConfirmPresenter constructor directly. The parameter order is the same in all three
 * paths and must match the ConfirmPresenter constructor.
 */
package in.fenmevan.nearbymerchant.trade.openapi.refund;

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
public final class ConfirmPresenter_Factory implements Factory<ConfirmPresenter> {
  /**
   * Providers are stored, not resolved, so nothing is looked up until get runs; each field feeds
   * the argument in the same position of newInstance.
   */
  public final Provider<PayDataRepository> payDataRepositoryProvider;

  public final Provider<UserDataRepository> userDataRepositoryProvider;

  public final Provider<ExecutorTransformer> executorTransformerProvider;

  public final Provider<AppConfigModelCache> appConfigModelCacheProvider;

  public final Provider<RefundResultModelMapper> refundResultModelMapperProvider;

  public final Provider<SpManager> spManagerProvider;

  public final Provider<Context> contextProvider;

  /**
   * Only stores the providers; no dependency is requested until get is called.
   */
  public ConfirmPresenter_Factory(
      Provider<PayDataRepository> payDataRepositoryProvider,
      Provider<UserDataRepository> userDataRepositoryProvider,
      Provider<ExecutorTransformer> executorTransformerProvider,
      Provider<AppConfigModelCache> appConfigModelCacheProvider,
      Provider<RefundResultModelMapper> refundResultModelMapperProvider,
      Provider<SpManager> spManagerProvider,
      Provider<Context> contextProvider) {
    this.payDataRepositoryProvider = payDataRepositoryProvider;
    this.userDataRepositoryProvider = userDataRepositoryProvider;
    this.executorTransformerProvider = executorTransformerProvider;
    this.appConfigModelCacheProvider = appConfigModelCacheProvider;
    this.refundResultModelMapperProvider = refundResultModelMapperProvider;
    this.spManagerProvider = spManagerProvider;
    this.contextProvider = contextProvider;
  }

  /**
   * Calls get on every provider in constructor order, so whether the presenter receives shared or
   * new collaborators depends on each provider's own scoping, not on this factory.
   */
  @Override
  public ConfirmPresenter get() {
    return newInstance(
        payDataRepositoryProvider.get(),
        userDataRepositoryProvider.get(),
        executorTransformerProvider.get(),
        appConfigModelCacheProvider.get(),
        refundResultModelMapperProvider.get(),
        spManagerProvider.get(),
        contextProvider.get());
  }

  /**
   * Static entry point equivalent to the constructor, taking the providers in the same order.
   */
  public static ConfirmPresenter_Factory create(
      Provider<PayDataRepository> payDataRepositoryProvider,
      Provider<UserDataRepository> userDataRepositoryProvider,
      Provider<ExecutorTransformer> executorTransformerProvider,
      Provider<AppConfigModelCache> appConfigModelCacheProvider,
      Provider<RefundResultModelMapper> refundResultModelMapperProvider,
      Provider<SpManager> spManagerProvider,
      Provider<Context> contextProvider) {
    return new ConfirmPresenter_Factory(
        payDataRepositoryProvider,
        userDataRepositoryProvider,
        executorTransformerProvider,
        appConfigModelCacheProvider,
        refundResultModelMapperProvider,
        spManagerProvider,
        contextProvider);
  }

  /**
   * Builds a presenter from values already resolved, without touching any provider; get delegates
   * here so the constructor call lives in one place.
   */
  public static ConfirmPresenter newInstance(
      PayDataRepository payDataRepository,
      UserDataRepository userDataRepository,
      ExecutorTransformer executorTransformer,
      AppConfigModelCache appConfigModelCache,
      RefundResultModelMapper refundResultModelMapper,
      SpManager spManager,
      Context context) {
    return new ConfirmPresenter(
        payDataRepository,
        userDataRepository,
        executorTransformer,
        appConfigModelCache,
        refundResultModelMapper,
        spManager,
        context);
  }
}
