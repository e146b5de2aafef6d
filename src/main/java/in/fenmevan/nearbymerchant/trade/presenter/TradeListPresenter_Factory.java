/*
 * Builds TradeListPresenter instances for Dagger from seven providers: context, payment
 * repository, trade list and filter mappers, executor transformer, app config cache and SpManager.
 * get resolves every provider when called and passes the values to newInstance, which calls the
 * presenter constructor. create only wraps the providers in a new factory. Nothing is cached
 * between calls, so each get returns a new presenter.
 */
package in.fenmevan.nearbymerchant.trade.presenter;

import android.content.Context;

import com.cyrabex.essential.manager.SpManager;
import com.cyrabex.essential.reactive.ExecutorTransformer;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import in.fenmevan.nearbymerchant.data.repository.PayDataRepository;
import in.fenmevan.nearbymerchant.model.AppConfigModelCache;
import in.fenmevan.nearbymerchant.trade.model.FilterModelMapper;
import in.fenmevan.nearbymerchant.trade.model.TradeListModelMapper;

import javax.inject.Provider;

/**
 * Holds only provider references. The presenter's UserCache is not among them, because the
 * constructor fetches it itself.
 */
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class TradeListPresenter_Factory implements Factory<TradeListPresenter> {
  // Each provider is stored unresolved and asked for its value only inside get.
  public final Provider<Context> contextProvider;

  public final Provider<PayDataRepository> payDataRepoProvider;

  public final Provider<TradeListModelMapper> tradeListModelMapperProvider;

  public final Provider<FilterModelMapper> filterModelMapperProvider;

  public final Provider<ExecutorTransformer> executorTransformerProvider;

  public final Provider<AppConfigModelCache> appConfigModelCacheProvider;

  public final Provider<SpManager> spManagerProvider;

  public TradeListPresenter_Factory(Provider<Context> contextProvider,
      Provider<PayDataRepository> payDataRepoProvider,
      Provider<TradeListModelMapper> tradeListModelMapperProvider,
      Provider<FilterModelMapper> filterModelMapperProvider,
      Provider<ExecutorTransformer> executorTransformerProvider,
      Provider<AppConfigModelCache> appConfigModelCacheProvider,
      Provider<SpManager> spManagerProvider) {
    this.contextProvider = contextProvider;
    this.payDataRepoProvider = payDataRepoProvider;
    this.tradeListModelMapperProvider = tradeListModelMapperProvider;
    this.filterModelMapperProvider = filterModelMapperProvider;
    this.executorTransformerProvider = executorTransformerProvider;
    this.appConfigModelCacheProvider = appConfigModelCacheProvider;
    this.spManagerProvider = spManagerProvider;
  }

  @Override
  public TradeListPresenter get() {
    // Arguments follow the constructor order: context, repository, trade list mapper, filter
    // mapper, executor transformer, config cache, SpManager. This call, create and newInstance
    // must change together with that constructor.
    return newInstance(contextProvider.get(), payDataRepoProvider.get(), tradeListModelMapperProvider.get(), filterModelMapperProvider.get(), executorTransformerProvider.get(), appConfigModelCacheProvider.get(), spManagerProvider.get());
  }

  public static TradeListPresenter_Factory create(Provider<Context> contextProvider,
      Provider<PayDataRepository> payDataRepoProvider,
      Provider<TradeListModelMapper> tradeListModelMapperProvider,
      Provider<FilterModelMapper> filterModelMapperProvider,
      Provider<ExecutorTransformer> executorTransformerProvider,
      Provider<AppConfigModelCache> appConfigModelCacheProvider,
      Provider<SpManager> spManagerProvider) {
    return new TradeListPresenter_Factory(contextProvider, payDataRepoProvider, tradeListModelMapperProvider, filterModelMapperProvider, executorTransformerProvider, appConfigModelCacheProvider, spManagerProvider);
  }

  // Lets a caller with concrete dependencies build the presenter without providers. The
  // constructor it calls also fetches UserCache and configures paging.
  public static TradeListPresenter newInstance(Context context, PayDataRepository payDataRepo,
      TradeListModelMapper tradeListModelMapper, FilterModelMapper filterModelMapper,
      ExecutorTransformer executorTransformer, AppConfigModelCache appConfigCache,
      SpManager spManager) {
    return new TradeListPresenter(context, payDataRepo, tradeListModelMapper, filterModelMapper, executorTransformer, appConfigCache, spManager);
  }
}
