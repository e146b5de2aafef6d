/*
 * Dagger-generated factory that builds a ShopInfoUpdatePresenter from a repository provider and a
 * Context provider, in the constructor's argument order.
 */
package in.fenmevan.nearbymerchant.presenter;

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
public final class ShopInfoUpdatePresenter_Factory implements Factory<ShopInfoUpdatePresenter> {
  public final Provider<UserDataRepository> repositoryProvider;

  public final Provider<Context> contextProvider;

  public ShopInfoUpdatePresenter_Factory(Provider<UserDataRepository> repositoryProvider,
      Provider<Context> contextProvider) {
    this.repositoryProvider = repositoryProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public ShopInfoUpdatePresenter get() {
    // Pulls one value from each provider per call, so every call returns a new presenter unless
    // scoping is applied elsewhere.
    return newInstance(repositoryProvider.get(), contextProvider.get());
  }

  public static ShopInfoUpdatePresenter_Factory create(
      Provider<UserDataRepository> repositoryProvider, Provider<Context> contextProvider) {
    return new ShopInfoUpdatePresenter_Factory(repositoryProvider, contextProvider);
  }

  // Passes the repository first and the context second, as the presenter's injected constructor
  // expects.
  public static ShopInfoUpdatePresenter newInstance(UserDataRepository repository,
      Context context) {
    return new ShopInfoUpdatePresenter(repository, context);
  }
}
