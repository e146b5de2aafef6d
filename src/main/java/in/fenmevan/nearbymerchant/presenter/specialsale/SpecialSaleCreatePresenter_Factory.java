/*
 * Dagger factory that builds SpecialSaleCreatePresenter from providers of the context, the
 * repository and the executor transformer. get() reads each provider on every call and hands the
 * values to newInstance, which invokes the injectable constructor, so each call yields a new
 * presenter. create() builds the factory statically.
 */
package in.fenmevan.nearbymerchant.presenter.specialsale;

import android.content.Context;

import com.cyrabex.essential.reactive.ExecutorTransformer;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import in.fenmevan.nearbymerchant.data.repository.MemberNotifyRepo;

import javax.inject.Provider;

@DaggerGenerated
public final class SpecialSaleCreatePresenter_Factory implements Factory<SpecialSaleCreatePresenter> {
  public final Provider<Context> contextProvider;

  public final Provider<MemberNotifyRepo> repoProvider;

  public final Provider<ExecutorTransformer> transformerProvider;

  public SpecialSaleCreatePresenter_Factory(
      Provider<Context> contextProvider,
      Provider<MemberNotifyRepo> repoProvider,
      Provider<ExecutorTransformer> transformerProvider) {
    this.contextProvider = contextProvider;
    this.repoProvider = repoProvider;
    this.transformerProvider = transformerProvider;
  }

  @Override
  public SpecialSaleCreatePresenter get() {
    // Each provider is read once per call, in constructor order: context, repository, transformer.
    return newInstance(
        contextProvider.get(), repoProvider.get(), transformerProvider.get());
  }

  public static SpecialSaleCreatePresenter_Factory create(
      Provider<Context> contextProvider,
      Provider<MemberNotifyRepo> repoProvider,
      Provider<ExecutorTransformer> transformerProvider) {
    return new SpecialSaleCreatePresenter_Factory(contextProvider, repoProvider, transformerProvider);
  }

  /**
   * Lets callers that already hold the three dependencies skip the providers.
   */
  public static SpecialSaleCreatePresenter newInstance(
      Context context,
      MemberNotifyRepo repo,
      ExecutorTransformer transformer) {
    return new SpecialSaleCreatePresenter(context, repo, transformer);
  }
}
