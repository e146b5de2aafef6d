/*
 * Dagger factory for ShopListPresenter that holds providers for the context, repository and
 * mapper. get draws one value from each provider per call and passes them to newInstance, which
 * invokes the injectable constructor; create builds the factory from the same three providers.
 */
package in.fenmevan.nearbymerchant.presenter.shopmanager;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import in.fenmevan.nearbymerchant.data.repository.UserDataRepository;
import in.fenmevan.nearbymerchant.model.shopmanager.ShopModelMapper;

import javax.inject.Provider;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ShopListPresenter_Factory implements Factory<ShopListPresenter> {
  public final Provider<Context> contextProvider;

  public final Provider<UserDataRepository> repositoryProvider;

  public final Provider<ShopModelMapper> mapperProvider;

  public ShopListPresenter_Factory(Provider<Context> contextProvider,
      Provider<UserDataRepository> repositoryProvider, Provider<ShopModelMapper> mapperProvider) {
    this.contextProvider = contextProvider;
    this.repositoryProvider = repositoryProvider;
    this.mapperProvider = mapperProvider;
  }

  @Override
  public ShopListPresenter get() {
    // The values go in constructor order: context, repository, mapper.
    return newInstance(contextProvider.get(), repositoryProvider.get(), mapperProvider.get());
  }

  public static ShopListPresenter_Factory create(Provider<Context> contextProvider,
      Provider<UserDataRepository> repositoryProvider, Provider<ShopModelMapper> mapperProvider) {
    return new ShopListPresenter_Factory(contextProvider, repositoryProvider, mapperProvider);
  }

  // Direct construction path for callers that already hold the three dependencies.
  public static ShopListPresenter newInstance(Context context, UserDataRepository repository,
      ShopModelMapper mapper) {
    return new ShopListPresenter(context, repository, mapper);
  }
}
