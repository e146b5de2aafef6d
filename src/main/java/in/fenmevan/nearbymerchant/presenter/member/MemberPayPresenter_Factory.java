/*
 * Builds MemberPayPresenter instances for Dagger from five providers: context, member manager
 * repository, user repository, service mapper and executor transformer. get pulls one value from
 * each provider and hands them to newInstance, which calls the presenter's constructor with them
 * in that same order. Each get therefore yields a new presenter. create is the static entry point
 * that wraps a set of providers in a factory.
 */
package in.fenmevan.nearbymerchant.presenter.member;

import android.content.Context;

import com.cyrabex.essential.reactive.ExecutorTransformer;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import in.fenmevan.nearbymerchant.data.repository.MemberManagerDataRepo;
import in.fenmevan.nearbymerchant.data.repository.UserDataRepository;
import in.fenmevan.nearbymerchant.model.member.MemberServiceMapper;

import javax.inject.Provider;

@DaggerGenerated
public final class MemberPayPresenter_Factory implements Factory<MemberPayPresenter> {
  /**
   * All five providers are kept for the factory's lifetime and read again on every get call; no
   * value is cached here.
   */
  private final Provider<Context> contextProvider;

  private final Provider<MemberManagerDataRepo> managerDataRepoProvider;

  private final Provider<UserDataRepository> userDataRepositoryProvider;

  private final Provider<MemberServiceMapper> serviceMapperProvider;

  private final Provider<ExecutorTransformer> executorTransformerProvider;

  public MemberPayPresenter_Factory(
      Provider<Context> contextProvider,
      Provider<MemberManagerDataRepo> managerDataRepoProvider,
      Provider<UserDataRepository> userDataRepositoryProvider,
      Provider<MemberServiceMapper> serviceMapperProvider,
      Provider<ExecutorTransformer> executorTransformerProvider) {
    this.contextProvider = contextProvider;
    this.managerDataRepoProvider = managerDataRepoProvider;
    this.userDataRepositoryProvider = userDataRepositoryProvider;
    this.serviceMapperProvider = serviceMapperProvider;
    this.executorTransformerProvider = executorTransformerProvider;
  }

  @Override
  public MemberPayPresenter get() {
    // The providers are read left to right, in the same order as the constructor parameters that
    // newInstance passes them to.
    return newInstance(contextProvider.get(), managerDataRepoProvider.get(), userDataRepositoryProvider.get(), serviceMapperProvider.get(), executorTransformerProvider.get());
  }

  public static MemberPayPresenter_Factory create(
      Provider<Context> contextProvider,
      Provider<MemberManagerDataRepo> managerDataRepoProvider,
      Provider<UserDataRepository> userDataRepositoryProvider,
      Provider<MemberServiceMapper> serviceMapperProvider,
      Provider<ExecutorTransformer> executorTransformerProvider) {
    // This only stores the providers; nothing is read from them until get is called.
    return new MemberPayPresenter_Factory(contextProvider, managerDataRepoProvider, userDataRepositoryProvider, serviceMapperProvider, executorTransformerProvider);
  }

  /**
   * Lets callers build the presenter from ready values without any providers, using the same
   * parameter order as the constructor.
   */
  public static MemberPayPresenter newInstance(Context context, MemberManagerDataRepo managerDataRepo, UserDataRepository userDataRepository, MemberServiceMapper serviceMapper, ExecutorTransformer executorTransformer) {
    return new MemberPayPresenter(context, managerDataRepo, userDataRepository, serviceMapper, executorTransformer);
  }
}
