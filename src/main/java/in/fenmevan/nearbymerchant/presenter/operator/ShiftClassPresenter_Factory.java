/*
 * Dagger factory for ShiftClassPresenter, with one provider for each of the five constructor
 * arguments. get reads every provider once per call and passes the values to newInstance, so each
 * call produces a new presenter. The context provider also indirectly decides which user cache the
 * presenter reads, because the constructor looks the cache up from that context rather than
 * receiving it. create wraps the providers without reading them, and newInstance skips the
 * providers for callers that already hold the dependencies.
 */
package in.fenmevan.nearbymerchant.presenter.operator;

import android.content.Context;

import com.cyrabex.essential.reactive.ExecutorTransformer;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import in.fenmevan.nearbymerchant.data.repository.OperatorDataRepo;
import in.fenmevan.nearbymerchant.presenter.TradeSumPrintHelper;
import in.fenmevan.nearbymerchant.trade.model.PrintTradeSumModelMapper;

import javax.inject.Provider;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ShiftClassPresenter_Factory implements Factory<ShiftClassPresenter> {
  // The providers keep the constructor's parameter order: context, repository, mapper,
  // transformer, print helper.
  private final Provider<Context> contextProvider;

  private final Provider<OperatorDataRepo> repoProvider;

  private final Provider<PrintTradeSumModelMapper> mapperProvider;

  private final Provider<ExecutorTransformer> transformerProvider;

  // The print helper is injected like the others, so whether presenters share one helper, and its
  // shift-receipt flag, depends on this provider.
  private final Provider<TradeSumPrintHelper> printHelperProvider;

  public ShiftClassPresenter_Factory(Provider<Context> contextProvider,
      Provider<OperatorDataRepo> repoProvider, Provider<PrintTradeSumModelMapper> mapperProvider,
      Provider<ExecutorTransformer> transformerProvider,
      Provider<TradeSumPrintHelper> printHelperProvider) {
    this.contextProvider = contextProvider;
    this.repoProvider = repoProvider;
    this.mapperProvider = mapperProvider;
    this.transformerProvider = transformerProvider;
    this.printHelperProvider = printHelperProvider;
  }

  @Override
  public ShiftClassPresenter get() {
    // Every provider is read on each call; nothing is cached in the factory.
    return newInstance(contextProvider.get(), repoProvider.get(), mapperProvider.get(), transformerProvider.get(), printHelperProvider.get());
  }

  public static ShiftClassPresenter_Factory create(Provider<Context> contextProvider,
      Provider<OperatorDataRepo> repoProvider, Provider<PrintTradeSumModelMapper> mapperProvider,
      Provider<ExecutorTransformer> transformerProvider,
      Provider<TradeSumPrintHelper> printHelperProvider) {
    // Same as calling the constructor; the providers are read only later, in get.
    return new ShiftClassPresenter_Factory(contextProvider, repoProvider, mapperProvider, transformerProvider, printHelperProvider);
  }

  public static ShiftClassPresenter newInstance(Context context, OperatorDataRepo repo,
      PrintTradeSumModelMapper mapper, ExecutorTransformer transformer,
      TradeSumPrintHelper printHelper) {
    // Calls the constructor directly, which itself fetches the user cache from the given context.
    return new ShiftClassPresenter(context, repo, mapper, transformer, printHelper);
  }
}
