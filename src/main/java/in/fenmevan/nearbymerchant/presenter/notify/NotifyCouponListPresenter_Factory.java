/*
 * Builds NotifyCouponListPresenter instances for Dagger's object graph. The factory keeps one
 * javax.inject Provider per constructor argument. get() asks each provider for a value and hands
 * the five values to newInstance, which calls the presenter constructor. create() wraps a set of
 * providers in a new factory, and newInstance lets a caller that already holds the dependencies
 * build a presenter without any providers.
 */
package in.fenmevan.nearbymerchant.presenter.notify;

import android.content.Context;

import com.cyrabex.essential.reactive.ExecutorTransformer;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import in.fenmevan.nearbymerchant.data.repository.MemberNotifyRepo;
import in.fenmevan.nearbymerchant.model.notify.CouponNotifyListModelMapper;
import in.fenmevan.nearbymerchant.presenter.member.ServiceExpireTipPresenter;

import javax.inject.Provider;

@DaggerGenerated
public final class NotifyCouponListPresenter_Factory implements Factory<NotifyCouponListPresenter> {
  /**
   * The providers are stored instead of their values, so every get() call resolves the
   * dependencies again; whether that gives shared or new objects depends on each provider's own
   * scoping.
   */
  public final Provider<Context> contextProvider;

  public final Provider<MemberNotifyRepo> memberNotifyRepoProvider;

  public final Provider<CouponNotifyListModelMapper> couponNotifyListModelMapperProvider;

  public final Provider<ExecutorTransformer> executorTransformerProvider;

  public final Provider<ServiceExpireTipPresenter> serviceExpireTipPresenterProvider;

  public NotifyCouponListPresenter_Factory(Provider<Context> contextProvider,
      Provider<MemberNotifyRepo> memberNotifyRepoProvider,
      Provider<CouponNotifyListModelMapper> couponNotifyListModelMapperProvider,
      Provider<ExecutorTransformer> executorTransformerProvider,
      Provider<ServiceExpireTipPresenter> serviceExpireTipPresenterProvider) {
    this.contextProvider = contextProvider;
    this.memberNotifyRepoProvider = memberNotifyRepoProvider;
    this.couponNotifyListModelMapperProvider = couponNotifyListModelMapperProvider;
    this.executorTransformerProvider = executorTransformerProvider;
    this.serviceExpireTipPresenterProvider = serviceExpireTipPresenterProvider;
  }

  @Override
  public NotifyCouponListPresenter get() {
    // The argument order must match newInstance and the presenter constructor: context,
    // repository, mapper, transformer, then the expiry-tip presenter.
    return newInstance(contextProvider.get(), memberNotifyRepoProvider.get(), couponNotifyListModelMapperProvider.get(), executorTransformerProvider.get(), serviceExpireTipPresenterProvider.get());
  }

  public static NotifyCouponListPresenter_Factory create(
      Provider<Context> contextProvider,
      Provider<MemberNotifyRepo> memberNotifyRepoProvider,
      Provider<CouponNotifyListModelMapper> couponNotifyListModelMapperProvider,
      Provider<ExecutorTransformer> executorTransformerProvider,
      Provider<ServiceExpireTipPresenter> serviceExpireTipPresenterProvider) {
    return new NotifyCouponListPresenter_Factory(contextProvider, memberNotifyRepoProvider, couponNotifyListModelMapperProvider, executorTransformerProvider, serviceExpireTipPresenterProvider);
  }

  /**
   * A plain construction path with no provider lookups, for callers whose dependencies are already
   * at hand.
   */
  public static NotifyCouponListPresenter newInstance(Context context, MemberNotifyRepo repo,
      CouponNotifyListModelMapper mapper, ExecutorTransformer transformer,
      ServiceExpireTipPresenter presenter) {
    return new NotifyCouponListPresenter(context, repo, mapper, transformer, presenter);
  }
}
