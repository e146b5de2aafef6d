/*
 * Dagger factory for LoginPresenter. create stores five providers. get draws a Context, SpManager,
 * UserDataRepository, ExecutorTransformer and LoginLogicPresenter from them on every call and
 * passes them to newInstance, which runs the constructor, so each get returns a new presenter.
 * Whether the LoginLogicPresenter and the other dependencies are shared between presenters depends
 * on the providers' own scoping.
 */
package in.fenmevan.nearbymerchant.presenter;

import android.content.Context;

import com.cyrabex.essential.manager.SpManager;
import com.cyrabex.essential.reactive.ExecutorTransformer;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import in.fenmevan.nearbymerchant.data.repository.UserDataRepository;
import in.fenmevan.nearbymerchant.presenter.login.LoginLogicPresenter;

import javax.inject.Provider;

@DaggerGenerated
public final class LoginPresenter_Factory implements Factory<LoginPresenter> {
  public final Provider<Context> contextProvider;

  public final Provider<SpManager> spManagerProvider;

  public final Provider<UserDataRepository> userDataRepositoryProvider;

  public final Provider<ExecutorTransformer> executorTransformerProvider;

  public final Provider<LoginLogicPresenter> loginLogicPresenterProvider;

  public LoginPresenter_Factory(
      Provider<Context> contextProvider,
      Provider<SpManager> spManagerProvider,
      Provider<UserDataRepository> userDataRepositoryProvider,
      Provider<ExecutorTransformer> executorTransformerProvider,
      Provider<LoginLogicPresenter> loginLogicPresenterProvider) {
    // The providers are only kept here, and none is queried until get runs.
    this.contextProvider = contextProvider;
    this.spManagerProvider = spManagerProvider;
    this.userDataRepositoryProvider = userDataRepositoryProvider;
    this.executorTransformerProvider = executorTransformerProvider;
    this.loginLogicPresenterProvider = loginLogicPresenterProvider;
  }

  @Override
  public LoginPresenter get() {
    // Values are fetched in the LoginPresenter constructor's order, context before spManager. This
    // differs from LanguageSetPresenter_Factory, where spManager comes first.
    return newInstance(
        contextProvider.get(),
        spManagerProvider.get(),
        userDataRepositoryProvider.get(),
        executorTransformerProvider.get(),
        loginLogicPresenterProvider.get());
  }

  public static LoginPresenter_Factory create(
      Provider<Context> contextProvider,
      Provider<SpManager> spManagerProvider,
      Provider<UserDataRepository> userDataRepositoryProvider,
      Provider<ExecutorTransformer> executorTransformerProvider,
      Provider<LoginLogicPresenter> loginLogicPresenterProvider) {
    return new LoginPresenter_Factory(
        contextProvider,
        spManagerProvider,
        userDataRepositoryProvider,
        executorTransformerProvider,
        loginLogicPresenterProvider);
  }

  /** Proxies {@link LoginPresenter#LoginPresenter(Context, SpManager, UserDataRepository, ExecutorTransformer, LoginLogicPresenter)}. */
  public static LoginPresenter newInstance(
      Context context,
      SpManager spManager,
      UserDataRepository userDataRepository,
      ExecutorTransformer executorTransformer,
      LoginLogicPresenter loginLogicPresenter) {
    // A caller that already holds the five dependencies can construct the presenter this way,
    // without a factory or providers.
    return new LoginPresenter(
        context, spManager, userDataRepository, executorTransformer, loginLogicPresenter);
  }
}
