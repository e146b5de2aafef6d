/*
 * Builds OpEditPresenter instances for dependency injection: get() draws one value from each of
 * the three providers and passes them to newInstance, which calls the injected constructor, so
 * every call yields a new presenter. create is the static entry for building this factory from
 * providers.
 */
package in.fenmevan.nearbymerchant.presenter.operator;

import android.content.Context;

import com.cyrabex.essential.reactive.ExecutorTransformer;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import in.fenmevan.nearbymerchant.data.repository.OperatorDataRepo;

import javax.inject.Provider;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class OpEditPresenter_Factory implements Factory<OpEditPresenter> {
  public final Provider<Context> contextProvider;

  public final Provider<ExecutorTransformer> transformerProvider;

  public final Provider<OperatorDataRepo> operatorRepoProvider;

  public OpEditPresenter_Factory(Provider<Context> contextProvider,
      Provider<ExecutorTransformer> transformerProvider,
      Provider<OperatorDataRepo> operatorRepoProvider) {
    this.contextProvider = contextProvider;
    this.transformerProvider = transformerProvider;
    this.operatorRepoProvider = operatorRepoProvider;
  }

  @Override
  public OpEditPresenter get() {
    // Argument order (context, transformer, repository) must match the OpEditPresenter
    // constructor.
    return newInstance(contextProvider.get(), transformerProvider.get(), operatorRepoProvider.get());
  }

  public static OpEditPresenter_Factory create(Provider<Context> contextProvider,
      Provider<ExecutorTransformer> transformerProvider,
      Provider<OperatorDataRepo> operatorRepoProvider) {
    return new OpEditPresenter_Factory(contextProvider, transformerProvider, operatorRepoProvider);
  }

  // Must be kept in step with the constructor's parameters, since get goes through here.
  public static OpEditPresenter newInstance(Context context,
      ExecutorTransformer executorTransformer, OperatorDataRepo operatorRepo) {
    return new OpEditPresenter(context, executorTransformer, operatorRepo);
  }
}
