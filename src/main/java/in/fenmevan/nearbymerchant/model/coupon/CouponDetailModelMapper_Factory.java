/*
 * A Dagger Factory that builds a CouponDetailModelMapper. get first calls the Context constructor
 * and then sets the NewCustomersModelMapper field through the members injector, so every mapper it
 * returns has both dependencies. Each call to get builds a new mapper from the providers' current
 * values.
 */
package in.fenmevan.nearbymerchant.model.coupon;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
public final class CouponDetailModelMapper_Factory implements Factory<CouponDetailModelMapper> {
  public final Provider<Context> contextProvider;

  public final Provider<NewCustomersModelMapper> newCustomersModelMapperProvider;

  public CouponDetailModelMapper_Factory(
      Provider<Context> contextProvider,
      Provider<NewCustomersModelMapper> newCustomersModelMapperProvider) {
    this.contextProvider = contextProvider;
    this.newCustomersModelMapperProvider = newCustomersModelMapperProvider;
  }

  @Override
  public CouponDetailModelMapper get() {
    // Construction has to come first, because field injection needs an existing instance.
    CouponDetailModelMapper instance = newInstance(contextProvider.get());
    CouponDetailModelMapper_MembersInjector.injectNewCustomersViewModelMapper(
        instance, newCustomersModelMapperProvider.get());
    return instance;
  }

  public static CouponDetailModelMapper_Factory create(
      Provider<Context> contextProvider,
      Provider<NewCustomersModelMapper> newCustomersModelMapperProvider) {
    return new CouponDetailModelMapper_Factory(
        contextProvider, newCustomersModelMapperProvider);
  }

  /**
   * Builds the mapper without field injection, so a caller using this directly has to set
   * newCustomersViewModelMapper itself.
   */
  public static CouponDetailModelMapper newInstance(Context context) {
    return new CouponDetailModelMapper(context);
  }
}
