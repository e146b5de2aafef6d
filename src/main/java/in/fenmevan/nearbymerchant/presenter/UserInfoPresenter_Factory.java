/*
 * Dagger-generated factory that builds UserInfoPresenter from four providers. get pulls one value
 * from each provider per call and hands them, in constructor order, to newInstance, which calls
 * the injected constructor. create is the static way to build the factory from those providers.
 */
package in.fenmevan.nearbymerchant.presenter;

import android.content.Context;

import com.cyrabex.essential.reactive.ExecutorTransformer;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import in.fenmevan.nearbymerchant.data.repository.UserDataRepository;
import in.fenmevan.nearbymerchant.presenter.login.LoginLogicPresenter;

import javax.inject.Provider;

/**
 * Holds no presenter of its own; each get call builds a new one.
 */
@DaggerGenerated
public final class UserInfoPresenter_Factory implements Factory<UserInfoPresenter> {
  public final Provider<UserDataRepository> userRepositoryProvider;

  public final Provider<Context> contextProvider;

  public final Provider<LoginLogicPresenter> loginPresenterProvider;

  /**
   * Supplies the constructor's executorTransformer parameter.
   */
  public final Provider<ExecutorTransformer> transformerProvider;

  public UserInfoPresenter_Factory(
      Provider<UserDataRepository> userRepositoryProvider,
      Provider<Context> contextProvider,
      Provider<LoginLogicPresenter> loginPresenterProvider,
      Provider<ExecutorTransformer> transformerProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
    this.contextProvider = contextProvider;
    this.loginPresenterProvider = loginPresenterProvider;
    this.transformerProvider = transformerProvider;
  }

  @Override
  public UserInfoPresenter get() {
    return newInstance(
        userRepositoryProvider.get(),
        contextProvider.get(),
        loginPresenterProvider.get(),
        transformerProvider.get());
  }

  /**
   * Same result as the constructor, exposed as a static method.
   */
  public static UserInfoPresenter_Factory create(
      Provider<UserDataRepository> userRepositoryProvider,
      Provider<Context> contextProvider,
      Provider<LoginLogicPresenter> loginPresenterProvider,
      Provider<ExecutorTransformer> transformerProvider) {
    return new UserInfoPresenter_Factory(
        userRepositoryProvider, contextProvider, loginPresenterProvider, transformerProvider);
  }

  /** Proxies {@link UserInfoPresenter#UserInfoPresenter(UserDataRepository, Context, LoginLogicPresenter, ExecutorTransformer)}. */
  public static UserInfoPresenter newInstance(
      UserDataRepository userRepository,
      Context context,
      LoginLogicPresenter loginPresenter,
      ExecutorTransformer executorTransformer) {
    // Passes the four arguments through unchanged; the view is still set later through setView.
    return new UserInfoPresenter(userRepository, context, loginPresenter, executorTransformer);
  }
}
