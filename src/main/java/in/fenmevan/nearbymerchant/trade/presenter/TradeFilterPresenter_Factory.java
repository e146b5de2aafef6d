/*
 * Builds TradeFilterPresenter instances for Dagger from seven providers: context, executor
 * transformer, operator and environment repositories, operator and filter model mappers, and the
 * app config cache. The generated graph can build the factory through create or call newInstance
 * directly. get resolves every provider and passes the values in the order the presenter
 * constructor declares its parameters. The factory holds no state beyond the provider references
 * fixed at construction.
 */
package in.fenmevan.nearbymerchant.trade.presenter;

import android.content.Context;

import com.cyrabex.essential.reactive.ExecutorTransformer;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import in.fenmevan.nearbymerchant.data.repository.EnvironmentDataRepo;
import in.fenmevan.nearbymerchant.data.repository.OperatorDataRepo;
import in.fenmevan.nearbymerchant.model.AppConfigModelCache;
import in.fenmevan.nearbymerchant.model.operator.OperatorModelMapper;
import in.fenmevan.nearbymerchant.trade.model.FilterModelMapper;

import javax.inject.Provider;

/**
 * Each get call constructs a new presenter. Whether the dependencies handed to it are shared
 * depends on how each provider is bound, not on this class.
 */
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class TradeFilterPresenter_Factory implements Factory<TradeFilterPresenter> {
  // Providers are stored unresolved, so each dependency is looked up only when get runs, not when
  // the factory is created.
  public final Provider<Context> contextProvider;

  public final Provider<ExecutorTransformer> executorTransformerProvider;

  public final Provider<OperatorDataRepo> operatorDataRepoProvider;

  public final Provider<EnvironmentDataRepo> environmentDataRepoProvider;

  public final Provider<OperatorModelMapper> operatorModelMapperProvider;

  public final Provider<FilterModelMapper> filterModelMapperProvider;

  public final Provider<AppConfigModelCache> appConfigModelCacheProvider;

  // Stores the providers exactly as given. No null checks are made here, so a missing provider
  // only shows up when get dereferences it.
  public TradeFilterPresenter_Factory(Provider<Context> contextProvider,
      Provider<ExecutorTransformer> executorTransformerProvider,
      Provider<OperatorDataRepo> operatorDataRepoProvider,
      Provider<EnvironmentDataRepo> environmentDataRepoProvider,
      Provider<OperatorModelMapper> operatorModelMapperProvider,
      Provider<FilterModelMapper> filterModelMapperProvider,
      Provider<AppConfigModelCache> appConfigModelCacheProvider) {
    this.contextProvider = contextProvider;
    this.executorTransformerProvider = executorTransformerProvider;
    this.operatorDataRepoProvider = operatorDataRepoProvider;
    this.environmentDataRepoProvider = environmentDataRepoProvider;
    this.operatorModelMapperProvider = operatorModelMapperProvider;
    this.filterModelMapperProvider = filterModelMapperProvider;
    this.appConfigModelCacheProvider = appConfigModelCacheProvider;
  }

  @Override
  public TradeFilterPresenter get() {
    // Resolves the seven providers from left to right and passes them in the constructor's
    // parameter order. If that constructor changes, this call, create and newInstance must change
    // together.
    return newInstance(contextProvider.get(), executorTransformerProvider.get(), operatorDataRepoProvider.get(), environmentDataRepoProvider.get(), operatorModelMapperProvider.get(), filterModelMapperProvider.get(), appConfigModelCacheProvider.get());
  }

  public static TradeFilterPresenter_Factory create(Provider<Context> contextProvider,
      Provider<ExecutorTransformer> executorTransformerProvider,
      Provider<OperatorDataRepo> operatorDataRepoProvider,
      Provider<EnvironmentDataRepo> environmentDataRepoProvider,
      Provider<OperatorModelMapper> operatorModelMapperProvider,
      Provider<FilterModelMapper> filterModelMapperProvider,
      Provider<AppConfigModelCache> appConfigModelCacheProvider) {
    return new TradeFilterPresenter_Factory(contextProvider, executorTransformerProvider, operatorDataRepoProvider, environmentDataRepoProvider, operatorModelMapperProvider, filterModelMapperProvider, appConfigModelCacheProvider);
  }

  // Lets a caller that already holds concrete dependencies build the presenter without providers.
  // It does nothing beyond invoking the constructor.
  public static TradeFilterPresenter newInstance(Context context,
      ExecutorTransformer executorTransformer, OperatorDataRepo operatorDataRepo,
      EnvironmentDataRepo environmentDataRepo, OperatorModelMapper operatorModelMapper,
      FilterModelMapper filterModelMapper, AppConfigModelCache appConfigModelCache) {
    return new TradeFilterPresenter(context, executorTransformer, operatorDataRepo, environmentDataRepo, operatorModelMapper, filterModelMapper, appConfigModelCache);
  }
}
