/*
 * Dagger factory that builds NotifyCouponCreatePresenter from three providers: Context,
 * MemberNotifyRepo and ExecutorTransformer. get asks every provider for an instance on each call
 * and passes them, in constructor order, to newInstance, which calls the injected constructor.
 * create only wraps the providers, and nothing is resolved until get runs.
 */
package in.fenmevan.nearbymerchant.presenter.notify;

import android.content.Context;

import com.cyrabex.essential.reactive.ExecutorTransformer;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import in.fenmevan.nearbymerchant.data.repository.MemberNotifyRepo;

import javax.inject.Provider;

@DaggerGenerated
public final class NotifyCouponCreatePresenter_Factory implements Factory<NotifyCouponCreatePresenter> {
  private final Provider<Context> contextProvider;

  private final Provider<MemberNotifyRepo> repoProvider;

  private final Provider<ExecutorTransformer> transformerProvider;

  public NotifyCouponCreatePresenter_Factory(
      Provider<Context> contextProvider,
      Provider<MemberNotifyRepo> repoProvider,
      Provider<ExecutorTransformer> transformerProvider) {
    this.contextProvider = contextProvider;
    this.repoProvider = repoProvider;
    this.transformerProvider = transformerProvider;
  }

  @Override
  public NotifyCouponCreatePresenter get() {
    // No instance is cached here. Whether the same presenter comes back twice depends on the
    // scoping the component wraps around this factory.
    return newInstance(
        contextProvider.get(), repoProvider.get(), transformerProvider.get());
  }

  public static NotifyCouponCreatePresenter_Factory create(
      Provider<Context> contextProvider,
      Provider<MemberNotifyRepo> repoProvider,
      Provider<ExecutorTransformer> transformerProvider) {
    return new NotifyCouponCreatePresenter_Factory(contextProvider, repoProvider, transformerProvider);
  }

  public static NotifyCouponCreatePresenter newInstance(
      Context context,
      MemberNotifyRepo repo,
      ExecutorTransformer transformer) {
    return new NotifyCouponCreatePresenter(context, repo, transformer);
  }
}
