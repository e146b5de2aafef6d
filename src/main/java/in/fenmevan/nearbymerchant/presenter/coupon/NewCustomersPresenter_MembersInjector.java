/*
 * Sets the NewCustomersModelMapper field on an existing NewCustomersPresenter, either via
 * injectMembers with the stored provider or via the static injectMapper that the factory calls
 * right after construction.
 */
package in.fenmevan.nearbymerchant.presenter.coupon;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import in.fenmevan.nearbymerchant.model.coupon.NewCustomersModelMapper;

import javax.inject.Provider;

@DaggerGenerated
public final class NewCustomersPresenter_MembersInjector implements MembersInjector<NewCustomersPresenter> {
  public final Provider<NewCustomersModelMapper> mapperProvider;

  public NewCustomersPresenter_MembersInjector(Provider<NewCustomersModelMapper> mapperProvider) {  
    this.mapperProvider = mapperProvider;
  }

  @Override
  public void injectMembers(NewCustomersPresenter instance) {  
    injectMapper(instance, mapperProvider.get());
  }

  public static MembersInjector<NewCustomersPresenter> create(Provider<NewCustomersModelMapper> mapperProvider) {
      return new NewCustomersPresenter_MembersInjector(mapperProvider);
  }

  /**
   * Writes the public field directly and overwrites any earlier mapper; injectMembers asks the
   * provider once per call.
   */
  @InjectedFieldSignature("in.fenmevan.nearbymerchant.presenter.coupon.NewCustomersPresenter.mapper")
  public static void injectMapper(NewCustomersPresenter instance, NewCustomersModelMapper mapper) {
    instance.mapper = mapper;
  }

}
