/*
 * Dagger factory for PhoneVerifyPresenter: on every call, get() pulls a UserDataRepository and a
 * Context from their providers and builds a new presenter, passing them in the constructor's
 * order. Whether calls share one repository depends on how the providers are scoped. create wraps
 * the two providers, and newInstance builds a presenter from ready values without any provider.
 */
package in.fenmevan.nearbymerchant.presenter.register;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import in.fenmevan.nearbymerchant.data.repository.UserDataRepository;

import javax.inject.Provider;

@DaggerGenerated
public final class PhoneVerifyPresenter_Factory implements Factory<PhoneVerifyPresenter> {
  public final Provider<UserDataRepository> repositoryProvider;

  public final Provider<Context> contextProvider;

  public PhoneVerifyPresenter_Factory(
      Provider<UserDataRepository> repositoryProvider, 
      Provider<Context> contextProvider) {
    this.repositoryProvider = repositoryProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public PhoneVerifyPresenter get() {
    return newInstance(repositoryProvider.get(), contextProvider.get());  }

  public static PhoneVerifyPresenter_Factory create(
      Provider<UserDataRepository> repositoryProvider, 
      Provider<Context> contextProvider) {
    return new PhoneVerifyPresenter_Factory(repositoryProvider, contextProvider);
  }

  public static PhoneVerifyPresenter newInstance(UserDataRepository repository, Context context) {
    return new PhoneVerifyPresenter(repository, context);
  }
}
