/*
 * Dagger factory for BankCardChangeValidateUserPresenter. get resolves the three providers and
 * passes the values to newInstance, which calls the injected constructor. create only wraps the
 * providers. No instance is kept, so each get builds a new presenter.
 */
package in.fenmevan.nearbymerchant.presenter;

import android.content.Context;

import com.cyrabex.essential.reactive.ExecutorTransformer;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import in.fenmevan.nearbymerchant.data.repository.UserDataRepository;

import javax.inject.Provider;

@DaggerGenerated
public final class BankCardChangeValidateUserPresenter_Factory implements Factory<BankCardChangeValidateUserPresenter> {
  public final Provider<Context> contextProvider;

  public final Provider<UserDataRepository> userDataRepositoryProvider;

  public final Provider<ExecutorTransformer> executorTransformerProvider;

  public BankCardChangeValidateUserPresenter_Factory(
      Provider<Context> contextProvider,
      Provider<UserDataRepository> userDataRepositoryProvider,
      Provider<ExecutorTransformer> executorTransformerProvider) {
    this.contextProvider = contextProvider;
    this.userDataRepositoryProvider = userDataRepositoryProvider;
    this.executorTransformerProvider = executorTransformerProvider;
  }

  /**
   * Resolves the context, repository and transformer on every call and passes them in the
   * constructor's parameter order.
   */
  @Override
  public BankCardChangeValidateUserPresenter get() {
    return newInstance(
        contextProvider.get(),
        userDataRepositoryProvider.get(),
        executorTransformerProvider.get());
  }

  public static BankCardChangeValidateUserPresenter_Factory create(
      Provider<Context> contextProvider,
      Provider<UserDataRepository> userDataRepositoryProvider,
      Provider<ExecutorTransformer> executorTransformerProvider) {
    return new BankCardChangeValidateUserPresenter_Factory(
        contextProvider,
        userDataRepositoryProvider,
        executorTransformerProvider);
  }

  /**
   * Static path for building the presenter directly from values that are already resolved.
   */
  public static BankCardChangeValidateUserPresenter newInstance(
      Context context,
      UserDataRepository userDataRepository,
      ExecutorTransformer executorTransformer) {
    return new BankCardChangeValidateUserPresenter(context, userDataRepository, executorTransformer);
  }
}
