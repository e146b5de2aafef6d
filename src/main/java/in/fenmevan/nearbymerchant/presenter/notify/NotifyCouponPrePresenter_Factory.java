/*
 * Builds NotifyCouponPrePresenter instances for Dagger from three providers: context,
 * member-notify repository and executor transformer. get() resolves each provider at call time and
 * passes the values to newInstance, which runs the presenter's constructor; create() wraps the
 * providers in a new factory. The presenter it returns still needs its view and listener set
 * before use.
 */
package in.fenmevan.nearbymerchant.presenter.notify;

import android.content.Context;

import com.cyrabex.essential.reactive.ExecutorTransformer;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import in.fenmevan.nearbymerchant.data.repository.MemberNotifyRepo;

import javax.inject.Provider;

@DaggerGenerated
public final class NotifyCouponPrePresenter_Factory implements Factory<NotifyCouponPrePresenter> {
  public final Provider<Context> contextProvider;

  public final Provider<MemberNotifyRepo> memberNotifyRepoProvider;

  public final Provider<ExecutorTransformer> executorTransformerProvider;

  public NotifyCouponPrePresenter_Factory(Provider<Context> contextProvider,
      Provider<MemberNotifyRepo> memberNotifyRepoProvider,
      Provider<ExecutorTransformer> executorTransformerProvider) {
    this.contextProvider = contextProvider;
    this.memberNotifyRepoProvider = memberNotifyRepoProvider;
    this.executorTransformerProvider = executorTransformerProvider;
  }

  @Override
  public NotifyCouponPrePresenter get() {
    // Each call returns a new presenter. The arguments follow the constructor order: context,
    // repository, transformer.
    return newInstance(contextProvider.get(), memberNotifyRepoProvider.get(), executorTransformerProvider.get());
  }

  public static NotifyCouponPrePresenter_Factory create(
      Provider<Context> contextProvider,
      Provider<MemberNotifyRepo> memberNotifyRepoProvider,
      Provider<ExecutorTransformer> executorTransformerProvider) {
    return new NotifyCouponPrePresenter_Factory(contextProvider, memberNotifyRepoProvider, executorTransformerProvider);
  }

  /**
   * Builds a presenter directly from ready dependencies, without the providers.
   */
  public static NotifyCouponPrePresenter newInstance(Context context, MemberNotifyRepo repo,
      ExecutorTransformer transformer) {
    return new NotifyCouponPrePresenter(context, repo, transformer);
  }
}
