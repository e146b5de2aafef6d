/*
 * Dagger Factory for CouponsModelMapper: get pulls a Context from the provider on each call and
 * hands it to newInstance, so each get yields a separate mapper with its own leftWarnDay and
 * nowTime state.
 */
package in.fenmevan.nearbymerchant.model.coupon;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
public final class CouponsModelMapper_Factory implements Factory<CouponsModelMapper> {
  public final Provider<Context> contextProvider;

  public CouponsModelMapper_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public CouponsModelMapper get() {
    return newInstance(contextProvider.get());
  }

  public static CouponsModelMapper_Factory create(
      Provider<Context> contextProvider) {
    return new CouponsModelMapper_Factory(contextProvider);
  }

  public static CouponsModelMapper newInstance(Context context) {
    return new CouponsModelMapper(context);
  }
}
