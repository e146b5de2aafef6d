/*
 * Builds PrinterChoosePresenter objects for Dagger from four providers held in fields. create
 * wraps the providers in a new factory. Each call to get pulls one value from every provider and
 * passes them to newInstance, which calls the presenter constructor directly. The argument order
 * is repository, context, transformer, mapper, and it must match that constructor.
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
public final class PrinterChoosePresenter_Factory implements Factory<PrinterChoosePresenter> {
  // The four provider fields are set once in the constructor and read on every get call.
  public final Provider<PrinterDataRepository> repositoryProvider;

  public final Provider<Context> contextProvider;

  public final Provider<ExecutorTransformer> transformerProvider;

  public final Provider<PrinterIdModelMapper> mapperProvider;

  public PrinterChoosePresenter_Factory(Provider<PrinterDataRepository> repositoryProvider,
      Provider<Context> contextProvider, Provider<ExecutorTransformer> transformerProvider,
      Provider<PrinterIdModelMapper> mapperProvider) {
    this.repositoryProvider = repositoryProvider;
    this.contextProvider = contextProvider;
    this.transformerProvider = transformerProvider;
    this.mapperProvider = mapperProvider;
  }

  // Whether two presenters share a dependency depends on each provider's own scope, because every
  // call asks all four providers again.
  @Override
  public PrinterChoosePresenter get() {
    return newInstance(repositoryProvider.get(), contextProvider.get(), transformerProvider.get(), mapperProvider.get());
  }

  // Static entry point that stores the providers without calling any of them, so no dependency is
  // built until get runs.
  public static PrinterChoosePresenter_Factory create(Provider<PrinterDataRepository> repositoryProvider,
      Provider<Context> contextProvider, Provider<ExecutorTransformer> transformerProvider,
      Provider<PrinterIdModelMapper> mapperProvider) {
    return new PrinterChoosePresenter_Factory(repositoryProvider, contextProvider, transformerProvider, mapperProvider);
  }

  // Takes plain values rather than providers, so it can build a presenter without any provider
  // wiring.
  public static PrinterChoosePresenter newInstance(PrinterDataRepository repository,
      Context context, ExecutorTransformer transformer, PrinterIdModelMapper mapper) {
    return new PrinterChoosePresenter(repository, context, transformer, mapper);
  }
}
