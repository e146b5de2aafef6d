/*
 * Dagger factory for OpListPresenter. It holds one provider for each constructor argument. Each
 * call to get pulls a fresh value from all four providers and builds a new presenter through
 * newInstance, so the factory caches nothing itself. create only wraps the providers, and
 * newInstance calls the constructor directly with values the caller already has.
 */
package in.fenmevan.nearbymerchant.presenter.operator;

import android.content.Context;

import com.cyrabex.essential.reactive.ExecutorTransformer;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import in.fenmevan.nearbymerchant.data.repository.OperatorDataRepo;
import in.fenmevan.nearbymerchant.model.operator.OperatorModelMapper;

import javax.inject.Provider;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class OpListPresenter_Factory implements Factory<OpListPresenter> {
  // The four providers are stored in the same order as the presenter's constructor parameters and
  // are read only inside get.
  private final Provider<Context> contextProvider;

  private final Provider<OperatorDataRepo> repoProvider;

  private final Provider<OperatorModelMapper> mapperProvider;

  private final Provider<ExecutorTransformer> transformerProvider;

  public OpListPresenter_Factory(Provider<Context> contextProvider,
      Provider<OperatorDataRepo> repoProvider, Provider<OperatorModelMapper> mapperProvider,
      Provider<ExecutorTransformer> transformerProvider) {
    this.contextProvider = contextProvider;
    this.repoProvider = repoProvider;
    this.mapperProvider = mapperProvider;
    this.transformerProvider = transformerProvider;
  }

  @Override
  public OpListPresenter get() {
    // Each call builds a separate presenter; any sharing depends on what the providers return.
    return newInstance(contextProvider.get(), repoProvider.get(), mapperProvider.get(), transformerProvider.get());
  }

  public static OpListPresenter_Factory create(Provider<Context> contextProvider,
      Provider<OperatorDataRepo> repoProvider, Provider<OperatorModelMapper> mapperProvider,
      Provider<ExecutorTransformer> transformerProvider) {
    // Equivalent to the constructor; no provider is read until get is called.
    return new OpListPresenter_Factory(contextProvider, repoProvider, mapperProvider, transformerProvider);
  }

  public static OpListPresenter newInstance(Context context, OperatorDataRepo repo,
      OperatorModelMapper mapper, ExecutorTransformer transformer) {
    // Bypasses the providers entirely, for callers that already hold the dependencies.
    return new OpListPresenter(context, repo, mapper, transformer);
  }
}
