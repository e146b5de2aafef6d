/*
 * Builds MemberRightPrePresenter instances for Dagger from providers of a context, the member data
 * repository and an executor transformer. The providers are only stored at construction. get
 * resolves all three at call time, and newInstance constructs a new presenter for each call.
 */
package in.fenmevan.nearbymerchant.presenter.member;

import android.content.Context;

import com.cyrabex.essential.reactive.ExecutorTransformer;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import in.fenmevan.nearbymerchant.data.repository.MemberManagerDataRepo;

import javax.inject.Provider;

@DaggerGenerated
public final class MemberRightPrePresenter_Factory implements Factory<MemberRightPrePresenter> {
  public final Provider<Context> contextProvider;

  public final Provider<MemberManagerDataRepo> repoProvider;

  public final Provider<ExecutorTransformer> transformerProvider;

  public MemberRightPrePresenter_Factory(
      Provider<Context> contextProvider,
      Provider<MemberManagerDataRepo> repoProvider,
      Provider<ExecutorTransformer> transformerProvider) {
    this.contextProvider = contextProvider;
    this.repoProvider = repoProvider;
    this.transformerProvider = transformerProvider;
  }

  @Override
  public MemberRightPrePresenter get() {
    // The argument order context, repo, transformer must follow the presenter constructor's
    // parameter order.
    return newInstance(contextProvider.get(), repoProvider.get(), transformerProvider.get());
  }

  public static MemberRightPrePresenter_Factory create(
      Provider<Context> contextProvider,
      Provider<MemberManagerDataRepo> repoProvider,
      Provider<ExecutorTransformer> transformerProvider) {  
    return new MemberRightPrePresenter_Factory(contextProvider, repoProvider, transformerProvider);
  }

  /**
   * Constructs the presenter directly from dependencies that are already resolved, bypassing the
   * providers.
   */
  public static MemberRightPrePresenter newInstance(Context context, MemberManagerDataRepo repo, ExecutorTransformer transformer) {
    return new MemberRightPrePresenter(context, repo, transformer);
  }
}
