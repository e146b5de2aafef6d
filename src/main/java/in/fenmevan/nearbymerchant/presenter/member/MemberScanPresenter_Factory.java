/*
 * Builds MemberScanPresenter instances for Dagger from providers of a context, the member data
 * repository and an executor transformer. The constructor and create only store the providers. get
 * resolves them each time it runs and passes the values to newInstance, so every call returns a
 * new presenter.
 */
package in.fenmevan.nearbymerchant.presenter.member;

import android.content.Context;

import com.cyrabex.essential.reactive.ExecutorTransformer;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import in.fenmevan.nearbymerchant.data.repository.MemberManagerDataRepo;

import javax.inject.Provider;

@DaggerGenerated
public final class MemberScanPresenter_Factory implements Factory<MemberScanPresenter> {
  public final Provider<Context> contextProvider;

  public final Provider<MemberManagerDataRepo> repoProvider;

  public final Provider<ExecutorTransformer> transformerProvider;

  public MemberScanPresenter_Factory(
      Provider<Context> contextProvider,
      Provider<MemberManagerDataRepo> repoProvider,
      Provider<ExecutorTransformer> transformerProvider) {
    this.contextProvider = contextProvider;
    this.repoProvider = repoProvider;
    this.transformerProvider = transformerProvider;
  }

  @Override
  public MemberScanPresenter get() {
    // The order context, repo, transformer must match the presenter constructor's parameter order.
    return newInstance(contextProvider.get(), repoProvider.get(), transformerProvider.get());
  }

  public static MemberScanPresenter_Factory create(
      Provider<Context> contextProvider,
      Provider<MemberManagerDataRepo> repoProvider,
      Provider<ExecutorTransformer> transformerProvider) {  
    return new MemberScanPresenter_Factory(contextProvider, repoProvider, transformerProvider);
  }

  /**
   * get uses this for construction, and it can also build a presenter from resolved dependencies
   * without any providers.
   */
  public static MemberScanPresenter newInstance(Context context, MemberManagerDataRepo repo, ExecutorTransformer transformer) {
    return new MemberScanPresenter(context, repo, transformer);
  }
}
