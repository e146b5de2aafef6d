/*
 * Dagger factory that builds TradeDetailMemoPresenter from three providers. create wraps the
 * providers, and get resolves each one and passes the results to newInstance, which calls the
 * injected constructor. Nothing is cached here, so each get call returns a new presenter.
 */
package in.fenmevan.nearbymerchant.trade.presenter;

import android.content.Context;

import com.cyrabex.essential.reactive.ExecutorTransformer;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import in.fenmevan.nearbymerchant.data.repository.PayDataRepository;

import javax.inject.Provider;

@DaggerGenerated
public final class TradeDetailMemoPresenter_Factory implements Factory<TradeDetailMemoPresenter> {
  public final Provider<PayDataRepository> repositoryProvider;

  public final Provider<ExecutorTransformer> transformerProvider;

  public final Provider<Context> contextProvider;

  public TradeDetailMemoPresenter_Factory(
      Provider<PayDataRepository> repositoryProvider,
      Provider<ExecutorTransformer> transformerProvider,
      Provider<Context> contextProvider) {
    this.repositoryProvider = repositoryProvider;
    this.transformerProvider = transformerProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public TradeDetailMemoPresenter get() {
    // Each call asks all three providers again, in constructor argument order, and then builds a
    // fresh presenter.
    return newInstance(
        repositoryProvider.get(), transformerProvider.get(), contextProvider.get());
  }

  public static TradeDetailMemoPresenter_Factory create(
      Provider<PayDataRepository> repositoryProvider,
      Provider<ExecutorTransformer> transformerProvider,
      Provider<Context> contextProvider) {
    // Same as calling the constructor; it only stores the providers and resolves none of them.
    return new TradeDetailMemoPresenter_Factory(
        repositoryProvider, transformerProvider, contextProvider);
  }

  /**
   * Proxies {@link TradeDetailMemoPresenter#TradeDetailMemoPresenter(PayDataRepository, ExecutorTransformer, Context)}.
   */
  public static TradeDetailMemoPresenter newInstance(
      PayDataRepository repository, ExecutorTransformer transformer, Context context) {
    return new TradeDetailMemoPresenter(repository, transformer, context);
  }
}
