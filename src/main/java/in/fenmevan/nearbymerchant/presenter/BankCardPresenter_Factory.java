/*
 * Builds BankCardPresenter instances for Dagger from four providers: the context, the user
 * repository, the card model mapper and the executor transformer. create stores the providers. get
 * resolves each one afresh and passes the results in constructor order to newInstance, which calls
 * the injected constructor directly.
 */
package in.fenmevan.nearbymerchant.presenter;

import android.content.Context;

import com.cyrabex.essential.reactive.ExecutorTransformer;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import in.fenmevan.nearbymerchant.data.repository.UserDataRepository;
import in.fenmevan.nearbymerchant.model.BankCardModelMapper;

import javax.inject.Provider;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class BankCardPresenter_Factory implements Factory<BankCardPresenter> {
  public final Provider<Context> contextProvider;

  public final Provider<UserDataRepository> repositoryProvider;

  public final Provider<BankCardModelMapper> mapperProvider;

  public final Provider<ExecutorTransformer> transformerProvider;

  public BankCardPresenter_Factory(Provider<Context> contextProvider,
      Provider<UserDataRepository> repositoryProvider,
      Provider<BankCardModelMapper> mapperProvider,
      Provider<ExecutorTransformer> transformerProvider) {
    this.contextProvider = contextProvider;
    this.repositoryProvider = repositoryProvider;
    this.mapperProvider = mapperProvider;
    this.transformerProvider = transformerProvider;
  }

  @Override
  public BankCardPresenter get() {
    // Each call asks every provider again, so every call yields a new presenter. Whether the
    // arguments are shared between presenters depends on the providers' scopes.
    return newInstance(contextProvider.get(), repositoryProvider.get(), mapperProvider.get(), transformerProvider.get());
  }

  public static BankCardPresenter_Factory create(Provider<Context> contextProvider,
      Provider<UserDataRepository> repositoryProvider,
      Provider<BankCardModelMapper> mapperProvider,
      Provider<ExecutorTransformer> transformerProvider) {
    return new BankCardPresenter_Factory(contextProvider, repositoryProvider, mapperProvider, transformerProvider);
  }

  // Argument order must match the BankCardPresenter constructor. The view is not set here and has
  // to be supplied through setView afterwards.
  public static BankCardPresenter newInstance(Context context, UserDataRepository repository, BankCardModelMapper mapper, ExecutorTransformer transformer) {
    return new BankCardPresenter(context, repository, mapper, transformer);
  }
}
