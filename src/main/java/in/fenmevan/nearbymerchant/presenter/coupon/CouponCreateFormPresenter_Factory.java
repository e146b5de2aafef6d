/*
 * Builds CouponCreateFormPresenter instances for Dagger. get calls the constructor with the
 * Context from contextProvider, then sets the initViewModelMapper field through
 * CouponCreateFormPresenter_MembersInjector, so each call yields a new presenter with its mapper
 * in place.
 */
package in.fenmevan.nearbymerchant.presenter.coupon;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import in.fenmevan.nearbymerchant.model.AppConfigModelMapper;

import javax.inject.Provider;

@DaggerGenerated
public final class CouponCreateFormPresenter_Factory implements Factory<CouponCreateFormPresenter> {
  public final Provider<Context> contextProvider;

  public final Provider<AppConfigModelMapper> appConfigModelMapperProvider;

  public CouponCreateFormPresenter_Factory(Provider<Context> contextProvider,
      Provider<AppConfigModelMapper> appConfigModelMapperProvider) {
    this.contextProvider = contextProvider;
    this.appConfigModelMapperProvider = appConfigModelMapperProvider;
  }

  @Override
  public CouponCreateFormPresenter get() {
    // The field can only be set on the instance the constructor returns, so construction comes
    // first.
    CouponCreateFormPresenter instance = newInstance(contextProvider.get());
    CouponCreateFormPresenter_MembersInjector.injectInitViewModelMapper(instance, appConfigModelMapperProvider.get());
    return instance;
  }

  public static CouponCreateFormPresenter_Factory create(Provider<Context> contextProvider,
      Provider<AppConfigModelMapper> appConfigModelMapperProvider) {
    return new CouponCreateFormPresenter_Factory(contextProvider, appConfigModelMapperProvider);
  }

  /**
   * A plain constructor call with no field injection; the presenter's initViewModelMapper is still
   * null afterwards.
   */
  public static CouponCreateFormPresenter newInstance(Context context) {
    return new CouponCreateFormPresenter(context);
  }
}
