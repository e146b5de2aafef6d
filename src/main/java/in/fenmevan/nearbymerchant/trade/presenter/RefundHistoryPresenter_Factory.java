/*
 * Builds RefundHistoryPresenter for Dagger. It holds a Provider for the context, the pay
 * repository, the executor transformer and the mapper. get takes one value from each provider and
 * passes them to the constructor in that order. create wraps providers, and newInstance calls the
 * constructor directly.
 */
package in.fenmevan.nearbymerchant.trade.presenter;

import android.content.Context;

import com.cyrabex.essential.reactive.ExecutorTransformer;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import in.fenmevan.nearbymerchant.data.repository.PayDataRepository;
import in.fenmevan.nearbymerchant.trade.model.RefundHistoryModelMapper;

import javax.inject.Provider;

@DaggerGenerated
public final class RefundHistoryPresenter_Factory implements Factory<RefundHistoryPresenter> {
  /**
   * Stored once and read on every get, so the presenter gets the context the provider supplies at
   * that moment.
   */
  public final Provider<Context> contextProvider;

  public final Provider<PayDataRepository> payRepositoryProvider;

  public final Provider<ExecutorTransformer> executorTransformerProvider;

  public final Provider<RefundHistoryModelMapper> modelMapperProvider;

  public RefundHistoryPresenter_Factory(Provider<Context> contextProvider,
      Provider<PayDataRepository> payRepositoryProvider,
      Provider<ExecutorTransformer> executorTransformerProvider,
      Provider<RefundHistoryModelMapper> modelMapperProvider) {
    this.contextProvider = contextProvider;
    this.payRepositoryProvider = payRepositoryProvider;
    this.executorTransformerProvider = executorTransformerProvider;
    this.modelMapperProvider = modelMapperProvider;
  }

  @Override
  public RefundHistoryPresenter get() {
    // The order must match the constructor: context first, then the repository, the transformer
    // and the mapper.
    return newInstance(
        contextProvider.get(), payRepositoryProvider.get(), executorTransformerProvider.get(), modelMapperProvider.get());
  }

  /**
   * Only wraps the four providers. Nothing is requested until get runs.
   */
  public static RefundHistoryPresenter_Factory create(Provider<Context> contextProvider,
      Provider<PayDataRepository> payRepositoryProvider,
      Provider<ExecutorTransformer> executorTransformerProvider,
      Provider<RefundHistoryModelMapper> modelMapperProvider) {
    return new RefundHistoryPresenter_Factory(contextProvider, payRepositoryProvider, executorTransformerProvider, modelMapperProvider);
  }

  /**
   * Passes ready values straight to the constructor, in the same order that get uses.
   */
  public static RefundHistoryPresenter newInstance(Context context,
      PayDataRepository payRepository, ExecutorTransformer executorTransformer,
      RefundHistoryModelMapper modelMapper) {
    return new RefundHistoryPresenter(context, payRepository, executorTransformer, modelMapper);
  }
}
