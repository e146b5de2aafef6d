/*
 * Dagger factory that builds PrinterAioSetPresenter from four providers: printer repository,
 * context, executor transformer and printer id mapper. create and the constructor only hold the
 * providers. get() asks each provider for one value and passes them to newInstance, which calls
 * the @Inject constructor, so each get() yields a new presenter. The repository comes first here,
 * matching the presenter's constructor, unlike factories whose presenters take the context first.
 */
package in.fenmevan.nearbymerchant.presenter;

import android.content.Context;

import com.cyrabex.essential.reactive.ExecutorTransformer;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import in.fenmevan.nearbymerchant.data.repository.PrinterDataRepository;
import in.fenmevan.nearbymerchant.model.PrinterIdModelMapper;

import javax.inject.Provider;

@DaggerGenerated
public final class PrinterAioSetPresenter_Factory implements Factory<PrinterAioSetPresenter> {
  public final Provider<PrinterDataRepository> printerDataRepositoryProvider;

  public final Provider<Context> contextProvider;

  public final Provider<ExecutorTransformer> executorTransformerProvider;

  public final Provider<PrinterIdModelMapper> printerIdModelMapperProvider;

  public PrinterAioSetPresenter_Factory(
      Provider<PrinterDataRepository> printerDataRepositoryProvider,
      Provider<Context> contextProvider,
      Provider<ExecutorTransformer> executorTransformerProvider,
      Provider<PrinterIdModelMapper> printerIdModelMapperProvider) {
    this.printerDataRepositoryProvider = printerDataRepositoryProvider;
    this.contextProvider = contextProvider;
    this.executorTransformerProvider = executorTransformerProvider;
    this.printerIdModelMapperProvider = printerIdModelMapperProvider;
  }

  /**
   * Queries the providers in constructor order on every call. The mapper provider is still called
   * even though the presenter only receives the value as a constructor argument.
   */
  @Override
  public PrinterAioSetPresenter get() {
    return newInstance(
        printerDataRepositoryProvider.get(),
        contextProvider.get(),
        executorTransformerProvider.get(),
        printerIdModelMapperProvider.get());
  }

  /**
   * Static entry point with the constructor's argument order; no provider is called until get().
   */
  public static PrinterAioSetPresenter_Factory create(
      Provider<PrinterDataRepository> printerDataRepositoryProvider,
      Provider<Context> contextProvider,
      Provider<ExecutorTransformer> executorTransformerProvider,
      Provider<PrinterIdModelMapper> printerIdModelMapperProvider) {
    return new PrinterAioSetPresenter_Factory(
        printerDataRepositoryProvider,
        contextProvider,
        executorTransformerProvider,
        printerIdModelMapperProvider);
  }

  /**
   * Builds the presenter from ready values; the argument order must track PrinterAioSetPresenter's
   * constructor.
   */
  public static PrinterAioSetPresenter newInstance(
      PrinterDataRepository printerDataRepository,
      Context context,
      ExecutorTransformer executorTransformer,
      PrinterIdModelMapper printerIdModelMapper) {
    return new PrinterAioSetPresenter(
        printerDataRepository, context, executorTransformer, printerIdModelMapper);
  }
}
