/*
 * Dagger factory that builds a ShopTypePresenter from a repository, a Context and an
 * ExecutorTransformer, each taken from its provider on every get call, so each get returns a new
 * presenter.
 */
package in.fenmevan.nearbymerchant.presenter;

import android.content.Context;

import com.cyrabex.essential.reactive.ExecutorTransformer;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import in.fenmevan.nearbymerchant.data.repository.UserDataRepository;

import javax.inject.Provider;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ShopTypePresenter_Factory implements Factory<ShopTypePresenter> {
  // Providers are stored rather than their values, so what each get receives depends on how those
  // providers are scoped.
  private final Provider<UserDataRepository> userDataRepositoryProvider;

  private final Provider<Context> contextProvider;

  private final Provider<ExecutorTransformer> executorTransformerProvider;

  public ShopTypePresenter_Factory(Provider<UserDataRepository> userDataRepositoryProvider,
      Provider<Context> contextProvider, Provider<ExecutorTransformer> executorTransformerProvider) {
    this.userDataRepositoryProvider = userDataRepositoryProvider;
    this.contextProvider = contextProvider;
    this.executorTransformerProvider = executorTransformerProvider;
  }

  @Override
  public ShopTypePresenter get() {
    // Arguments follow the constructor's order: repository, context, transformer.
    return newInstance(userDataRepositoryProvider.get(), contextProvider.get(), executorTransformerProvider.get());
  }

  public static ShopTypePresenter_Factory create(
      Provider<UserDataRepository> userDataRepositoryProvider,
      Provider<Context> contextProvider, Provider<ExecutorTransformer> executorTransformerProvider) {
    return new ShopTypePresenter_Factory(userDataRepositoryProvider, contextProvider, executorTransformerProvider);
  }

  // Builds a presenter straight from given instances, bypassing the providers.
  public static ShopTypePresenter newInstance(UserDataRepository userDataRepository,
      Context context, ExecutorTransformer executorTransformer) {
    return new ShopTypePresenter(userDataRepository, context, executorTransformer);
  }
}
