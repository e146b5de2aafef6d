/*
 * Builds SwipeCardPresenter for Dagger from four providers, one for each constructor argument. The
 * providers are stored once. Each get call asks every provider for its value and then calls the
 * constructor through newInstance, so whether those values are shared depends on how each provider
 * scopes them.
 */
package in.fenmevan.nearbymerchant.trade.openapi.swipecard;

import android.content.Context;

import com.cyrabex.essential.reactive.ExecutorTransformer;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import in.fenmevan.nearbymerchant.trade.presenter.card.SwipingCardInteractorFactory;

import javax.inject.Provider;

@DaggerGenerated
public final class SwipeCardPresenter_Factory implements Factory<SwipeCardPresenter> {
  public final Provider<ExecutorTransformer> transformerProvider;

  public final Provider<Context> contextProvider;

  public final Provider<SwipingCardInteractorFactory> factoryProvider;

  public final Provider<SwipeCardModelMapper> mapperProvider;

  public SwipeCardPresenter_Factory(Provider<ExecutorTransformer> transformerProvider,
      Provider<Context> contextProvider, Provider<SwipingCardInteractorFactory> factoryProvider,
      Provider<SwipeCardModelMapper> mapperProvider) {
    this.transformerProvider = transformerProvider;
    this.contextProvider = contextProvider;
    this.factoryProvider = factoryProvider;
    this.mapperProvider = mapperProvider;
  }

  /**
   * Each call makes a new presenter. Because the constructor calls getSwipeCardImpl, the
   * interactor is chosen again for every presenter.
   */
  @Override
  public SwipeCardPresenter get() {
    return newInstance(transformerProvider.get(), contextProvider.get(), factoryProvider.get(), mapperProvider.get());
  }

  /**
   * Takes no shared instance: each call wraps the given providers in a new factory.
   */
  public static SwipeCardPresenter_Factory create(
      Provider<ExecutorTransformer> transformerProvider, Provider<Context> contextProvider,
      Provider<SwipingCardInteractorFactory> factoryProvider,
      Provider<SwipeCardModelMapper> mapperProvider) {
    return new SwipeCardPresenter_Factory(transformerProvider, contextProvider, factoryProvider, mapperProvider);
  }

  /**
   * Builds a presenter straight from values that are already resolved, without going through the
   * providers.
   */
  public static SwipeCardPresenter newInstance(ExecutorTransformer transformer, Context context,
      SwipingCardInteractorFactory swipingCardInteractorFactory,
      SwipeCardModelMapper modelMapper) {
    return new SwipeCardPresenter(transformer, context, swipingCardInteractorFactory, modelMapper);
  }
}
