/*
 * Builds MemberCardPresenter instances for Dagger. It holds one Provider for each constructor
 * argument. Every get() call pulls a fresh value from each provider and passes them in constructor
 * order to newInstance, so this factory keeps no instance between calls. The static create method
 * lets generated components obtain the factory without calling its constructor directly.
 */
package in.fenmevan.nearbymerchant.presenter.member;

import android.content.Context;

import com.cyrabex.essential.manager.SpManager;
import com.cyrabex.essential.reactive.ExecutorTransformer;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import in.fenmevan.nearbymerchant.data.repository.MemberManagerDataRepo;
import in.fenmevan.nearbymerchant.model.member.MemberCardModelMapper;
import in.fenmevan.nearbymerchant.presenter.DownloadPromotionPresenter;

import javax.inject.Provider;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MemberCardPresenter_Factory implements Factory<MemberCardPresenter> {
  // One provider for each constructor parameter, in the same order that get() passes them on.
  public final Provider<Context> contextProvider;

  public final Provider<MemberManagerDataRepo> repoProvider;

  public final Provider<MemberCardModelMapper> mapperProvider;

  public final Provider<DownloadPromotionPresenter> presenterProvider;

  public final Provider<SpManager> spManagerProvider;

  public final Provider<ExecutorTransformer> transformerProvider;

  public MemberCardPresenter_Factory(Provider<Context> contextProvider,
      Provider<MemberManagerDataRepo> repoProvider, Provider<MemberCardModelMapper> mapperProvider,
      Provider<DownloadPromotionPresenter> presenterProvider,
      Provider<SpManager> spManagerProvider, Provider<ExecutorTransformer> transformerProvider) {  
    this.contextProvider = contextProvider;
    this.repoProvider = repoProvider;
    this.mapperProvider = mapperProvider;
    this.presenterProvider = presenterProvider;
    this.spManagerProvider = spManagerProvider;
    this.transformerProvider = transformerProvider;
  }

  @Override
  public MemberCardPresenter get() {  
    // Every call builds a new presenter. Any sharing depends on how the providers themselves are
    // scoped.
    return newInstance(contextProvider.get(), repoProvider.get(), mapperProvider.get(), presenterProvider.get(), spManagerProvider.get(), transformerProvider.get());
  }

  public static MemberCardPresenter_Factory create(Provider<Context> contextProvider, Provider<MemberManagerDataRepo> repoProvider, Provider<MemberCardModelMapper> mapperProvider, Provider<DownloadPromotionPresenter> presenterProvider, Provider<SpManager> spManagerProvider, Provider<ExecutorTransformer> transformerProvider) {  
    return new MemberCardPresenter_Factory(contextProvider, repoProvider, mapperProvider, presenterProvider, spManagerProvider, transformerProvider);
  }

  // Passes the arguments in the exact order of the @Inject constructor. The download presenter is
  // the fourth argument.
  public static MemberCardPresenter newInstance(Context context, MemberManagerDataRepo repo, MemberCardModelMapper mapper, DownloadPromotionPresenter presenter, SpManager spManager, ExecutorTransformer transformer) {
    return new MemberCardPresenter(context, repo, mapper, presenter, spManager, transformer);
  }
}
