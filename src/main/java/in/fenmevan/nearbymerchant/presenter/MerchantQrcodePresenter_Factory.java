/*
 * Dagger factory for MerchantQrcodePresenter. The constructor and create only store the three
 * providers, while get resolves context, repository and transformer on each call and builds a new
 * presenter through newInstance.
 */
package in.fenmevan.nearbymerchant.presenter;

import android.content.Context;

import com.cyrabex.essential.reactive.ExecutorTransformer;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import in.fenmevan.nearbymerchant.data.repository.UserDataRepository;

import javax.inject.Provider;

@DaggerGenerated
public final class MerchantQrcodePresenter_Factory implements Factory<MerchantQrcodePresenter> {
  public final Provider<Context> contextProvider;

  public final Provider<UserDataRepository> repositoryProvider;

  public final Provider<ExecutorTransformer> transformerProvider;

  public MerchantQrcodePresenter_Factory(
      Provider<Context> contextProvider,
      Provider<UserDataRepository> repositoryProvider,
      Provider<ExecutorTransformer> transformerProvider) {
    this.contextProvider = contextProvider;
    this.repositoryProvider = repositoryProvider;
    this.transformerProvider = transformerProvider;
  }

  /**
   * Argument order matches the presenter's constructor: context, repository, transformer.
   */
  @Override
  public MerchantQrcodePresenter get() {
    return newInstance(
        contextProvider.get(), repositoryProvider.get(), transformerProvider.get());
  }

  public static MerchantQrcodePresenter_Factory create(
      Provider<Context> contextProvider,
      Provider<UserDataRepository> repositoryProvider,
      Provider<ExecutorTransformer> transformerProvider) {
    return new MerchantQrcodePresenter_Factory(
        contextProvider, repositoryProvider, transformerProvider);
  }

  /**
   * Builds the presenter from values that are already resolved, without touching the providers.
   */
  public static MerchantQrcodePresenter newInstance(
      Context context,
      UserDataRepository repository,
      ExecutorTransformer transformer) {
    return new MerchantQrcodePresenter(context, repository, transformer);
  }
}
