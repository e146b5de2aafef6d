/*
 * Dagger factory that builds SearchTradePresenter from four providers. create wraps the providers;
 * get pulls one value from each provider on every call and passes them to newInstance, which calls
 * the constructor directly. Whether repeated get calls share dependencies depends on how each
 * provider is bound.
 */
package in.fenmevan.nearbymerchant.trade.presenter;

import android.content.Context;

import com.cyrabex.essential.reactive.ExecutorTransformer;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import in.fenmevan.nearbymerchant.data.repository.PayDataRepository;
import in.fenmevan.nearbymerchant.trade.model.TradeDetailModelMapper;

import javax.inject.Provider;

@DaggerGenerated
public final class SearchTradePresenter_Factory implements Factory<SearchTradePresenter> {
  public final Provider<Context> contextProvider;

  public final Provider<PayDataRepository> repositoryProvider;

  public final Provider<TradeDetailModelMapper> mapperProvider;

  public final Provider<ExecutorTransformer> transformerProvider;

  public SearchTradePresenter_Factory(Provider<Context> contextProvider,
      Provider<PayDataRepository> repositoryProvider,
      Provider<TradeDetailModelMapper> mapperProvider,
      Provider<ExecutorTransformer> transformerProvider) {
    this.contextProvider = contextProvider;
    this.repositoryProvider = repositoryProvider;
    this.mapperProvider = mapperProvider;
    this.transformerProvider = transformerProvider;
  }

  @Override
  public SearchTradePresenter get() {
    // Arguments go in constructor order: context, repository, mapper, transformer.
    return newInstance(
        contextProvider.get(),
        repositoryProvider.get(),
        mapperProvider.get(),
        transformerProvider.get());
  }

  public static SearchTradePresenter_Factory create(Provider<Context> contextProvider,
      Provider<PayDataRepository> repositoryProvider,
      Provider<TradeDetailModelMapper> mapperProvider,
      Provider<ExecutorTransformer> transformerProvider) {
    return new SearchTradePresenter_Factory(
        contextProvider, repositoryProvider, mapperProvider, transformerProvider);
  }

  public static SearchTradePresenter newInstance(Context context,
      PayDataRepository repository,
      TradeDetailModelMapper mapper,
      ExecutorTransformer transformer) {
    // Takes ready-made values, so the presenter can be built without any providers.
    return new SearchTradePresenter(context, repository, mapper, transformer);
  }
}
