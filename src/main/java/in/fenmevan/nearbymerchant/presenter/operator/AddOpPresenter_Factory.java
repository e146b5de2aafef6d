/*
 * Dagger factory that builds AddOpPresenter from three providers: the context, the executor
 * transformer and the operator repository. get resolves every provider at call time and passes the
 * values to newInstance, so each call yields a new presenter. create only wraps the providers, and
 * newInstance constructs directly from values already in hand.
 */
package in.fenmevan.nearbymerchant.presenter.operator;

import android.content.Context;

import com.cyrabex.essential.reactive.ExecutorTransformer;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import in.fenmevan.nearbymerchant.data.repository.OperatorDataRepo;

import javax.inject.Provider;

@DaggerGenerated
@SuppressWarnings({"unchecked", "rawtypes"})
public final class AddOpPresenter_Factory implements Factory<AddOpPresenter> {
  public final Provider<Context> contextProvider;

  public final Provider<ExecutorTransformer> transformerProvider;

  public final Provider<OperatorDataRepo> repoProvider;

  public AddOpPresenter_Factory(
      Provider<Context> contextProvider,
      Provider<ExecutorTransformer> transformerProvider,
      Provider<OperatorDataRepo> repoProvider) {
    this.contextProvider = contextProvider;
    this.transformerProvider = transformerProvider;
    this.repoProvider = repoProvider;
  }

  @Override
  public AddOpPresenter get() {
    return newInstance(
        contextProvider.get(), transformerProvider.get(), repoProvider.get());
  }

  public static AddOpPresenter_Factory create(
      Provider<Context> contextProvider,
      Provider<ExecutorTransformer> transformerProvider,
      Provider<OperatorDataRepo> repoProvider) {
    return new AddOpPresenter_Factory(contextProvider, transformerProvider, repoProvider);
  }

  // Argument order matches the presenter constructor: context, transformer, repository.
  public static AddOpPresenter newInstance(
      Context context, ExecutorTransformer transformer, OperatorDataRepo repo) {
    return new AddOpPresenter(context, transformer, repo);
  }
}
