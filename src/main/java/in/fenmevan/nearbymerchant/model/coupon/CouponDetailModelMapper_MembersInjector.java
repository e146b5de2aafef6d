/*
 * Sets the NewCustomersModelMapper field on an existing CouponDetailModelMapper. injectMembers
 * pulls a value from its provider on every call. The static injectNewCustomersViewModelMapper
 * assigns a given value and is also called by the mapper's factory right after construction.
 */
package in.fenmevan.nearbymerchant.model.coupon;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

@DaggerGenerated
public final class CouponDetailModelMapper_MembersInjector
    implements MembersInjector<CouponDetailModelMapper> {
  public final Provider<NewCustomersModelMapper> newCustomersModelMapperProvider;

  public CouponDetailModelMapper_MembersInjector(
      Provider<NewCustomersModelMapper> newCustomersModelMapperProvider) {
    this.newCustomersModelMapperProvider = newCustomersModelMapperProvider;
  }

  public static MembersInjector<CouponDetailModelMapper> create(
      Provider<NewCustomersModelMapper> newCustomersModelMapperProvider) {
    return new CouponDetailModelMapper_MembersInjector(newCustomersModelMapperProvider);
  }

  @Override
  public void injectMembers(CouponDetailModelMapper instance) {
    injectNewCustomersViewModelMapper(instance, newCustomersModelMapperProvider.get());
  }

  /**
   * Assigns the public field directly and replaces any previous value. The annotation records the
   * field's fully qualified name.
   */
  @InjectedFieldSignature("in.fenmevan.nearbymerchant.model.coupon.CouponDetailModelMapper.newCustomersViewModelMapper")
  public static void injectNewCustomersViewModelMapper(
      CouponDetailModelMapper instance, NewCustomersModelMapper newCustomersViewModelMapper) {
    instance.newCustomersViewModelMapper = newCustomersViewModelMapper;
  }
}
