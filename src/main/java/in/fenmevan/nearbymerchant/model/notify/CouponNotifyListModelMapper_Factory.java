/*
 * Dagger Factory for CouponNotifyListModelMapper. The provider handed to create or the constructor
 * is read on each get call, and the Context it returns goes to newInstance, which constructs a
 * fresh mapper every time.
 */
package in.fenmevan.nearbymerchant.model.notify;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CouponNotifyListModelMapper_Factory implements Factory<CouponNotifyListModelMapper> {
  public final Provider<Context> contextProvider;

  public CouponNotifyListModelMapper_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public CouponNotifyListModelMapper get() {
    return newInstance(contextProvider.get());
  }

  public static CouponNotifyListModelMapper_Factory create(Provider<Context> contextProvider) {
    return new CouponNotifyListModelMapper_Factory(contextProvider);
  }

  public static CouponNotifyListModelMapper newInstance(Context context) {
    return new CouponNotifyListModelMapper(context);
  }
}
