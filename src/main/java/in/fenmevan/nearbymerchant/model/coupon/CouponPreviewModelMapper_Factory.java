/*
 * A Dagger Factory for CouponPreviewModelMapper. get builds a new mapper from the Context
 * provider's current value. The static create wraps a provider, and newInstance constructs a
 * mapper directly from a Context.
 */
package in.fenmevan.nearbymerchant.model.coupon;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
public final class CouponPreviewModelMapper_Factory
    implements Factory<CouponPreviewModelMapper> {
  public final Provider<Context> contextProvider;

  public CouponPreviewModelMapper_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public CouponPreviewModelMapper get() {
    // Only the constructor is involved, since this mapper has no injected fields.
    return newInstance(contextProvider.get());
  }

  public static CouponPreviewModelMapper_Factory create(Provider<Context> contextProvider) {
    return new CouponPreviewModelMapper_Factory(contextProvider);
  }

  public static CouponPreviewModelMapper newInstance(Context context) {
    return new CouponPreviewModelMapper(context);
  }
}
