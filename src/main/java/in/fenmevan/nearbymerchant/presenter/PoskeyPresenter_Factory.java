/*
 * Dagger factory that builds PoskeyPresenter from four providers, one per constructor parameter.
 * create only wraps the providers, and nothing is built until get() is called. get() asks each
 * provider for a value and passes the values to newInstance, which calls the @Inject constructor,
 * so every get() returns a new presenter.
 */
package in.fenmevan.nearbymerchant.presenter;

import android.content.Context;

import com.cyrabex.essential.reactive.ExecutorTransformer;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import in.fenmevan.nearbymerchant.data.repository.EnvironmentDataRepo;
import in.fenmevan.nearbymerchant.data.repository.UserDataRepository;

import javax.inject.Provider;

@DaggerGenerated
public final class PoskeyPresenter_Factory implements Factory<PoskeyPresenter> {
  public final Provider<Context> contextProvider;

  public final Provider<UserDataRepository> userDataRepositoryProvider;

  public final Provider<ExecutorTransformer> executorTransformerProvider;

  public final Provider<EnvironmentDataRepo> environmentDataRepoProvider;

  public PoskeyPresenter_Factory(
      Provider<Context> contextProvider,
      Provider<UserDataRepository> userDataRepositoryProvider,
      Provider<ExecutorTransformer> executorTransformerProvider,
      Provider<EnvironmentDataRepo> environmentDataRepoProvider) {
    this.contextProvider = contextProvider;
    this.userDataRepositoryProvider = userDataRepositoryProvider;
    this.executorTransformerProvider = executorTransformerProvider;
    this.environmentDataRepoProvider = environmentDataRepoProvider;
  }

  /**
   * Queries the providers in the constructor's parameter order: context, user repository, executor
   * transformer, environment repository. If the constructor's parameters change, this call and
   * newInstance must change the same way.
   */
  @Override
  public PoskeyPresenter get() {
    return newInstance(
        contextProvider.get(),
        userDataRepositoryProvider.get(),
        executorTransformerProvider.get(),
        environmentDataRepoProvider.get());
  }

  /**
   * Static entry point with the same argument order as the constructor; it returns a factory
   * without calling any provider.
   */
  public static PoskeyPresenter_Factory create(
      Provider<Context> contextProvider,
      Provider<UserDataRepository> userDataRepositoryProvider,
      Provider<ExecutorTransformer> executorTransformerProvider,
      Provider<EnvironmentDataRepo> environmentDataRepoProvider) {
    return new PoskeyPresenter_Factory(
        contextProvider, userDataRepositoryProvider, executorTransformerProvider, environmentDataRepoProvider);
  }

  /**
   * Builds a presenter directly from ready values, skipping the providers.
   */
  public static PoskeyPresenter newInstance(
      Context context,
      UserDataRepository userDataRepository,
      ExecutorTransformer executorTransformer,
      EnvironmentDataRepo environmentDataRepo) {
    return new PoskeyPresenter(
        context, userDataRepository, executorTransformer, environmentDataRepo);
  }
}
