/*
 * Builds ResetPwdPresenter objects for Dagger from four providers held in fields. create stores
 * the providers in a new factory. Each get call takes one value from the context, transformer,
 * user repository and login presenter providers, in that order, and passes them to newInstance,
 * which calls the presenter constructor. The arguments are matched by position, not by name, so
 * this order must match the constructor.
 */
package in.fenmevan.nearbymerchant.presenter;

import android.content.Context;

import com.cyrabex.essential.reactive.ExecutorTransformer;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import in.fenmevan.nearbymerchant.data.repository.UserDataRepository;
import in.fenmevan.nearbymerchant.presenter.login.LoginLogicPresenter;

import javax.inject.Provider;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ResetPwdPresenter_Factory implements Factory<ResetPwdPresenter> {
  // Each provider is set once in the constructor and read again on every get call.
  public final Provider<Context> contextProvider;

  public final Provider<ExecutorTransformer> transformerProvider;

  public final Provider<UserDataRepository> userRepositoryProvider;

  public final Provider<LoginLogicPresenter> loginPresenterProvider;

  public ResetPwdPresenter_Factory(Provider<Context> contextProvider,
      Provider<ExecutorTransformer> transformerProvider, Provider<UserDataRepository> userRepositoryProvider,
      Provider<LoginLogicPresenter> loginPresenterProvider) {
    this.contextProvider = contextProvider;
    this.transformerProvider = transformerProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.loginPresenterProvider = loginPresenterProvider;
  }

  // A new LoginLogicPresenter is obtained on every call unless its provider is scoped, so whether
  // presenters share a login presenter depends on that provider.
  @Override
  public ResetPwdPresenter get() {
    return newInstance(contextProvider.get(), transformerProvider.get(), userRepositoryProvider.get(), loginPresenterProvider.get());
  }

  // Static entry point that only stores the providers and calls none of them.
  public static ResetPwdPresenter_Factory create(Provider<Context> contextProvider,
      Provider<ExecutorTransformer> transformerProvider, Provider<UserDataRepository> userRepositoryProvider,
      Provider<LoginLogicPresenter> loginPresenterProvider) {
    return new ResetPwdPresenter_Factory(contextProvider, transformerProvider, userRepositoryProvider, loginPresenterProvider);
  }

  // The parameter names differ from the field names, but only their positions decide which
  // constructor argument each one becomes.
  public static ResetPwdPresenter newInstance(Context context, ExecutorTransformer transformer,
      UserDataRepository repository, LoginLogicPresenter presenter) {
    return new ResetPwdPresenter(context, transformer, repository, presenter);
  }
}
