/*
 * Dagger-generated factory for SettingPresenter. It holds one Provider per constructor argument
 * and builds a new presenter from their current values on each get call. The static create and
 * newInstance methods are the entry points for wiring and for direct construction.
 */
package in.fenmevan.nearbymerchant.presenter;

import android.content.Context;

import com.cyrabex.essential.reactive.ExecutorTransformer;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import in.fenmevan.nearbymerchant.data.repository.EnvironmentDataRepo;
import in.fenmevan.nearbymerchant.data.repository.UserDataRepository;
import in.fenmevan.nearbymerchant.model.AppInitModelMapper;
import in.fenmevan.nearbymerchant.model.me.MeTabMapper;

import javax.inject.Provider;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SettingPresenter_Factory implements Factory<SettingPresenter> {
  // Providers are stored in constructor-argument order and are read only when get runs.
  public final Provider<Context> contextProvider;

  public final Provider<UserDataRepository> userRepoProvider;

  public final Provider<EnvironmentDataRepo> environmentRepoProvider;

  public final Provider<AppInitModelMapper> appInitMapperProvider;

  public final Provider<MeTabMapper> meTabMapperProvider;

  public final Provider<ExecutorTransformer> executorTransformerProvider;

  public SettingPresenter_Factory(
      Provider<Context> contextProvider,
      Provider<UserDataRepository> userRepoProvider,
      Provider<EnvironmentDataRepo> environmentRepoProvider,
      Provider<AppInitModelMapper> appInitMapperProvider,
      Provider<MeTabMapper> meTabMapperProvider,
      Provider<ExecutorTransformer> executorTransformerProvider) {
    this.contextProvider = contextProvider;
    this.userRepoProvider = userRepoProvider;
    this.environmentRepoProvider = environmentRepoProvider;
    this.appInitMapperProvider = appInitMapperProvider;
    this.meTabMapperProvider = meTabMapperProvider;
    this.executorTransformerProvider = executorTransformerProvider;
  }

  // Nothing is cached here: each call creates a new presenter, and whether dependencies are shared
  // depends on the providers.
  @Override
  public SettingPresenter get() {
    return newInstance(contextProvider.get(), userRepoProvider.get(), environmentRepoProvider.get(), appInitMapperProvider.get(), meTabMapperProvider.get(), executorTransformerProvider.get());
  }

  // Only wraps the providers; none of them is called until get.
  public static SettingPresenter_Factory create(
      Provider<Context> contextProvider,
      Provider<UserDataRepository> userRepoProvider,
      Provider<EnvironmentDataRepo> environmentRepoProvider,
      Provider<AppInitModelMapper> appInitMapperProvider,
      Provider<MeTabMapper> meTabMapperProvider,
      Provider<ExecutorTransformer> executorTransformerProvider) {
    return new SettingPresenter_Factory(contextProvider, userRepoProvider, environmentRepoProvider, appInitMapperProvider, meTabMapperProvider, executorTransformerProvider);
  }

  // Calls the injected constructor directly; get uses it with freshly provided values.
  public static SettingPresenter newInstance(Context context, UserDataRepository userRepo,
      EnvironmentDataRepo environmentRepo, AppInitModelMapper appInitMapper,
      MeTabMapper meTabMapper, ExecutorTransformer executorTransformer) {
    return new SettingPresenter(context, userRepo, environmentRepo, appInitMapper, meTabMapper, executorTransformer);
  }
}
