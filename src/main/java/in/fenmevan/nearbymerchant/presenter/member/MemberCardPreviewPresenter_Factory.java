/*
 * Builds MemberCardPreviewPresenter objects for Dagger, taking one value from each of four
 * providers every time get() is called and passing them to the presenter constructor. Because the
 * factory holds providers rather than values, each provider decides whether repeated calls share a
 * dependency or get a fresh one. The static create and newInstance helpers let callers build the
 * factory, or a presenter from ready values, without an instance.
 */
package in.fenmevan.nearbymerchant.presenter.member;

import android.content.Context;

import com.cyrabex.essential.reactive.ExecutorTransformer;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import in.fenmevan.nearbymerchant.data.repository.MemberManagerDataRepo;
import in.fenmevan.nearbymerchant.model.member.MemberCardPreviewModeMapper;

import javax.inject.Provider;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MemberCardPreviewPresenter_Factory implements Factory<MemberCardPreviewPresenter> {
  // Only the provider is stored here; nothing is resolved until get() runs.
  public final Provider<Context> contextProvider;

  public final Provider<MemberCardPreviewModeMapper> mapperProvider;

  public final Provider<MemberManagerDataRepo> repoProvider;

  public final Provider<ExecutorTransformer> transformerProvider;

  public MemberCardPreviewPresenter_Factory(Provider<Context> contextProvider,
      Provider<MemberCardPreviewModeMapper> mapperProvider,
      Provider<MemberManagerDataRepo> repoProvider,
      Provider<ExecutorTransformer> transformerProvider) {
    this.contextProvider = contextProvider;
    this.mapperProvider = mapperProvider;
    this.repoProvider = repoProvider;
    this.transformerProvider = transformerProvider;
  }

  @Override
  public MemberCardPreviewPresenter get() {
    // The argument order has to match the presenter constructor: context, mapper, repo,
    // transformer.
    return newInstance(contextProvider.get(), mapperProvider.get(), repoProvider.get(), transformerProvider.get());
  }

  public static MemberCardPreviewPresenter_Factory create(Provider<Context> contextProvider,
      Provider<MemberCardPreviewModeMapper> mapperProvider,
      Provider<MemberManagerDataRepo> repoProvider,
      Provider<ExecutorTransformer> transformerProvider) {
    return new MemberCardPreviewPresenter_Factory(contextProvider, mapperProvider, repoProvider, transformerProvider);
  }

  // Skips the providers completely, so the caller must supply every dependency already built.
  public static MemberCardPreviewPresenter newInstance(Context context,
      MemberCardPreviewModeMapper mapper, MemberManagerDataRepo repo,
      ExecutorTransformer transformer) {
    return new MemberCardPreviewPresenter(context, mapper, repo, transformer);
  }
}
