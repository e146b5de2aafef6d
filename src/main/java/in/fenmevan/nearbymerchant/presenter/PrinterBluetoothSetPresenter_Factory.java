/*
 * Dagger factory that builds PrinterBluetoothSetPresenter from three providers: printer
 * repository, context and executor transformer. create and the constructor only store the
 * providers. get() asks each for a value and passes them to newInstance, which calls the
 * presenter's three-argument constructor, so each get() returns a new presenter.
 */
package in.fenmevan.nearbymerchant.presenter;

import android.content.Context;

import com.cyrabex.essential.reactive.ExecutorTransformer;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import in.fenmevan.nearbymerchant.data.repository.PrinterDataRepository;

import javax.inject.Provider;

@DaggerGenerated
public final class PrinterBluetoothSetPresenter_Factory
    implements Factory<PrinterBluetoothSetPresenter> {
  public final Provider<PrinterDataRepository> printerDataRepositoryProvider;

  public final Provider<Context> contextProvider;

  public final Provider<ExecutorTransformer> executorTransformerProvider;

  public PrinterBluetoothSetPresenter_Factory(
      Provider<PrinterDataRepository> printerDataRepositoryProvider,
      Provider<Context> contextProvider,
      Provider<ExecutorTransformer> executorTransformerProvider) {
    this.printerDataRepositoryProvider = printerDataRepositoryProvider;
    this.contextProvider = contextProvider;
    this.executorTransformerProvider = executorTransformerProvider;
  }

  /**
   * Providers are read in the constructor's order: repository, context, transformer.
   */
  @Override
  public PrinterBluetoothSetPresenter get() {
    return newInstance(
        printerDataRepositoryProvider.get(),
        contextProvider.get(),
        executorTransformerProvider.get());
  }

  /**
   * Static entry point with the same argument order; nothing is built until get().
   */
  public static PrinterBluetoothSetPresenter_Factory create(
      Provider<PrinterDataRepository> printerDataRepositoryProvider,
      Provider<Context> contextProvider,
      Provider<ExecutorTransformer> executorTransformerProvider) {
    return new PrinterBluetoothSetPresenter_Factory(
        printerDataRepositoryProvider, contextProvider, executorTransformerProvider);
  }

  /**
   * Builds the presenter directly from ready values; the argument order must match the
   * constructor.
   */
  public static PrinterBluetoothSetPresenter newInstance(
      PrinterDataRepository printerDataRepository,
      Context context,
      ExecutorTransformer executorTransformer) {
    return new PrinterBluetoothSetPresenter(printerDataRepository, context, executorTransformer);
  }
}
