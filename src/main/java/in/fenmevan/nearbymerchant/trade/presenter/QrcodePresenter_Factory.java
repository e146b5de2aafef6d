/*
 * Builds QrcodePresenter instances from four injected providers. get() asks each provider for a
 * value on every call and hands the values, in constructor order, to newInstance, which always
 * constructs a new presenter. create only stores the providers in a new factory, so nothing is
 * resolved until get() runs.
 */
package in.fenmevan.nearbymerchant.trade.presenter;

import android.content.Context;

import com.cyrabex.essential.reactive.ExecutorTransformer;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import in.fenmevan.nearbymerchant.data.repository.PayDataRepository;
import in.fenmevan.nearbymerchant.trade.model.TradeModelMapper;

import javax.inject.Provider;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class QrcodePresenter_Factory implements Factory<QrcodePresenter> {
  public final Provider<Context> contextProvider;

  public final Provider<PayDataRepository> payDataRepositoryProvider;

  public final Provider<TradeModelMapper> tradeModelMapperProvider;

  public final Provider<ExecutorTransformer> transformerProvider;

  public QrcodePresenter_Factory(Provider<Context> contextProvider,
      Provider<PayDataRepository> payDataRepositoryProvider,
      Provider<TradeModelMapper> tradeModelMapperProvider,
      Provider<ExecutorTransformer> transformerProvider) {
    this.contextProvider = contextProvider;
    this.payDataRepositoryProvider = payDataRepositoryProvider;
    this.tradeModelMapperProvider = tradeModelMapperProvider;
    this.transformerProvider = transformerProvider;
  }

  // Every call yields a separate presenter with its own state, such as orderSn and the cached QR
  // bitmap, because each one is freshly constructed and its constructor also makes a new
  // SpManager.
  @Override
  public QrcodePresenter get() {
    return newInstance(contextProvider.get(), payDataRepositoryProvider.get(), tradeModelMapperProvider.get(), transformerProvider.get());
  }

  // Static entry point that wraps the providers without calling any of them.
  public static QrcodePresenter_Factory create(
      Provider<Context> contextProvider, Provider<PayDataRepository> payDataRepositoryProvider,
      Provider<TradeModelMapper> tradeModelMapperProvider,
      Provider<ExecutorTransformer> transformerProvider) {
    return new QrcodePresenter_Factory(contextProvider, payDataRepositoryProvider, tradeModelMapperProvider, transformerProvider);
  }

  // Constructs the presenter directly from given values, bypassing the providers.
  public static QrcodePresenter newInstance(Context context, PayDataRepository payDataRepository,
      TradeModelMapper tradeModelMapper, ExecutorTransformer transformer) {
    return new QrcodePresenter(context, payDataRepository, tradeModelMapper, transformer);
  }
}
