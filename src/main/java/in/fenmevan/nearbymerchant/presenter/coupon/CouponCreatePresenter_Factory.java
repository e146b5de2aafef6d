/*
 * Builds CouponCreatePresenter instances for Dagger. get() reads a Context and a
 * CouponActivityDataRepo from their providers and passes them to the constructor. It then sets the
 * two mapper fields through the static helpers of CouponCreatePresenter_MembersInjector. Each
 * get() call asks every provider once and returns a new presenter.
 */
package in.fenmevan.nearbymerchant.presenter.coupon;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import in.fenmevan.nearbymerchant.data.repository.CouponActivityDataRepo;
import in.fenmevan.nearbymerchant.model.AppConfigModelMapper;
import in.fenmevan.nearbymerchant.model.coupon.CouponTemplateModelMapper;

import javax.inject.Provider;

@DaggerGenerated
public final class CouponCreatePresenter_Factory implements Factory<CouponCreatePresenter> {
  /**
   * All four providers are kept for the factory's lifetime and are read only inside get(). Whether
   * a call yields a new or a shared dependency depends on each provider's binding.
   */
  public final Provider<Context> contextProvider;

  public final Provider<CouponActivityDataRepo> couponActivityDataRepoProvider;

  public final Provider<AppConfigModelMapper> appConfigModelMapperProvider;

  public final Provider<CouponTemplateModelMapper> couponTemplateModelMapperProvider;

  public CouponCreatePresenter_Factory(Provider<Context> contextProvider,
      Provider<CouponActivityDataRepo> couponActivityDataRepoProvider,
      Provider<AppConfigModelMapper> appConfigModelMapperProvider,
      Provider<CouponTemplateModelMapper> couponTemplateModelMapperProvider) {
    this.contextProvider = contextProvider;
    this.couponActivityDataRepoProvider = couponActivityDataRepoProvider;
    this.appConfigModelMapperProvider = appConfigModelMapperProvider;
    this.couponTemplateModelMapperProvider = couponTemplateModelMapperProvider;
  }

  @Override
  public CouponCreatePresenter get() {
    // The instance has to exist before its mapper fields can be written. The two calls after this
    // fill in what the constructor does not take.
    CouponCreatePresenter instance = newInstance(contextProvider.get(), couponActivityDataRepoProvider.get());
    CouponCreatePresenter_MembersInjector.injectInitViewModelMapper(instance, appConfigModelMapperProvider.get());
    CouponCreatePresenter_MembersInjector.injectCouponTemplateModelMapper(instance, couponTemplateModelMapperProvider.get());
    return instance;
  }

  /**
   * Only wraps the four providers; nothing is resolved until get().
   */
  public static CouponCreatePresenter_Factory create(Provider<Context> contextProvider,
      Provider<CouponActivityDataRepo> couponActivityDataRepoProvider,
      Provider<AppConfigModelMapper> appConfigModelMapperProvider,
      Provider<CouponTemplateModelMapper> couponTemplateModelMapperProvider) {
    return new CouponCreatePresenter_Factory(contextProvider, couponActivityDataRepoProvider, appConfigModelMapperProvider, couponTemplateModelMapperProvider);
  }

  /**
   * Skips field injection, so a presenter made here has no mappers set until the caller runs the
   * injector helpers.
   */
  public static CouponCreatePresenter newInstance(Context context,
      CouponActivityDataRepo couponActivityDataRepo) {
    return new CouponCreatePresenter(context, couponActivityDataRepo);
  }
}
