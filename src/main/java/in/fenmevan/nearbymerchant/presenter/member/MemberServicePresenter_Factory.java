/*
 * Dagger factory for MemberServicePresenter. get resolves a Context and a PayDataRepository from
 * the stored providers and passes them to newInstance, which calls the constructor, so each get
 * returns a newly built presenter. create only stores the providers and resolves nothing until get
 * is called.
 */
package in.fenmevan.nearbymerchant.presenter.member;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import in.fenmevan.nearbymerchant.data.repository.PayDataRepository;

import javax.inject.Provider;

@DaggerGenerated
public final class MemberServicePresenter_Factory
    implements Factory<MemberServicePresenter> {
  public final Provider<Context> contextProvider;

  public final Provider<PayDataRepository> repositoryProvider;

  public MemberServicePresenter_Factory(
      Provider<Context> contextProvider, Provider<PayDataRepository> repositoryProvider) {
    this.contextProvider = contextProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public MemberServicePresenter get() {
    // Both providers are resolved on every call rather than cached in this factory.
    return newInstance(
        contextProvider.get(), repositoryProvider.get());
  }

  public static MemberServicePresenter_Factory create(
      Provider<Context> contextProvider, Provider<PayDataRepository> repositoryProvider) {
    return new MemberServicePresenter_Factory(contextProvider, repositoryProvider);
  }

  /** Proxies {@link MemberServicePresenter#MemberServicePresenter(Context, PayDataRepository)}. */
  public static MemberServicePresenter newInstance(
      Context context, PayDataRepository repository) {
    return new MemberServicePresenter(context, repository);
  }
}
