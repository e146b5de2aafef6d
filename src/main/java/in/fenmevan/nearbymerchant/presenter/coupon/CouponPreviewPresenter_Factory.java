/*
 * Builds CouponPreviewPresenter instances for Dagger. get() pulls a Context and a
 * CouponActivityDataRepo from their providers into the constructor, then fills the mapper field
 * through the members injector. Each get() call asks all three providers again, so whether
 * instances are shared depends on their bindings.
 */
package in.fenmevan.nearbymerchant.presenter.coupon;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import in.fenmevan.nearbymerchant.data.repository.CouponActivityDataRepo;
import in.fenmevan.nearbymerchant.model.coupon.CouponPreviewModelMapper;

import javax.inject.Provider;

@DaggerGenerated
public final class CouponPreviewPresenter_Factory implements Factory<CouponPreviewPresenter> {
  public final Provider<Context> contextProvider;

  public final Provider<CouponActivityDataRepo> repoProvider;

  public final Provider<CouponPreviewModelMapper> mapperProvider;

  public CouponPreviewPresenter_Factory(Provider<Context> contextProvider,
      Provider<CouponActivityDataRepo> repoProvider,
      Provider<CouponPreviewModelMapper> mapperProvider) {
    this.contextProvider = contextProvider;
    this.repoProvider = repoProvider;
    this.mapperProvider = mapperProvider;
  }

  /**
   * The constructor runs first and field injection second, so the mapper is absent until the
   * second step and nothing in the constructor may use it.
   */
  @Override
  public CouponPreviewPresenter get() {  CouponPreviewPresenter instance =
      newInstance(contextProvider.get(), repoProvider.get());
    CouponPreviewPresenter_MembersInjector.injectCouponPreviewModelMapper(instance, mapperProvider.get());
    return instance;
  }

  public static CouponPreviewPresenter_Factory create(Provider<Context> contextProvider,
      Provider<CouponActivityDataRepo> repoProvider,
      Provider<CouponPreviewModelMapper> mapperProvider) {
    return new CouponPreviewPresenter_Factory(contextProvider, repoProvider, mapperProvider);
  }

  /**
   * Creates the presenter without field injection; callers using it directly must set
   * couponPreviewModelMapper themselves.
   */
  public static CouponPreviewPresenter newInstance(Context context, CouponActivityDataRepo repo) {
    return new CouponPreviewPresenter(context, repo);
  }
}
