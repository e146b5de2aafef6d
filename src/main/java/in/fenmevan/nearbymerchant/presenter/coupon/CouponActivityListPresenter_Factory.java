/*
 * Dagger factory that builds CouponActivityListPresenter from nine providers, one for each
 * constructor parameter and in the same order. get asks every provider for a value on each call
 * and passes them to newInstance, which calls the injected constructor directly. create builds the
 * factory from the same nine providers.
 */
package in.fenmevan.nearbymerchant.presenter.coupon;

import android.content.Context;

import com.cyrabex.essential.manager.FileDownLoader;
import com.cyrabex.essential.manager.SpManager;
import com.cyrabex.essential.reactive.ExecutorTransformer;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import in.fenmevan.nearbymerchant.data.repository.CouponActivityDataRepo;
import in.fenmevan.nearbymerchant.data.repository.UserDataRepository;
import in.fenmevan.nearbymerchant.model.account.AccountPayStateModelMapper;
import in.fenmevan.nearbymerchant.model.coupon.CouponsModelMapper;
import in.fenmevan.nearbymerchant.presenter.member.ServiceExpireTipPresenter;

import javax.inject.Provider;

@DaggerGenerated
public final class CouponActivityListPresenter_Factory implements Factory<CouponActivityListPresenter> {
  public final Provider<Context> contextProvider;

  public final Provider<CouponActivityDataRepo> dataRepoProvider;

  public final Provider<UserDataRepository> userRepoProvider;

  public final Provider<CouponsModelMapper> mapperProvider;

  public final Provider<FileDownLoader> fileDownLoaderProvider;

  public final Provider<AccountPayStateModelMapper> payStateMapperProvider;

  public final Provider<ExecutorTransformer> transformerProvider;

  public final Provider<SpManager> spManagerProvider;

  public final Provider<ServiceExpireTipPresenter> tipPresenterProvider;

  /**
   * Only stores the providers; nothing is resolved until get is called.
   */
  public CouponActivityListPresenter_Factory(Provider<Context> contextProvider,
      Provider<CouponActivityDataRepo> dataRepoProvider,
      Provider<UserDataRepository> userRepoProvider,
      Provider<CouponsModelMapper> mapperProvider,
      Provider<FileDownLoader> fileDownLoaderProvider,
      Provider<AccountPayStateModelMapper> payStateMapperProvider,
      Provider<ExecutorTransformer> transformerProvider,
      Provider<SpManager> spManagerProvider,
      Provider<ServiceExpireTipPresenter> tipPresenterProvider) {  
    this.contextProvider = contextProvider;  
    this.dataRepoProvider = dataRepoProvider;  
    this.userRepoProvider = userRepoProvider;  
    this.mapperProvider = mapperProvider;  
    this.fileDownLoaderProvider = fileDownLoaderProvider;  
    this.payStateMapperProvider = payStateMapperProvider;  
    this.transformerProvider = transformerProvider;  
    this.spManagerProvider = spManagerProvider;  
    this.tipPresenterProvider = tipPresenterProvider;
  }

  @Override
  public CouponActivityListPresenter get() {  
    // Providers are read in constructor parameter order, so a change to the presenter's
    // constructor must be matched here and in newInstance.
    return newInstance(contextProvider.get(), dataRepoProvider.get(), userRepoProvider.get(), mapperProvider.get(), fileDownLoaderProvider.get(), payStateMapperProvider.get(), transformerProvider.get(), spManagerProvider.get(), tipPresenterProvider.get());
  }

  public static CouponActivityListPresenter_Factory create(
      Provider<Context> contextProvider,
      Provider<CouponActivityDataRepo> dataRepoProvider,
      Provider<UserDataRepository> userRepoProvider,
      Provider<CouponsModelMapper> mapperProvider,
      Provider<FileDownLoader> fileDownLoaderProvider,
      Provider<AccountPayStateModelMapper> payStateMapperProvider,
      Provider<ExecutorTransformer> transformerProvider,
      Provider<SpManager> spManagerProvider,
      Provider<ServiceExpireTipPresenter> tipPresenterProvider) {  
    return new CouponActivityListPresenter_Factory(contextProvider, dataRepoProvider, userRepoProvider, mapperProvider, fileDownLoaderProvider, payStateMapperProvider, transformerProvider, spManagerProvider, tipPresenterProvider);
  }

  /**
   * Builds the presenter from plain values, with no providers involved.
   */
  public static CouponActivityListPresenter newInstance(Context context, CouponActivityDataRepo couponActivityDataRepo, UserDataRepository userDataRepository, CouponsModelMapper couponsModelMapper, FileDownLoader fileDownLoader, AccountPayStateModelMapper accountPayStateModelMapper, ExecutorTransformer executorTransformer, SpManager spManager, ServiceExpireTipPresenter serviceExpireTipPresenter) {  
    return new CouponActivityListPresenter(context, couponActivityDataRepo, userDataRepository, couponsModelMapper, fileDownLoader, accountPayStateModelMapper, executorTransformer, spManager, serviceExpireTipPresenter);
  }
}
