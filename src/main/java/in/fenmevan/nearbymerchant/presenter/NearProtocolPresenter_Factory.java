/*
 * Dagger-generated factory for NearProtocolPresenter that holds one provider for each constructor
 * argument. get resolves all three providers on every call and builds a new presenter. create
 * wraps the given providers, and newInstance calls the constructor directly with instances the
 * caller already holds.
 */
package in.fenmevan.nearbymerchant.presenter;

import android.content.Context;

import com.cyrabex.essential.reactive.ExecutorTransformer;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import in.fenmevan.nearbymerchant.data.repository.UserDataRepository;

import javax.inject.Provider;

@DaggerGenerated
public final class NearProtocolPresenter_Factory implements Factory<NearProtocolPresenter> {
  public final Provider<Context> contextProvider;

  public final Provider<ExecutorTransformer> transformerProvider;

  public final Provider<UserDataRepository> repositoryProvider;

  public NearProtocolPresenter_Factory(Provider<Context> contextProvider,
      Provider<ExecutorTransformer> transformerProvider,
      Provider<UserDataRepository> repositoryProvider) {
    this.contextProvider = contextProvider;
    this.transformerProvider = transformerProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public NearProtocolPresenter get() {
    // Arguments are passed in constructor order: Context, ExecutorTransformer, UserDataRepository.
    return newInstance(contextProvider.get(), transformerProvider.get(), repositoryProvider.get());
  }

  public static NearProtocolPresenter_Factory create(Provider<Context> contextProvider,
      Provider<ExecutorTransformer> transformerProvider,
      Provider<UserDataRepository> repositoryProvider) {
    return new NearProtocolPresenter_Factory(contextProvider, transformerProvider, repositoryProvider);
  }

  /**
   * The parameter names say provider, but these are already-resolved instances passed straight to
   * the constructor.
   */
  public static NearProtocolPresenter newInstance(Context context,
      ExecutorTransformer transformerProvider, UserDataRepository repositoryProvider) {
    return new NearProtocolPresenter(context, transformerProvider, repositoryProvider);
  }
}
