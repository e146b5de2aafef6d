/*
 * Supplies CollectionResultPresenter instances to the dependency graph. It holds one provider for
 * each constructor argument. get asks each provider for a value and passes the values through
 * newInstance to the constructor.
 */
package in.fenmevan.nearbymerchant.trade.openapi.collection;

import android.content.Context;

import com.cyrabex.essential.reactive.ExecutorTransformer;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import in.fenmevan.nearbymerchant.trade.presenter.TradePrintHelper;

import javax.inject.Provider;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CollectionResultPresenter_Factory implements Factory<CollectionResultPresenter> {
  // The three providers match the presenter constructor's parameters in order: context, print
  // helper, executor transformer.
  public final Provider<Context> contextProvider;

  public final Provider<TradePrintHelper> tradePrintHelperProvider;

  public final Provider<ExecutorTransformer> executorTransformerProvider;

  public CollectionResultPresenter_Factory(Provider<Context> contextProvider,
      Provider<TradePrintHelper> tradePrintHelperProvider,
      Provider<ExecutorTransformer> executorTransformerProvider) {
    this.contextProvider = contextProvider;
    this.tradePrintHelperProvider = tradePrintHelperProvider;
    this.executorTransformerProvider = executorTransformerProvider;
  }

  @Override
  public CollectionResultPresenter get() {
    // Every call to get resolves all three providers again and constructs a new presenter.
    return newInstance(contextProvider.get(), tradePrintHelperProvider.get(), executorTransformerProvider.get());
  }

  // Static entry point that wraps the given providers in a new factory.
  public static CollectionResultPresenter_Factory create(Provider<Context> contextProvider,
      Provider<TradePrintHelper> tradePrintHelperProvider,
      Provider<ExecutorTransformer> executorTransformerProvider) {
    return new CollectionResultPresenter_Factory(contextProvider, tradePrintHelperProvider, executorTransformerProvider);
  }

  // Calls the constructor directly with ready values, skipping the providers.
  public static CollectionResultPresenter newInstance(Context context,
      TradePrintHelper tradePrintHelper, ExecutorTransformer executorTransformer) {
    return new CollectionResultPresenter(context, tradePrintHelper, executorTransformer);
  }
}
