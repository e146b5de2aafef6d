/*
 * Dagger Factory for CouponTemplateModelMapper: get reads a Context from the provider on each call
 * and passes it to newInstance, so every get returns a new mapper, while create wraps a provider
 * and newInstance builds a mapper straight from a Context.
 */
package in.fenmevan.nearbymerchant.model.coupon;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
public final class CouponTemplateModelMapper_Factory implements Factory<CouponTemplateModelMapper> {
  public final Provider<Context> contextProvider;

  public CouponTemplateModelMapper_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public CouponTemplateModelMapper get() {
    return newInstance(contextProvider.get());
  }

  public static CouponTemplateModelMapper_Factory create(
      Provider<Context> contextProvider) {
    return new CouponTemplateModelMapper_Factory(contextProvider);
  }

  public static CouponTemplateModelMapper newInstance(Context context) {
    return new CouponTemplateModelMapper(context);
  }
}
