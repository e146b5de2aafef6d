/*
 * Builds OpDetailPresenter instances for dependency injection: the five providers are held as
 * given, and each get() call asks every provider for a value and passes them to newInstance, which
 * calls the injected constructor. create wraps providers in a new factory, while newInstance can
 * be used directly when the dependencies are already at hand.
 */
package in.fenmevan.nearbymerchant.presenter.operator;

import android.content.Context;

import com.cyrabex.essential.reactive.ExecutorTransformer;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import in.fenmevan.nearbymerchant.data.repository.OperatorDataRepo;
import in.fenmevan.nearbymerchant.data.repository.UserDataRepository;
import in.fenmevan.nearbymerchant.model.operator.OperatorModelMapper;

import javax.inject.Provider;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class OpDetailPresenter_Factory implements Factory<OpDetailPresenter> {
  public final Provider<Context> contextProvider;

  public final Provider<OperatorModelMapper> mapperProvider;

  public final Provider<UserDataRepository> userRepoProvider;

  public final Provider<OperatorDataRepo> operatorRepoProvider;

  public final Provider<ExecutorTransformer> transformerProvider;

  // Providers are only stored here; no dependency is resolved until get is called.
  public OpDetailPresenter_Factory(Provider<Context> contextProvider,
      Provider<OperatorModelMapper> mapperProvider,
      Provider<UserDataRepository> userRepoProvider,
      Provider<OperatorDataRepo> operatorRepoProvider,
      Provider<ExecutorTransformer> transformerProvider) {
    this.contextProvider = contextProvider;
    this.mapperProvider = mapperProvider;
    this.userRepoProvider = userRepoProvider;
    this.operatorRepoProvider = operatorRepoProvider;
    this.transformerProvider = transformerProvider;
  }

  @Override
  public OpDetailPresenter get() {
    // Yields a new presenter on every call; arguments must keep the constructor order: context,
    // mapper, user repository, operator repository, transformer.
    return newInstance(contextProvider.get(), mapperProvider.get(), userRepoProvider.get(), operatorRepoProvider.get(), transformerProvider.get());
  }

  public static OpDetailPresenter_Factory create(Provider<Context> contextProvider,
      Provider<OperatorModelMapper> mapperProvider,
      Provider<UserDataRepository> userRepoProvider,
      Provider<OperatorDataRepo> operatorRepoProvider,
      Provider<ExecutorTransformer> transformerProvider) {
    return new OpDetailPresenter_Factory(contextProvider, mapperProvider, userRepoProvider, operatorRepoProvider, transformerProvider);
  }

  // Any change to the presenter constructor's parameters must be mirrored here and in get.
  public static OpDetailPresenter newInstance(Context context, OperatorModelMapper modelMapper,
      UserDataRepository userRepo, OperatorDataRepo operatorRepo,
      ExecutorTransformer executorTransformer) {
    return new OpDetailPresenter(context, modelMapper, userRepo, operatorRepo, executorTransformer);
  }
}
