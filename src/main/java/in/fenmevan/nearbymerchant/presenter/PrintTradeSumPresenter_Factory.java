/*
 * Dagger factory that builds PrintTradeSumPresenter from five providers, one per constructor
 * parameter: context, executor transformer, user repository, model mapper and print helper. create
 * and the constructor only hold the providers. get() asks each provider for a value and hands the
 * values to newInstance, which calls the @Inject constructor, so every get() returns a new
 * presenter.
 */
package in.fenmevan.nearbymerchant.presenter;

import android.content.Context;

import com.cyrabex.essential.reactive.ExecutorTransformer;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import in.fenmevan.nearbymerchant.data.repository.UserDataRepository;
import in.fenmevan.nearbymerchant.trade.model.PrintTradeSumModelMapper;

import javax.inject.Provider;

@DaggerGenerated
public final class PrintTradeSumPresenter_Factory implements Factory<PrintTradeSumPresenter> {
  public final Provider<Context> contextProvider;

  public final Provider<ExecutorTransformer> executorTransformerProvider;

  public final Provider<UserDataRepository> userDataRepositoryProvider;

  public final Provider<PrintTradeSumModelMapper> modelMapperProvider;

  public final Provider<TradeSumPrintHelper> printHelperProvider;

  public PrintTradeSumPresenter_Factory(
      Provider<Context> contextProvider,
      Provider<ExecutorTransformer> executorTransformerProvider,
      Provider<UserDataRepository> userDataRepositoryProvider,
      Provider<PrintTradeSumModelMapper> modelMapperProvider,
      Provider<TradeSumPrintHelper> printHelperProvider) {
    this.contextProvider = contextProvider;
    this.executorTransformerProvider = executorTransformerProvider;
    this.userDataRepositoryProvider = userDataRepositoryProvider;
    this.modelMapperProvider = modelMapperProvider;
    this.printHelperProvider = printHelperProvider;
  }

  /**
   * Calls each provider once per get(), in the constructor's parameter order. Whether the mapper
   * or print helper instances are shared depends on how those providers are bound, not on this
   * factory.
   */
  @Override
  public PrintTradeSumPresenter get() {
    return newInstance(
        contextProvider.get(),
        executorTransformerProvider.get(),
        userDataRepositoryProvider.get(),
        modelMapperProvider.get(),
        printHelperProvider.get());
  }

  /**
   * Static entry point that wraps the providers in the same order the constructor takes them; no
   * provider is called here.
   */
  public static PrintTradeSumPresenter_Factory create(
      Provider<Context> contextProvider,
      Provider<ExecutorTransformer> executorTransformerProvider,
      Provider<UserDataRepository> userDataRepositoryProvider,
      Provider<PrintTradeSumModelMapper> modelMapperProvider,
      Provider<TradeSumPrintHelper> printHelperProvider) {
    return new PrintTradeSumPresenter_Factory(
        contextProvider,
        executorTransformerProvider,
        userDataRepositoryProvider,
        modelMapperProvider,
        printHelperProvider);
  }

  /**
   * Builds a presenter from ready values without going through providers. The argument order must
   * match PrintTradeSumPresenter's constructor, where the executor transformer comes before the
   * repository.
   */
  public static PrintTradeSumPresenter newInstance(
      Context context,
      ExecutorTransformer executorTransformer,
      UserDataRepository userDataRepository,
      PrintTradeSumModelMapper modelMapper,
      TradeSumPrintHelper printHelper) {
    return new PrintTradeSumPresenter(
        context, executorTransformer, userDataRepository, modelMapper, printHelper);
  }
}
