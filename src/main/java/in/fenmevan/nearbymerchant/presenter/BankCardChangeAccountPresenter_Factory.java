/*
 * Dagger factory that builds BankCardChangeAccountPresenter from three providers. get pulls one
 * value each from the context, repository and transformer providers and passes them to
 * newInstance, which calls the injected constructor. create only wraps the providers. Nothing is
 * kept here, so each get call yields a new presenter built from fresh provider values.
 */
package in.fenmevan.nearbymerchant.presenter;

import android.content.Context;

import com.cyrabex.essential.reactive.ExecutorTransformer;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import in.fenmevan.nearbymerchant.data.repository.UserDataRepository;

import javax.inject.Provider;

@DaggerGenerated
public final class BankCardChangeAccountPresenter_Factory implements Factory<BankCardChangeAccountPresenter> {
  public final Provider<Context> contextProvider;

  public final Provider<UserDataRepository> userDataRepositoryProvider;

  public final Provider<ExecutorTransformer> executorTransformerProvider;

  public BankCardChangeAccountPresenter_Factory(
      Provider<Context> contextProvider,
      Provider<UserDataRepository> userDataRepositoryProvider,
      Provider<ExecutorTransformer> executorTransformerProvider) {
    this.contextProvider = contextProvider;
    this.userDataRepositoryProvider = userDataRepositoryProvider;
    this.executorTransformerProvider = executorTransformerProvider;
  }

  /**
   * The provider values are passed in the constructor's parameter order: context, repository,
   * transformer.
   */
  @Override
  public BankCardChangeAccountPresenter get() {
    return newInstance(
        contextProvider.get(),
        userDataRepositoryProvider.get(),
        executorTransformerProvider.get());
  }

  public static BankCardChangeAccountPresenter_Factory create(
      Provider<Context> contextProvider,
      Provider<UserDataRepository> userDataRepositoryProvider,
      Provider<ExecutorTransformer> executorTransformerProvider) {
    return new BankCardChangeAccountPresenter_Factory(
        contextProvider,
        userDataRepositoryProvider,
        executorTransformerProvider);
  }

  /**
   * Static path for building the presenter from values that are already resolved, without going
   * through providers.
   */
  public static BankCardChangeAccountPresenter newInstance(
      Context context,
      UserDataRepository userDataRepository,
      ExecutorTransformer executorTransformer) {
    return new BankCardChangeAccountPresenter(context, userDataRepository, executorTransformer);
  }
}
