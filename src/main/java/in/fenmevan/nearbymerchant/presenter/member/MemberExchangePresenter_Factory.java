/*
 * Builds MemberExchangePresenter for Dagger in two steps: it calls the constructor with context,
 * repository and transformer, then sets the @Inject fields through the static setters of the
 * members injector. Because managerDataRepo is both a constructor argument and an injected field,
 * the factory holds two repository providers, and the field value, assigned last, is the one the
 * presenter keeps. create only wraps the five providers, and newInstance only runs the
 * constructor.
 */
package in.fenmevan.nearbymerchant.presenter.member;

import android.content.Context;

import com.cyrabex.essential.reactive.ExecutorTransformer;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import in.fenmevan.nearbymerchant.data.repository.MemberManagerDataRepo;
import in.fenmevan.nearbymerchant.model.member.MemberExchangeListModelMapper;

import javax.inject.Provider;

@DaggerGenerated
public final class MemberExchangePresenter_Factory implements Factory<MemberExchangePresenter> {
  public final Provider<Context> contextProvider;
  public final Provider<MemberManagerDataRepo> managerDataRepoProvider;
  public final Provider<ExecutorTransformer> transformerProvider;
  /**
   * Separate provider whose value is written into the managerDataRepo field after construction.
   */
  public final Provider<MemberManagerDataRepo> injectedRepoProvider;
  public final Provider<MemberExchangeListModelMapper> mapperProvider;

  public MemberExchangePresenter_Factory(Provider<Context> contextProvider,
      Provider<MemberManagerDataRepo> managerDataRepoProvider,
      Provider<ExecutorTransformer> transformerProvider,
      Provider<MemberManagerDataRepo> injectedRepoProvider,
      Provider<MemberExchangeListModelMapper> mapperProvider) {
    this.contextProvider = contextProvider;
    this.managerDataRepoProvider = managerDataRepoProvider;
    this.transformerProvider = transformerProvider;
    this.injectedRepoProvider = injectedRepoProvider;
    this.mapperProvider = mapperProvider;
  }

  @Override
  public MemberExchangePresenter get() {
    // Each get() draws fresh values from every provider; whether they are new objects depends on
    // how those providers are scoped.
    MemberExchangePresenter instance = newInstance(contextProvider.get(),
        managerDataRepoProvider.get(), transformerProvider.get());
    // Runs after the constructor, so it overwrites the repository the constructor stored.
    MemberExchangePresenter_MembersInjector.injectManagerDataRepo(instance, injectedRepoProvider.get());
    MemberExchangePresenter_MembersInjector.injectMMapper(instance, mapperProvider.get());
    return instance;
  }

  public static MemberExchangePresenter_Factory create(Provider<Context> contextProvider,
      Provider<MemberManagerDataRepo> managerDataRepoProvider,
      Provider<ExecutorTransformer> transformerProvider,
      Provider<MemberManagerDataRepo> injectedRepoProvider,
      Provider<MemberExchangeListModelMapper> mapperProvider) {
    return new MemberExchangePresenter_Factory(contextProvider, managerDataRepoProvider, transformerProvider, injectedRepoProvider, mapperProvider);
  }

  /**
   * Leaves mMapper unset, so a caller using this directly must inject the mapper before any list
   * result is mapped.
   */
  public static MemberExchangePresenter newInstance(Context context,
      MemberManagerDataRepo managerDataRepo, ExecutorTransformer transformer) {
    return new MemberExchangePresenter(context, managerDataRepo, transformer);
  }
}
