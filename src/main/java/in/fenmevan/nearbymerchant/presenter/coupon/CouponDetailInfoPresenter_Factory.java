/*
 * Supplies CouponDetailInfoPresenter to Dagger by resolving four providers and passing their
 * values straight to the constructor. The constructor is the presenter's only injection point, so
 * no field injection follows. Each get() asks every provider once and builds a new presenter.
 * Whether the DownloadPromotionPresenter and the other arguments are shared between presenters
 * depends on how their providers are bound.
 */
package in.fenmevan.nearbymerchant.presenter.coupon;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import in.fenmevan.nearbymerchant.data.repository.CouponActivityDataRepo;
import in.fenmevan.nearbymerchant.model.coupon.CouponDetailModelMapper;
import in.fenmevan.nearbymerchant.presenter.DownloadPromotionPresenter;

import javax.inject.Provider;

@DaggerGenerated
public final class CouponDetailInfoPresenter_Factory implements Factory<CouponDetailInfoPresenter> {
  /**
   * Kept for the factory's lifetime and read only inside get(), so resolution waits until a
   * presenter is requested.
   */
  public final Provider<Context> contextProvider;

  public final Provider<CouponActivityDataRepo> couponActivityDataRepoProvider;

  public final Provider<CouponDetailModelMapper> couponDetailModelMapperProvider;

  public final Provider<DownloadPromotionPresenter> downloadPromotionPresenterProvider;

  public CouponDetailInfoPresenter_Factory(Provider<Context> contextProvider,
      Provider<CouponActivityDataRepo> couponActivityDataRepoProvider,
      Provider<CouponDetailModelMapper> couponDetailModelMapperProvider,
      Provider<DownloadPromotionPresenter> downloadPromotionPresenterProvider) {
    this.contextProvider = contextProvider;
    this.couponActivityDataRepoProvider = couponActivityDataRepoProvider;
    this.couponDetailModelMapperProvider = couponDetailModelMapperProvider;
    this.downloadPromotionPresenterProvider = downloadPromotionPresenterProvider;
  }

  @Override
  public CouponDetailInfoPresenter get() {
    // The arguments must follow the constructor's order: context, repository, mapper, then
    // download presenter.
    return newInstance(contextProvider.get(), couponActivityDataRepoProvider.get(), couponDetailModelMapperProvider.get(), downloadPromotionPresenterProvider.get());
  }

  /**
   * Only wraps the providers; nothing is resolved here.
   */
  public static CouponDetailInfoPresenter_Factory create(Provider<Context> contextProvider,
      Provider<CouponActivityDataRepo> couponActivityDataRepoProvider,
      Provider<CouponDetailModelMapper> couponDetailModelMapperProvider,
      Provider<DownloadPromotionPresenter> downloadPromotionPresenterProvider) {
    return new CouponDetailInfoPresenter_Factory(contextProvider, couponActivityDataRepoProvider, couponDetailModelMapperProvider, downloadPromotionPresenterProvider);
  }

  /**
   * Builds the presenter directly for callers that already hold the four values, with no extra
   * setup.
   */
  public static CouponDetailInfoPresenter newInstance(Context context,
      CouponActivityDataRepo couponActivityDataRepo,
      CouponDetailModelMapper couponDetailModelMapper,
      DownloadPromotionPresenter downloadPromotionPresenter) {
    return new CouponDetailInfoPresenter(context, couponActivityDataRepo, couponDetailModelMapper, downloadPromotionPresenter);
  }
}
