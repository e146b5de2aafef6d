/*
 * Performs field injection of CouponPreviewModelMapper into an existing CouponPreviewPresenter. It
 * does this either through injectMembers with its stored provider or through the static helper
 * that the factory calls after construction.
 */
package in.fenmevan.nearbymerchant.presenter.coupon;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import in.fenmevan.nearbymerchant.model.coupon.CouponPreviewModelMapper;

import javax.inject.Provider;

@DaggerGenerated
public final class CouponPreviewPresenter_MembersInjector implements MembersInjector<CouponPreviewPresenter> {
  public final Provider<CouponPreviewModelMapper> couponPreviewModelMapperProvider;

  public CouponPreviewPresenter_MembersInjector(Provider<CouponPreviewModelMapper> couponPreviewModelMapperProvider) {  
    this.couponPreviewModelMapperProvider = couponPreviewModelMapperProvider;
  }

  /**
   * Calls the provider once per injection, so repeated injections may or may not yield the same
   * mapper, depending on its binding.
   */
  @Override
  public void injectMembers(CouponPreviewPresenter instance) {  
    injectCouponPreviewModelMapper(instance, couponPreviewModelMapperProvider.get());
  }

  public static MembersInjector<CouponPreviewPresenter> create(Provider<CouponPreviewModelMapper> couponPreviewModelMapperProvider) {
      return new CouponPreviewPresenter_MembersInjector(couponPreviewModelMapperProvider);
  }

  /**
   * Assigns the public field directly, replacing any value already there; the annotation records
   * which field this targets.
   */
  @InjectedFieldSignature("in.fenmevan.nearbymerchant.presenter.coupon.CouponPreviewPresenter.couponPreviewModelMapper")
  public static void injectCouponPreviewModelMapper(CouponPreviewPresenter instance, CouponPreviewModelMapper couponPreviewModelMapper) {
    instance.couponPreviewModelMapper = couponPreviewModelMapper;
  }

}
