/*
 * Creates `CardTradeDetailPresenter` instances for injection. It holds one provider for each
 * constructor argument; `get` pulls a value from each provider and passes them to `newInstance`.
 * `create` is a static shortcut for the constructor. `newInstance` calls the presenter constructor
 * directly, which resolves the interactor from the factory at that moment.
 */
package in.fenmevan.nearbymerchant.trade.presenter.card;

import android.content.Context;

import com.cyrabex.essential.reactive.ExecutorTransformer;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
public final class CardTradeDetailPresenter_Factory implements Factory<CardTradeDetailPresenter> {
  public final Provider<Context> contextProvider;

  public final Provider<SwipingCardInteractorFactory> swipingCardInteractorFactoryProvider;

  public final Provider<ExecutorTransformer> executorTransformerProvider;

  public CardTradeDetailPresenter_Factory(
      Provider<Context> contextProvider,
      Provider<SwipingCardInteractorFactory> swipingCardInteractorFactoryProvider,
      Provider<ExecutorTransformer> executorTransformerProvider) {
    this.contextProvider = contextProvider;
    this.swipingCardInteractorFactoryProvider = swipingCardInteractorFactoryProvider;
    this.executorTransformerProvider = executorTransformerProvider;
  }

  @Override
  public CardTradeDetailPresenter get() {
    // Arguments are fetched in the presenter constructor's parameter order: context, interactor
    // factory, executor transformer. Each provider is queried again on every `get` call.
    return newInstance(
        contextProvider.get(),
        swipingCardInteractorFactoryProvider.get(),
        executorTransformerProvider.get());
  }

  public static CardTradeDetailPresenter_Factory create(
      Provider<Context> contextProvider,
      Provider<SwipingCardInteractorFactory> swipingCardInteractorFactoryProvider,
      Provider<ExecutorTransformer> executorTransformerProvider) {
    return new CardTradeDetailPresenter_Factory(
        contextProvider, swipingCardInteractorFactoryProvider, executorTransformerProvider);
  }

  /**
   * Usable without providers when the caller already holds the three dependencies.
   */
  public static CardTradeDetailPresenter newInstance(
      Context context,
      SwipingCardInteractorFactory swipingCardInteractorFactory,
      ExecutorTransformer executorTransformer) {
    return new CardTradeDetailPresenter(context, swipingCardInteractorFactory, executorTransformer);
  }
}
