/*
 * Builds PreAuthResultPresenter instances from three injected providers. get() asks each provider
 * for a value and passes the values, in constructor order, to newInstance, which calls the
 * injecting constructor. create only stores the providers in a new factory, so nothing is resolved
 * until get() runs.
 */
package in.fenmevan.nearbymerchant.trade.presenter;

import android.content.Context;

import com.cyrabex.essential.reactive.ExecutorTransformer;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PreAuthResultPresenter_Factory implements Factory<PreAuthResultPresenter> {
  public final Provider<Context> contextProvider;

  public final Provider<PreAuthPrintHelper> printHelperProvider;

  public final Provider<ExecutorTransformer> transformerProvider;

  public PreAuthResultPresenter_Factory(Provider<Context> contextProvider,
      Provider<PreAuthPrintHelper> printHelperProvider,
      Provider<ExecutorTransformer> transformerProvider) {
    this.contextProvider = contextProvider;
    this.printHelperProvider = printHelperProvider;
    this.transformerProvider = transformerProvider;
  }

  // Each call constructs a new presenter, so no presenter is cached by this factory.
  @Override
  public PreAuthResultPresenter get() {
    return newInstance(contextProvider.get(), printHelperProvider.get(), transformerProvider.get());
  }

  public static PreAuthResultPresenter_Factory create(
      Provider<Context> contextProvider, Provider<PreAuthPrintHelper> printHelperProvider,
      Provider<ExecutorTransformer> transformerProvider) {
    return new PreAuthResultPresenter_Factory(contextProvider, printHelperProvider, transformerProvider);
  }

  // Makes the constructor call from plain values, without going through the providers.
  public static PreAuthResultPresenter newInstance(Context context,
      PreAuthPrintHelper printHelper, ExecutorTransformer transformer) {
    return new PreAuthResultPresenter(context, printHelper, transformer);
  }
}
