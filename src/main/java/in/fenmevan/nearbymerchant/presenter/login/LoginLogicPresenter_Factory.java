/*
 * Dagger Factory that supplies LoginLogicPresenter. get() reads one value from each of the five
 * providers and passes them to newInstance, which calls the constructor with context, user
 * repository, printer repository, strategy factory and transformer in that order. The factory
 * keeps no instance, so each get() builds a new presenter, and whether the injected collaborators
 * are shared depends only on the providers.
 */
package in.fenmevan.nearbymerchant.presenter.login;

import android.content.Context;

import com.cyrabex.essential.reactive.ExecutorTransformer;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import in.fenmevan.nearbymerchant.data.repository.PrinterDataRepository;
import in.fenmevan.nearbymerchant.data.repository.UserDataRepository;

import javax.inject.Provider;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class LoginLogicPresenter_Factory implements Factory<LoginLogicPresenter> {
  public final Provider<Context> contextProvider;

  public final Provider<UserDataRepository> userRepoProvider;

  public final Provider<PrinterDataRepository> printerRepoProvider;

  public final Provider<LoginStrategyFactory> strategyFactoryProvider;

  public final Provider<ExecutorTransformer> transformerProvider;

  public LoginLogicPresenter_Factory(Provider<Context> contextProvider,
      Provider<UserDataRepository> userRepoProvider,
      Provider<PrinterDataRepository> printerRepoProvider,
      Provider<LoginStrategyFactory> strategyFactoryProvider,
      Provider<ExecutorTransformer> transformerProvider) {
    this.contextProvider = contextProvider;
    this.userRepoProvider = userRepoProvider;
    this.printerRepoProvider = printerRepoProvider;
    this.strategyFactoryProvider = strategyFactoryProvider;
    this.transformerProvider = transformerProvider;
  }

  // Each call runs a fresh get() on every provider, the strategy factory provider included.
  @Override
  public LoginLogicPresenter get() {
    return newInstance(contextProvider.get(), userRepoProvider.get(), printerRepoProvider.get(), strategyFactoryProvider.get(), transformerProvider.get());
  }

  // Only stores the providers; no dependency is resolved until get() runs.
  public static LoginLogicPresenter_Factory create(Provider<Context> contextProvider,
      Provider<UserDataRepository> userRepoProvider,
      Provider<PrinterDataRepository> printerRepoProvider,
      Provider<LoginStrategyFactory> strategyFactoryProvider,
      Provider<ExecutorTransformer> transformerProvider) {
    return new LoginLogicPresenter_Factory(contextProvider, userRepoProvider, printerRepoProvider, strategyFactoryProvider, transformerProvider);
  }

  // Lets callers that already hold the five values build the presenter without providers; get()
  // goes through this same method.
  public static LoginLogicPresenter newInstance(Context context, UserDataRepository userRepository,
      PrinterDataRepository printerRepository, LoginStrategyFactory strategyFactory,
      ExecutorTransformer transformer) {
    return new LoginLogicPresenter(context, userRepository, printerRepository, strategyFactory, transformer);
  }
}
