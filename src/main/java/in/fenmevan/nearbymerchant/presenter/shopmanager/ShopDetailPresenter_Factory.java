/*
 * Dagger factory that builds ShopDetailPresenter instances from five providers, one per
 * constructor argument. get asks every provider for a value on each call and passes the values, in
 * constructor order, to newInstance, which calls the injectable constructor directly. create is
 * the static entry point that wraps the providers, and the factory keeps no state beyond them.
 */
package in.fenmevan.nearbymerchant.presenter.shopmanager;

import android.content.Context;

import com.cyrabex.essential.reactive.ExecutorTransformer;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import in.fenmevan.nearbymerchant.data.repository.UserDataRepository;
import in.fenmevan.nearbymerchant.model.shopmanager.ShopModelMapper;
import in.fenmevan.nearbymerchant.presenter.DownloadQrcodePresenter;

import javax.inject.Provider;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ShopDetailPresenter_Factory implements Factory<ShopDetailPresenter> {
  // Providers are kept rather than their values, so each get call may receive new or shared
  // instances depending on how each provider is scoped.
  public final Provider<Context> contextProvider;

  public final Provider<UserDataRepository> repositoryProvider;

  public final Provider<ExecutorTransformer> transformerProvider;

  public final Provider<ShopModelMapper> mapperProvider;

  public final Provider<DownloadQrcodePresenter> qrcodePresenterProvider;

  public ShopDetailPresenter_Factory(Provider<Context> contextProvider,
      Provider<UserDataRepository> repositoryProvider,
      Provider<ExecutorTransformer> transformerProvider, Provider<ShopModelMapper> mapperProvider,
      Provider<DownloadQrcodePresenter> qrcodePresenterProvider) {
    this.contextProvider = contextProvider;
    this.repositoryProvider = repositoryProvider;
    this.transformerProvider = transformerProvider;
    this.mapperProvider = mapperProvider;
    this.qrcodePresenterProvider = qrcodePresenterProvider;
  }

  @Override
  public ShopDetailPresenter get() {
    // Each provider is asked once per call, and the values follow the constructor order: context,
    // repository, transformer, mapper, QR code presenter.
    return newInstance(contextProvider.get(), repositoryProvider.get(), transformerProvider.get(), mapperProvider.get(), qrcodePresenterProvider.get());
  }

  public static ShopDetailPresenter_Factory create(Provider<Context> contextProvider,
      Provider<UserDataRepository> repositoryProvider,
      Provider<ExecutorTransformer> transformerProvider, Provider<ShopModelMapper> mapperProvider,
      Provider<DownloadQrcodePresenter> qrcodePresenterProvider) {
    return new ShopDetailPresenter_Factory(contextProvider, repositoryProvider, transformerProvider, mapperProvider, qrcodePresenterProvider);
  }

  // Builds a presenter from ready values without any provider, for callers that already hold the
  // dependencies.
  public static ShopDetailPresenter newInstance(Context context, UserDataRepository repository,
      ExecutorTransformer transformer, ShopModelMapper mapper,
      DownloadQrcodePresenter qrcodePresenter) {
    return new ShopDetailPresenter(context, repository, transformer, mapper, qrcodePresenter);
  }
}
