/*
 * Dagger factory for CryptoRefundHistoryPresenter that holds one Provider for each constructor
 * argument. get resolves all four Providers on every call and returns a new presenter through
 * newInstance, and create wraps the Providers in a new factory. The argument order of context,
 * repository, transformer and mapper must match the presenter constructor in all three methods.
 */
package in.fenmevan.nearbymerchant.trade.presenter.crypto;

import android.content.Context;

import com.cyrabex.essential.reactive.ExecutorTransformer;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import in.fenmevan.nearbymerchant.data.repository.PayDataRepository;
import in.fenmevan.nearbymerchant.trade.model.RefundHistoryModelMapper;

import javax.inject.Provider;

@DaggerGenerated
public final class CryptoRefundHistoryPresenter_Factory implements Factory<CryptoRefundHistoryPresenter> {
  public final Provider<Context> contextProvider;
  public final Provider<PayDataRepository> repositoryProvider;
  public final Provider<ExecutorTransformer> transformerProvider;
  public final Provider<RefundHistoryModelMapper> mapperProvider;
  public CryptoRefundHistoryPresenter_Factory(Provider<Context> contextProvider,
                                              Provider<PayDataRepository> repositoryProvider,
                                              Provider<ExecutorTransformer> transformerProvider,
                                              Provider<RefundHistoryModelMapper> mapperProvider) {
    this.contextProvider = contextProvider;
    this.repositoryProvider = repositoryProvider;
    this.transformerProvider = transformerProvider;
    this.mapperProvider = mapperProvider;
  }

  @Override
  public CryptoRefundHistoryPresenter get() {
    // Values are fetched fresh on each call, so whether presenters share a repository or mapper
    // depends on how the Providers are bound.
    return newInstance(contextProvider.get(), repositoryProvider.get(), transformerProvider.get(), mapperProvider.get());
  }

  public static CryptoRefundHistoryPresenter_Factory create(
      Provider<Context> contextProvider,
      Provider<PayDataRepository> repositoryProvider,
      Provider<ExecutorTransformer> transformerProvider,
      Provider<RefundHistoryModelMapper> mapperProvider) {
    return new CryptoRefundHistoryPresenter_Factory(contextProvider, repositoryProvider, transformerProvider, mapperProvider);
  }

  public static CryptoRefundHistoryPresenter newInstance(Context context,
      PayDataRepository repository, ExecutorTransformer transformer,
      RefundHistoryModelMapper mapper) {
    return new CryptoRefundHistoryPresenter(context, repository, transformer, mapper);
  }
}
