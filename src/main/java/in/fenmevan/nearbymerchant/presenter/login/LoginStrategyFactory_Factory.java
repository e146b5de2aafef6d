/*
 * Dagger Factory for LoginStrategyFactory. get() reads the context and user repository providers
 * and passes them to newInstance, which calls the constructor directly. No instance is kept, so
 * each get() yields a new strategy factory.
 */
package in.fenmevan.nearbymerchant.presenter.login;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import in.fenmevan.nearbymerchant.data.repository.UserDataRepository;

import javax.inject.Provider;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class LoginStrategyFactory_Factory implements Factory<LoginStrategyFactory> {
  public final Provider<Context> contextProvider;

  public final Provider<UserDataRepository> repositoryProvider;

  public LoginStrategyFactory_Factory(Provider<Context> contextProvider,
      Provider<UserDataRepository> repositoryProvider) {
    this.contextProvider = contextProvider;
    this.repositoryProvider = repositoryProvider;
  }

  // Both providers are queried again on each call.
  @Override
  public LoginStrategyFactory get() {
    return newInstance(contextProvider.get(), repositoryProvider.get());
  }

  // Only wraps the providers; nothing is resolved until get() runs.
  public static LoginStrategyFactory_Factory create(Provider<Context> contextProvider,
      Provider<UserDataRepository> repositoryProvider) {
    return new LoginStrategyFactory_Factory(contextProvider, repositoryProvider);
  }

  public static LoginStrategyFactory newInstance(Context context, UserDataRepository repository) {
    return new LoginStrategyFactory(context, repository);
  }
}
