/*
 * Supplies MemberCardStopPresenter objects to Dagger, resolving its four providers on every get()
 * and passing the values to the injected constructor. Each provider's own scoping decides whether
 * presenters share a repository, transformer or mapper. The static create builds the factory
 * itself, and newInstance builds a presenter straight from values.
 */
package in.fenmevan.nearbymerchant.presenter.member;

import android.content.Context;

import com.cyrabex.essential.reactive.ExecutorTransformer;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import in.fenmevan.nearbymerchant.data.repository.MemberManagerDataRepo;
import in.fenmevan.nearbymerchant.model.member.MemberCardStopModelMapper;

import javax.inject.Provider;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MemberCardStopPresenter_Factory implements Factory<MemberCardStopPresenter> {
  // Providers are kept unresolved, so each lookup waits until get().
  public final Provider<Context> contextProvider;

  public final Provider<MemberManagerDataRepo> repoProvider;

  public final Provider<ExecutorTransformer> transformerProvider;

  public final Provider<MemberCardStopModelMapper> mapperProvider;

  public MemberCardStopPresenter_Factory(Provider<Context> contextProvider,
      Provider<MemberManagerDataRepo> repoProvider,
      Provider<ExecutorTransformer> transformerProvider,
      Provider<MemberCardStopModelMapper> mapperProvider) {
    this.contextProvider = contextProvider;
    this.repoProvider = repoProvider;
    this.transformerProvider = transformerProvider;
    this.mapperProvider = mapperProvider;
  }

  @Override
  public MemberCardStopPresenter get() {
    // The argument order follows the presenter constructor: context, repo, transformer, mapper.
    // This differs from the preview presenter's factory.
    return newInstance(contextProvider.get(), repoProvider.get(), transformerProvider.get(), mapperProvider.get());
  }

  public static MemberCardStopPresenter_Factory create(Provider<Context> contextProvider,
      Provider<MemberManagerDataRepo> repoProvider,
      Provider<ExecutorTransformer> transformerProvider,
      Provider<MemberCardStopModelMapper> mapperProvider) {
    return new MemberCardStopPresenter_Factory(contextProvider, repoProvider, transformerProvider, mapperProvider);
  }

  // Builds a presenter from values the caller has already resolved, bypassing the providers.
  public static MemberCardStopPresenter newInstance(Context context, MemberManagerDataRepo repo,
      ExecutorTransformer transformer, MemberCardStopModelMapper mapper) {
    return new MemberCardStopPresenter(context, repo, transformer, mapper);
  }
}
