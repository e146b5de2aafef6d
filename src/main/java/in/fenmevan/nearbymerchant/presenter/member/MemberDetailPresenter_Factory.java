/*
 * Builds MemberDetailPresenter objects for Dagger by resolving context, transformer, repository
 * and mapper providers on each get() and calling the injected constructor. Each provider's scope
 * controls whether presenters share dependencies. The static create builds the factory, and
 * newInstance builds a presenter from ready values.
 */
package in.fenmevan.nearbymerchant.presenter.member;

import android.content.Context;

import com.cyrabex.essential.reactive.ExecutorTransformer;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import in.fenmevan.nearbymerchant.data.repository.MemberManagerDataRepo;
import in.fenmevan.nearbymerchant.model.member.MemberModelMapper;

import javax.inject.Provider;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MemberDetailPresenter_Factory implements Factory<MemberDetailPresenter> {
  // Stored unresolved, so nothing is looked up until get() runs.
  public final Provider<Context> contextProvider;

  public final Provider<ExecutorTransformer> transformerProvider;

  public final Provider<MemberManagerDataRepo> repoProvider;

  public final Provider<MemberModelMapper> mapperProvider;

  public MemberDetailPresenter_Factory(Provider<Context> contextProvider,
      Provider<ExecutorTransformer> transformerProvider,
      Provider<MemberManagerDataRepo> repoProvider, Provider<MemberModelMapper> mapperProvider) {
    this.contextProvider = contextProvider;
    this.transformerProvider = transformerProvider;
    this.repoProvider = repoProvider;
    this.mapperProvider = mapperProvider;
  }

  @Override
  public MemberDetailPresenter get() {
    // The order context, transformer, repo, mapper must match the presenter constructor.
    return newInstance(contextProvider.get(), transformerProvider.get(), repoProvider.get(), mapperProvider.get());
  }

  public static MemberDetailPresenter_Factory create(Provider<Context> contextProvider,
      Provider<ExecutorTransformer> transformerProvider,
      Provider<MemberManagerDataRepo> repoProvider, Provider<MemberModelMapper> mapperProvider) {
    return new MemberDetailPresenter_Factory(contextProvider, transformerProvider, repoProvider, mapperProvider);
  }

  // Constructs directly from supplied values, without going through any provider.
  public static MemberDetailPresenter newInstance(Context context, ExecutorTransformer transformer,
      MemberManagerDataRepo repo, MemberModelMapper mapper) {
    return new MemberDetailPresenter(context, transformer, repo, mapper);
  }
}
