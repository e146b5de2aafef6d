/*
 * Dagger factory for NotifyCouponDetailPresenter. It holds providers for Context, MemberNotifyRepo
 * and ExecutorTransformer. get resolves each provider on every call and passes the results to
 * newInstance, which calls the injected constructor. create stores the providers and does nothing
 * else, so dependencies are only resolved when get runs.
 */
package in.fenmevan.nearbymerchant.presenter.notify;

import android.content.Context;

import com.cyrabex.essential.reactive.ExecutorTransformer;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import in.fenmevan.nearbymerchant.data.repository.MemberNotifyRepo;

import javax.inject.Provider;

@DaggerGenerated
public final class NotifyCouponDetailPresenter_Factory implements Factory<NotifyCouponDetailPresenter> {
  private final Provider<Context> contextProvider;

  private final Provider<MemberNotifyRepo> repoProvider;

  private final Provider<ExecutorTransformer> transformerProvider;

  public NotifyCouponDetailPresenter_Factory(
      Provider<Context> contextProvider,
      Provider<MemberNotifyRepo> repoProvider,
      Provider<ExecutorTransformer> transformerProvider) {
    this.contextProvider = contextProvider;
    this.repoProvider = repoProvider;
    this.transformerProvider = transformerProvider;
  }

  @Override
  public NotifyCouponDetailPresenter get() {
    // Each call resolves all three providers again and builds a new presenter. Any reuse of
    // instances comes from scoping in the surrounding component.
    return newInstance(
        contextProvider.get(), repoProvider.get(), transformerProvider.get());
  }

  public static NotifyCouponDetailPresenter_Factory create(
      Provider<Context> contextProvider,
      Provider<MemberNotifyRepo> repoProvider,
      Provider<ExecutorTransformer> transformerProvider) {
    return new NotifyCouponDetailPresenter_Factory(contextProvider, repoProvider, transformerProvider);
  }

  /**
   * The parameter order follows the presenter constructor: context, repository, transformer.
   */
  public static NotifyCouponDetailPresenter newInstance(
      Context context,
      MemberNotifyRepo repo,
      ExecutorTransformer transformer) {
    return new NotifyCouponDetailPresenter(context, repo, transformer);
  }
}
