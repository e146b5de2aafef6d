/*
 * Dagger factory for NewCustomersPresenter. get() builds it with a Context and a
 * CouponActivityDataRepo from their providers and then sets the mapper field through the members
 * injector, so the presenter has no mapper during its constructor. Each call queries all providers
 * again.
 */
package in.fenmevan.nearbymerchant.presenter.coupon;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import in.fenmevan.nearbymerchant.data.repository.CouponActivityDataRepo;
import in.fenmevan.nearbymerchant.model.coupon.NewCustomersModelMapper;

import javax.inject.Provider;

@DaggerGenerated
public final class NewCustomersPresenter_Factory implements Factory<NewCustomersPresenter> {
  public final Provider<Context> contextProvider;

  public final Provider<CouponActivityDataRepo> repoProvider;

  public final Provider<NewCustomersModelMapper> mapperProvider;

  public NewCustomersPresenter_Factory(Provider<Context> contextProvider,
      Provider<CouponActivityDataRepo> repoProvider,
      Provider<NewCustomersModelMapper> mapperProvider) {
    this.contextProvider = contextProvider;
    this.repoProvider = repoProvider;
    this.mapperProvider = mapperProvider;
  }

  @Override
  public NewCustomersPresenter get() {  NewCustomersPresenter instance =
      newInstance(contextProvider.get(), repoProvider.get());
    NewCustomersPresenter_MembersInjector.injectMapper(instance, mapperProvider.get());
    return instance;
  }

  public static NewCustomersPresenter_Factory create(Provider<Context> contextProvider,
      Provider<CouponActivityDataRepo> repoProvider,
      Provider<NewCustomersModelMapper> mapperProvider) {
    return new NewCustomersPresenter_Factory(contextProvider, repoProvider, mapperProvider);
  }

  /**
   * Skips field injection, so a presenter made here has a null mapper and its request observables
   * error on mapping until the mapper is set.
   */
  public static NewCustomersPresenter newInstance(Context context, CouponActivityDataRepo repo) {
    return new NewCustomersPresenter(context, repo);
  }
}
