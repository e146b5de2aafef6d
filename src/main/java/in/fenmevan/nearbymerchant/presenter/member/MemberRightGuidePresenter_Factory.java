/*
 * Builds MemberRightGuidePresenter instances for Dagger from providers of a context, the member
 * data repository, the member model mapper and an executor transformer. The constructor and create
 * only keep the providers. get resolves all four at call time and passes them to newInstance,
 * which constructs a new presenter on every call.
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
public final class MemberRightGuidePresenter_Factory implements Factory<MemberRightGuidePresenter> {
  /**
   * These are held as providers so their values are resolved lazily in get, not when the factory
   * is built.
   */
  public final Provider<Context> contextProvider;

  public final Provider<MemberManagerDataRepo> repoProvider;

  public final Provider<MemberModelMapper> mapperProvider;

  public final Provider<ExecutorTransformer> transformerProvider;

  public MemberRightGuidePresenter_Factory(
      Provider<Context> contextProvider,
      Provider<MemberManagerDataRepo> repoProvider,
      Provider<MemberModelMapper> mapperProvider,
      Provider<ExecutorTransformer> transformerProvider) {
    this.contextProvider = contextProvider;
    this.repoProvider = repoProvider;
    this.mapperProvider = mapperProvider;
    this.transformerProvider = transformerProvider;
  }

  @Override
  public MemberRightGuidePresenter get() {
    // The order here is context, repo, mapper, transformer, matching this presenter's constructor;
    // it differs from the order used by the detail presenter factory.
    return newInstance(contextProvider.get(), repoProvider.get(), mapperProvider.get(), transformerProvider.get());
  }

  public static MemberRightGuidePresenter_Factory create(
      Provider<Context> contextProvider,
      Provider<MemberManagerDataRepo> repoProvider,
      Provider<MemberModelMapper> mapperProvider,
      Provider<ExecutorTransformer> transformerProvider) {  
    return new MemberRightGuidePresenter_Factory(contextProvider, repoProvider, mapperProvider, transformerProvider);
  }

  public static MemberRightGuidePresenter newInstance(Context context, MemberManagerDataRepo repo, MemberModelMapper mapper, ExecutorTransformer transformer) {
    return new MemberRightGuidePresenter(context, repo, mapper, transformer);
  }
}
