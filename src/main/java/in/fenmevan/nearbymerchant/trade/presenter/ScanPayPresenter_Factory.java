/*
 * Dagger Factory that builds a ScanPayPresenter from five Providers. The constructor and create
 * only store the providers. Each get() call reads every provider once, in the order the
 * presenter's constructor expects, and passes the values to newInstance, so every call yields a
 * new presenter. newInstance can also be called directly with values that are already built.
 */
package in.fenmevan.nearbymerchant.trade.presenter;

import android.content.Context;

import com.cyrabex.essential.reactive.ExecutorTransformer;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import in.fenmevan.nearbymerchant.data.repository.PayDataRepository;
import in.fenmevan.nearbymerchant.trade.model.ScanOrderCloseModelMapper;
import in.fenmevan.nearbymerchant.trade.model.TradeModelMapper;

import javax.inject.Provider;

@DaggerGenerated
public final class ScanPayPresenter_Factory implements Factory<ScanPayPresenter> {
  /**
   * Providers are read only in get(), so each dependency is requested again for every presenter
   * built.
   */
  public final Provider<PayDataRepository> payDataRepositoryProvider;

  public final Provider<Context> contextProvider;

  public final Provider<ScanOrderCloseModelMapper> scanOrderCloseModelMapperProvider;

  public final Provider<TradeModelMapper> tradeModelMapperProvider;

  public final Provider<ExecutorTransformer> executorTransformerProvider;

  public ScanPayPresenter_Factory(
      Provider<PayDataRepository> payDataRepositoryProvider,
      Provider<Context> contextProvider,
      Provider<ScanOrderCloseModelMapper> scanOrderCloseModelMapperProvider,
      Provider<TradeModelMapper> tradeModelMapperProvider,
      Provider<ExecutorTransformer> executorTransformerProvider) {
    this.payDataRepositoryProvider = payDataRepositoryProvider;
    this.contextProvider = contextProvider;
    this.scanOrderCloseModelMapperProvider = scanOrderCloseModelMapperProvider;
    this.tradeModelMapperProvider = tradeModelMapperProvider;
    this.executorTransformerProvider = executorTransformerProvider;
  }

  @Override
  public ScanPayPresenter get() {
    // Argument order matches the ScanPayPresenter constructor: repository, context, close mapper,
    // trade mapper, transformer. This differs from the refund factory, where the context comes
    // first.
    return newInstance(
        payDataRepositoryProvider.get(),
        contextProvider.get(),
        scanOrderCloseModelMapperProvider.get(),
        tradeModelMapperProvider.get(),
        executorTransformerProvider.get());
  }

  /**
   * Static entry point that only wraps the providers in a new factory; no dependency is requested
   * here.
   */
  public static ScanPayPresenter_Factory create(
      Provider<PayDataRepository> payDataRepositoryProvider,
      Provider<Context> contextProvider,
      Provider<ScanOrderCloseModelMapper> scanOrderCloseModelMapperProvider,
      Provider<TradeModelMapper> tradeModelMapperProvider,
      Provider<ExecutorTransformer> executorTransformerProvider) {
    return new ScanPayPresenter_Factory(
        payDataRepositoryProvider,
        contextProvider,
        scanOrderCloseModelMapperProvider,
        tradeModelMapperProvider,
        executorTransformerProvider);
  }

  /** Proxies {@link ScanPayPresenter#ScanPayPresenter} */
  public static ScanPayPresenter newInstance(
      PayDataRepository payRepository,
      Context context,
      ScanOrderCloseModelMapper closeModelMapper,
      TradeModelMapper tradeModelMapper,
      ExecutorTransformer transformer) {
    // Calls the constructor directly, and get() ends here as well.
    return new ScanPayPresenter(
        payRepository,
        context,
        closeModelMapper,
        tradeModelMapper,
        transformer);
  }
}
