/*
 * Dagger factory that builds CascadeChoosePresenter. get() pulls one value from each of the three
 * providers and passes them through newInstance to the injected constructor. create wraps the
 * given providers in a factory, and newInstance builds a presenter from plain values.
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
public final class CascadeChoosePresenter_Factory implements Factory<CascadeChoosePresenter> {
  public final Provider<UserDataRepository> repositoryProvider;

  public final Provider<Context> contextProvider;

  public final Provider<ExecutorTransformer> transformerProvider;

  public CascadeChoosePresenter_Factory(Provider<UserDataRepository> repositoryProvider,
      Provider<Context> contextProvider, Provider<ExecutorTransformer> transformerProvider) {
    this.repositoryProvider = repositoryProvider;
    this.contextProvider = contextProvider;
    this.transformerProvider = transformerProvider;
  }

  // Providers are queried on every call, so each presenter gets whatever instances their scopes
  // yield. Arguments must follow the constructor order: repository, context, transformer.
  @Override
  public CascadeChoosePresenter get() {
    return newInstance(repositoryProvider.get(), contextProvider.get(), transformerProvider.get());
  }

  public static CascadeChoosePresenter_Factory create(
      Provider<UserDataRepository> repositoryProvider, Provider<Context> contextProvider,
      Provider<ExecutorTransformer> transformerProvider) {
    return new CascadeChoosePresenter_Factory(repositoryProvider, contextProvider, transformerProvider);
  }

  public static CascadeChoosePresenter newInstance(UserDataRepository repository, Context context,
      ExecutorTransformer transformer) {
    return new CascadeChoosePresenter(repository, context, transformer);
  }
}
