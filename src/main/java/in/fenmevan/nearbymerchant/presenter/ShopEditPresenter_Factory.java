/*
 * Dagger-generated factory that builds a ShopEditPresenter from a Context provider and a
 * UserDataRepository provider.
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
public final class ShopEditPresenter_Factory implements Factory<ShopEditPresenter> {
  public final Provider<Context> contextProvider;

  public final Provider<UserDataRepository> repositoryProvider;

  public ShopEditPresenter_Factory(Provider<Context> contextProvider,
      Provider<UserDataRepository> repositoryProvider) {
    this.contextProvider = contextProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public ShopEditPresenter get() {
    // Each call pulls fresh values from both providers and builds a new presenter, so scoping is
    // left to the providers.
    return newInstance(contextProvider.get(), repositoryProvider.get());
  }

  public static ShopEditPresenter_Factory create(Provider<Context> contextProvider,
      Provider<UserDataRepository> repositoryProvider) {
    return new ShopEditPresenter_Factory(contextProvider, repositoryProvider);
  }

  // Calls the presenter's injected constructor directly, with the arguments in the same order.
  public static ShopEditPresenter newInstance(Context context, UserDataRepository repository) {
    return new ShopEditPresenter(context, repository);
  }
}
