/*
 * Builds PrinterEthernetSettPresenter objects for Dagger from four providers kept in fields.
 * create stores the providers in a new factory. Each get call asks the repository, context,
 * transformer and mapper providers for one value in that order and hands them to newInstance,
 * which calls the presenter constructor. That order must stay in step with the constructor's
 * parameters.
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
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PrinterEthernetSettPresenter_Factory implements Factory<PrinterEthernetSettPresenter> {
  // Each provider is assigned once in the constructor and read on every get call.
  public final Provider<PrinterDataRepository> repositoryProvider;

  public final Provider<Context> contextProvider;

  public final Provider<ExecutorTransformer> transformerProvider;

  public final Provider<PrinterIdModelMapper> mapperProvider;

  public PrinterEthernetSettPresenter_Factory(
      Provider<PrinterDataRepository> repositoryProvider, Provider<Context> contextProvider,
      Provider<ExecutorTransformer> transformerProvider,
      Provider<PrinterIdModelMapper> mapperProvider) {
    this.repositoryProvider = repositoryProvider;
    this.contextProvider = contextProvider;
    this.transformerProvider = transformerProvider;
    this.mapperProvider = mapperProvider;
  }

  // Every call asks all four providers again, so whether instances are shared depends on how each
  // provider is scoped.
  @Override
  public PrinterEthernetSettPresenter get() {
    return newInstance(repositoryProvider.get(), contextProvider.get(), transformerProvider.get(), mapperProvider.get());
  }

  // Static entry point that only stores the providers and calls none of them until get runs.
  public static PrinterEthernetSettPresenter_Factory create(
      Provider<PrinterDataRepository> repositoryProvider, Provider<Context> contextProvider,
      Provider<ExecutorTransformer> transformerProvider,
      Provider<PrinterIdModelMapper> mapperProvider) {
    return new PrinterEthernetSettPresenter_Factory(repositoryProvider, contextProvider, transformerProvider, mapperProvider);
  }

  // Builds the presenter straight from ready values, with no providers involved.
  public static PrinterEthernetSettPresenter newInstance(PrinterDataRepository repository,
      Context context, ExecutorTransformer transformer, PrinterIdModelMapper mapper) {
    return new PrinterEthernetSettPresenter(repository, context, transformer, mapper);
  }
}
