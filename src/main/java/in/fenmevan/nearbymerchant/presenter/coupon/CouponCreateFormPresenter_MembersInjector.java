/*
 * Fills the injected field initViewModelMapper of an existing CouponCreateFormPresenter.
 * injectMembers takes a mapper from the provider on each call. The static
 * injectInitViewModelMapper lets the presenter factory set the same field without creating an
 * injector.
 */
package in.fenmevan.nearbymerchant.presenter.coupon;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import in.fenmevan.nearbymerchant.model.AppConfigModelMapper;

import javax.inject.Provider;

@DaggerGenerated
public final class CouponCreateFormPresenter_MembersInjector implements MembersInjector<CouponCreateFormPresenter> {
  public final Provider<AppConfigModelMapper> appConfigModelMapperProvider;

  public CouponCreateFormPresenter_MembersInjector(
      Provider<AppConfigModelMapper> appConfigModelMapperProvider) {
    this.appConfigModelMapperProvider = appConfigModelMapperProvider;
  }

  public static MembersInjector<CouponCreateFormPresenter> create(
      Provider<AppConfigModelMapper> appConfigModelMapperProvider) {
    return new CouponCreateFormPresenter_MembersInjector(appConfigModelMapperProvider);
  }

  @Override
  public void injectMembers(CouponCreateFormPresenter instance) {
    injectInitViewModelMapper(instance, appConfigModelMapperProvider.get());
  }

  /**
   * Assigns the public field directly; the annotation records which field this method targets.
   */
  @InjectedFieldSignature("in.fenmevan.nearbymerchant.presenter.coupon.CouponCreateFormPresenter.initViewModelMapper")
  public static void injectInitViewModelMapper(CouponCreateFormPresenter instance,
      AppConfigModelMapper initViewModelMapper) {
    instance.initViewModelMapper = initViewModelMapper;
  }
}
