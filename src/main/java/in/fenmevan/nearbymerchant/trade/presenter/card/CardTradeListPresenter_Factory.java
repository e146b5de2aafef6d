/*
 * Dagger-generated provider of CardTradeListPresenter. It holds one Provider per constructor
 * argument, and on each get it pulls a value from every provider and builds a presenter through
 * newInstance.
 */
package in.fenmevan.nearbymerchant.trade.presenter.card;

import android.content.Context;

import com.cyrabex.essential.manager.SpManager;
import com.cyrabex.essential.reactive.ExecutorTransformer;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import in.fenmevan.nearbymerchant.trade.model.TradeListModelMapper;

import javax.inject.Provider;

@DaggerGenerated
public final class CardTradeListPresenter_Factory implements Factory<CardTradeListPresenter> {
  /**
   * Each provider is queried on every get call, so any reuse of the presenter's dependencies is
   * decided by these providers, not by this class.
   */
  public final Provider<Context> contextProvider;

  public final Provider<SwipingCardInteractorFactory> interactorFactoryProvider;

  public final Provider<TradeListModelMapper> modelMapperProvider;

  public final Provider<SpManager> spManagerProvider;

  public final Provider<ExecutorTransformer> executorTransformerProvider;

  public CardTradeListPresenter_Factory(Provider<Context> contextProvider,
      Provider<SwipingCardInteractorFactory> interactorFactoryProvider,
      Provider<TradeListModelMapper> modelMapperProvider, Provider<SpManager> spManagerProvider,
      Provider<ExecutorTransformer> executorTransformerProvider) {
    this.contextProvider = contextProvider;
    this.interactorFactoryProvider = interactorFactoryProvider;
    this.modelMapperProvider = modelMapperProvider;
    this.spManagerProvider = spManagerProvider;
    this.executorTransformerProvider = executorTransformerProvider;
  }

  /**
   * Returns a new presenter on each call; this class caches no instance.
   */
  @Override
  public CardTradeListPresenter get() {
    return newInstance(contextProvider.get(), 
        interactorFactoryProvider.get(), 
        modelMapperProvider.get(), 
        spManagerProvider.get(), 
        executorTransformerProvider.get());
  }

  /**
   * Static entry point for wiring the factory; it only wraps the five providers given.
   */
  public static CardTradeListPresenter_Factory create(Provider<Context> contextProvider,
      Provider<SwipingCardInteractorFactory> interactorFactoryProvider,
      Provider<TradeListModelMapper> modelMapperProvider, Provider<SpManager> spManagerProvider,
      Provider<ExecutorTransformer> executorTransformerProvider) {
    return new CardTradeListPresenter_Factory(contextProvider, interactorFactoryProvider, modelMapperProvider, spManagerProvider, executorTransformerProvider);
  }

  /**
   * Builds a presenter straight from ready values, bypassing the providers, with arguments in the
   * constructor's order.
   */
  public static CardTradeListPresenter newInstance(Context context,
      SwipingCardInteractorFactory interactorFactory, TradeListModelMapper modelMapper,
      SpManager spManager, ExecutorTransformer executorTransformer) {
    return new CardTradeListPresenter(context, interactorFactory, modelMapper, spManager, executorTransformer);
  }
}
