/*
 * Dagger factory that builds ShopChoosePresenter from four providers. create wraps the providers;
 * get pulls one value from each provider on every call and hands them to newInstance, which calls
 * the constructor directly. Whether repeated get calls share dependencies depends on how each
 * provider is bound.
 */
package in.fenmevan.nearbymerchant.trade.presenter;

import android.content.Context;

import com.cyrabex.essential.reactive.ExecutorTransformer;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import in.fenmevan.nearbymerchant.data.repository.UserDataRepository;
import in.fenmevan.nearbymerchant.model.shopmanager.ShopModelMapper;

import javax.inject.Provider;

@DaggerGenerated
public final class ShopChoosePresenter_Factory implements Factory<ShopChoosePresenter> {
  public final Provider<Context> contextProvider;

  /**
   * Feeds the constructor's repository parameter, although the field is named
   * userRepositoryProvider.
   */
  public final Provider<UserDataRepository> userRepositoryProvider;

  public final Provider<ShopModelMapper> mapperProvider;

  public final Provider<ExecutorTransformer> transformerProvider;

  public ShopChoosePresenter_Factory(Provider<Context> contextProvider,
      Provider<UserDataRepository> userRepositoryProvider,
      Provider<ShopModelMapper> mapperProvider,
      Provider<ExecutorTransformer> transformerProvider) {
    this.contextProvider = contextProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.mapperProvider = mapperProvider;
    this.transformerProvider = transformerProvider;
  }

  @Override
  public ShopChoosePresenter get() {
    // Arguments go in constructor order: context, repository, mapper, transformer.
    return newInstance(
        contextProvider.get(),
        userRepositoryProvider.get(),
        mapperProvider.get(),
        transformerProvider.get());
  }

  public static ShopChoosePresenter_Factory create(Provider<Context> contextProvider,
      Provider<UserDataRepository> userRepositoryProvider,
      Provider<ShopModelMapper> mapperProvider,
      Provider<ExecutorTransformer> transformerProvider) {
    return new ShopChoosePresenter_Factory(
        contextProvider, userRepositoryProvider, mapperProvider, transformerProvider);
  }

  public static ShopChoosePresenter newInstance(Context context,
      UserDataRepository repository,
      ShopModelMapper mapper,
      ExecutorTransformer transformer) {
    // Takes ready-made values, so the presenter can be built without any providers.
    return new ShopChoosePresenter(context, repository, mapper, transformer);
  }
}
