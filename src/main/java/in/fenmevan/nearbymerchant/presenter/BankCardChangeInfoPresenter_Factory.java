/*
 * Dagger factory for BankCardChangeInfoPresenter. get resolves the context, repository and
 * transformer providers and hands the values to newInstance, which calls the injected constructor.
 * create just stores the providers in a new factory. Because nothing is kept, every get returns a
 * new presenter built from fresh provider values.
 */
package in.fenmevan.nearbymerchant.presenter;

import android.content.Context;

import com.cyrabex.essential.reactive.ExecutorTransformer;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import in.fenmevan.nearbymerchant.data.repository.UserDataRepository;

import javax.inject.Provider;

@DaggerGenerated
public final class BankCardChangeInfoPresenter_Factory implements Factory<BankCardChangeInfoPresenter> {
  public final Provider<Context> contextProvider;

  public final Provider<UserDataRepository> userDataRepositoryProvider;

  public final Provider<ExecutorTransformer> executorTransformerProvider;

  public BankCardChangeInfoPresenter_Factory(
      Provider<Context> contextProvider,
      Provider<UserDataRepository> userDataRepositoryProvider,
      Provider<ExecutorTransformer> executorTransformerProvider) {
    this.contextProvider = contextProvider;
    this.userDataRepositoryProvider = userDataRepositoryProvider;
    this.executorTransformerProvider = executorTransformerProvider;
  }

  /**
   * Each call resolves all three providers again and passes them in the constructor's parameter
   * order.
   */
  @Override
  public BankCardChangeInfoPresenter get() {
    return newInstance(
        contextProvider.get(),
        userDataRepositoryProvider.get(),
        executorTransformerProvider.get());
  }

  public static BankCardChangeInfoPresenter_Factory create(
      Provider<Context> contextProvider,
      Provider<UserDataRepository> userDataRepositoryProvider,
      Provider<ExecutorTransformer> executorTransformerProvider) {
    return new BankCardChangeInfoPresenter_Factory(
        contextProvider,
        userDataRepositoryProvider,
        executorTransformerProvider);
  }

  /**
   * Builds the presenter straight from values already at hand, without going through providers.
   */
  public static BankCardChangeInfoPresenter newInstance(
      Context context,
      UserDataRepository userDataRepository,
      ExecutorTransformer executorTransformer) {
    return new BankCardChangeInfoPresenter(context, userDataRepository, executorTransformer);
  }
}
