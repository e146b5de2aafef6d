/*
 * Dagger Factory that builds CryptoCoinListPresenter from three providers. get asks each provider
 * for a value on every call and passes the values through newInstance to the @Inject constructor.
 * The presenter it returns still has no view or payModel until setView and init are called.
 */
package in.fenmevan.nearbymerchant.trade.presenter.crypto;

import android.content.Context;

import com.cyrabex.essential.reactive.ExecutorTransformer;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import in.fenmevan.nearbymerchant.data.repository.PayDataRepository;

import javax.inject.Provider;

@DaggerGenerated
public final class CryptoCoinListPresenter_Factory
    implements Factory<CryptoCoinListPresenter> {
  /**
   * The factory keeps the providers rather than their values, so each get call resolves the
   * dependencies at that moment.
   */
  public final Provider<Context> contextProvider;

  public final Provider<PayDataRepository> repositoryProvider;

  public final Provider<ExecutorTransformer> transformerProvider;

  public CryptoCoinListPresenter_Factory(Provider<Context> contextProvider,
      Provider<PayDataRepository> repositoryProvider,
      Provider<ExecutorTransformer> transformerProvider) {
    this.contextProvider = contextProvider;
    this.repositoryProvider = repositoryProvider;
    this.transformerProvider = transformerProvider;
  }

  @Override
  public CryptoCoinListPresenter get() {
    // The argument order must match the constructor: context, repository, transformer.
    return newInstance(contextProvider.get(), repositoryProvider.get(), transformerProvider.get());
  }

  public static CryptoCoinListPresenter_Factory create(Provider<Context> contextProvider,
      Provider<PayDataRepository> repositoryProvider,
      Provider<ExecutorTransformer> transformerProvider) {
    return new CryptoCoinListPresenter_Factory(contextProvider, repositoryProvider, transformerProvider);
  }

  public static CryptoCoinListPresenter newInstance(Context context,
      PayDataRepository payRepository, ExecutorTransformer executorTransformer) {
    return new CryptoCoinListPresenter(context, payRepository, executorTransformer);
  }
}
