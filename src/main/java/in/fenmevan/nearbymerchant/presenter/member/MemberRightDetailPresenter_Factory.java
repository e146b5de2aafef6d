/*
 * Builds MemberRightDetailPresenter instances for Dagger from five providers: a context, an
 * executor transformer, the member data repository, the member model mapper and a
 * download-promotion presenter. The constructor and create only store the providers, so nothing is
 * resolved until get runs. get then asks every provider for its value and hands the values to
 * newInstance, so each get call constructs a new presenter rather than reusing one.
 */
package in.fenmevan.nearbymerchant.presenter.member;

import android.content.Context;

import com.cyrabex.essential.reactive.ExecutorTransformer;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import in.fenmevan.nearbymerchant.data.repository.MemberManagerDataRepo;
import in.fenmevan.nearbymerchant.model.member.MemberModelMapper;
import in.fenmevan.nearbymerchant.presenter.DownloadPromotionPresenter;

import javax.inject.Provider;

@DaggerGenerated
public final class MemberRightDetailPresenter_Factory implements Factory<MemberRightDetailPresenter> {
  /**
   * The factory keeps providers rather than their values, so each get asks them again and picks up
   * whatever scope they carry.
   */
  public final Provider<Context> contextProvider;

  public final Provider<ExecutorTransformer> transformerProvider;

  public final Provider<MemberManagerDataRepo> repoProvider;

  public final Provider<MemberModelMapper> mapperProvider;

  public final Provider<DownloadPromotionPresenter> presenterProvider;

  public MemberRightDetailPresenter_Factory(
      Provider<Context> contextProvider,
      Provider<ExecutorTransformer> transformerProvider,
      Provider<MemberManagerDataRepo> repoProvider,
      Provider<MemberModelMapper> mapperProvider,
      Provider<DownloadPromotionPresenter> presenterProvider) {
    this.contextProvider = contextProvider;
    this.transformerProvider = transformerProvider;
    this.repoProvider = repoProvider;
    this.mapperProvider = mapperProvider;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public MemberRightDetailPresenter get() {
    // The argument order must match the presenter constructor's parameter order exactly: context,
    // transformer, repo, mapper, presenter.
    return newInstance(contextProvider.get(), transformerProvider.get(), repoProvider.get(), mapperProvider.get(), presenterProvider.get());
  }

  public static MemberRightDetailPresenter_Factory create(
      Provider<Context> contextProvider,
      Provider<ExecutorTransformer> transformerProvider,
      Provider<MemberManagerDataRepo> repoProvider,
      Provider<MemberModelMapper> mapperProvider,
      Provider<DownloadPromotionPresenter> presenterProvider) {  
    return new MemberRightDetailPresenter_Factory(contextProvider, transformerProvider, repoProvider, mapperProvider, presenterProvider);
  }

  /**
   * This is a direct construction path that skips the providers, for use when the dependencies are
   * already in hand.
   */
  public static MemberRightDetailPresenter newInstance(Context context, ExecutorTransformer transformer, MemberManagerDataRepo repo, MemberModelMapper mapper, DownloadPromotionPresenter presenter) {
    return new MemberRightDetailPresenter(context, transformer, repo, mapper, presenter);
  }
}
