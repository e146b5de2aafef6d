/*
 * Dagger factory that builds a SignInfoPresenter from five providers: context, pay repository,
 * model mapper, executor transformer and SpManager. Each get call asks every provider again and
 * returns a new presenter.
 */
package in.fenmevan.nearbymerchant.presenter;

import android.content.Context;

import com.cyrabex.essential.manager.SpManager;
import com.cyrabex.essential.reactive.ExecutorTransformer;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import in.fenmevan.nearbymerchant.data.repository.PayDataRepository;
import in.fenmevan.nearbymerchant.model.SignInfoModelMapper;

import javax.inject.Provider;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SignInfoPresenter_Factory implements Factory<SignInfoPresenter> {
  // Providers are stored rather than resolved values, so scoping is left to whoever supplies them.
  private final Provider<Context> contextProvider;

  private final Provider<PayDataRepository> payDataRepositoryProvider;

  private final Provider<SignInfoModelMapper> signInfoModelMapperProvider;

  private final Provider<ExecutorTransformer> executorTransformerProvider;

  private final Provider<SpManager> spManagerProvider;

  public SignInfoPresenter_Factory(Provider<Context> contextProvider,
      Provider<PayDataRepository> payDataRepositoryProvider,
      Provider<SignInfoModelMapper> signInfoModelMapperProvider,
      Provider<ExecutorTransformer> executorTransformerProvider,
      Provider<SpManager> spManagerProvider) {
    this.contextProvider = contextProvider;
    this.payDataRepositoryProvider = payDataRepositoryProvider;
    this.signInfoModelMapperProvider = signInfoModelMapperProvider;
    this.executorTransformerProvider = executorTransformerProvider;
    this.spManagerProvider = spManagerProvider;
  }

  @Override
  public SignInfoPresenter get() {
    // Argument order must match the presenter constructor; a change to its parameters requires
    // this factory to match again.
    return newInstance(contextProvider.get(), payDataRepositoryProvider.get(), signInfoModelMapperProvider.get(), executorTransformerProvider.get(), spManagerProvider.get());
  }

  // Only wraps the providers; no presenter is built until get is called.
  public static SignInfoPresenter_Factory create(Provider<Context> contextProvider,
      Provider<PayDataRepository> payDataRepositoryProvider,
      Provider<SignInfoModelMapper> signInfoModelMapperProvider,
      Provider<ExecutorTransformer> executorTransformerProvider,
      Provider<SpManager> spManagerProvider) {
    return new SignInfoPresenter_Factory(contextProvider, payDataRepositoryProvider, signInfoModelMapperProvider, executorTransformerProvider, spManagerProvider);
  }

  // Builds a presenter directly from given instances, without going through the providers.
  public static SignInfoPresenter newInstance(Context context,
      PayDataRepository payDataRepository, SignInfoModelMapper signInfoModelMapper,
      ExecutorTransformer executorTransformer, SpManager spManager) {
    return new SignInfoPresenter(context, payDataRepository, signInfoModelMapper, executorTransformer, spManager);
  }
}
