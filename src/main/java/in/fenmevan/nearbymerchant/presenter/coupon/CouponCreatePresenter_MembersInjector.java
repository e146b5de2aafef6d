/*
 * Writes CouponCreatePresenter's two mapper dependencies straight into its fields after
 * construction. injectMembers resolves both providers and hands the values to the static helpers.
 * CouponCreatePresenter_Factory calls the same helpers directly, so both paths set the same
 * fields.
 */
package in.fenmevan.nearbymerchant.presenter.coupon;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import in.fenmevan.nearbymerchant.model.AppConfigModelMapper;
import in.fenmevan.nearbymerchant.model.coupon.CouponTemplateModelMapper;

import javax.inject.Provider;

@DaggerGenerated
public final class CouponCreatePresenter_MembersInjector implements MembersInjector<CouponCreatePresenter> {
  public final Provider<AppConfigModelMapper> appConfigModelMapperProvider;

  public final Provider<CouponTemplateModelMapper> couponTemplateModelMapperProvider;

  public CouponCreatePresenter_MembersInjector(
      Provider<AppConfigModelMapper> appConfigModelMapperProvider,
      Provider<CouponTemplateModelMapper> couponTemplateModelMapperProvider) {
    this.appConfigModelMapperProvider = appConfigModelMapperProvider;
    this.couponTemplateModelMapperProvider = couponTemplateModelMapperProvider;
  }

  @Override
  public void injectMembers(CouponCreatePresenter instance) {
    // Both providers are resolved again on every call, so injecting the same presenter twice
    // replaces both mapper fields.
    injectInitViewModelMapper(instance, appConfigModelMapperProvider.get());
    injectCouponTemplateModelMapper(instance, couponTemplateModelMapperProvider.get());
  }

  public static MembersInjector<CouponCreatePresenter> create(
      Provider<AppConfigModelMapper> appConfigModelMapperProvider,
      Provider<CouponTemplateModelMapper> couponTemplateModelMapperProvider) {
    return new CouponCreatePresenter_MembersInjector(appConfigModelMapperProvider, couponTemplateModelMapperProvider);
  }

  /**
   * Assigns the given mapper to the presenter's appConfigModelMapper field with no checks. A null
   * argument is stored as is.
   */
  @InjectedFieldSignature("in.fenmevan.nearbymerchant.presenter.coupon.CouponCreatePresenter.initViewModelMapper")
  public static void injectInitViewModelMapper(CouponCreatePresenter instance,
      AppConfigModelMapper appConfigModelMapper) {
    instance.appConfigModelMapper = appConfigModelMapper;
  }

  /**
   * A plain field assignment, so the last call wins.
   */
  @InjectedFieldSignature("in.fenmevan.nearbymerchant.presenter.coupon.CouponCreatePresenter.couponTemplateModelMapper")
  public static void injectCouponTemplateModelMapper(CouponCreatePresenter instance,
      CouponTemplateModelMapper couponTemplateModelMapper) {
    instance.couponTemplateModelMapper = couponTemplateModelMapper;
  }
}
