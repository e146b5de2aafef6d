/*
 * Dagger factory that builds GoodsPresenter from five providers, one per constructor argument and
 * in the same order. get asks every provider for a value and passes the values to newInstance, so
 * each call creates a new presenter. create and newInstance are static entry points for building
 * the factory and the presenter.
 */
package in.fenmevan.nearbymerchant.presenter.goods;

import android.content.Context;

import com.cyrabex.essential.reactive.ExecutorTransformer;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import in.fenmevan.nearbymerchant.data.repository.GoodsManageDataRepo;
import in.fenmevan.nearbymerchant.model.goods.GoodsTypeMapper;
import in.fenmevan.nearbymerchant.model.goods.NewGoodsMapper;

import javax.inject.Provider;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class GoodsPresenter_Factory implements Factory<GoodsPresenter> {
  public final Provider<Context> contextProvider;

  public final Provider<GoodsManageDataRepo> repoProvider;

  public final Provider<ExecutorTransformer> transformerProvider;

  public final Provider<GoodsTypeMapper> typeMapperProvider;

  public final Provider<NewGoodsMapper> goodsMapperProvider;

  public GoodsPresenter_Factory(Provider<Context> contextProvider,
      Provider<GoodsManageDataRepo> repoProvider,
      Provider<ExecutorTransformer> transformerProvider,
      Provider<GoodsTypeMapper> typeMapperProvider,
      Provider<NewGoodsMapper> goodsMapperProvider) {
    this.contextProvider = contextProvider;
    this.repoProvider = repoProvider;
    this.transformerProvider = transformerProvider;
    this.typeMapperProvider = typeMapperProvider;
    this.goodsMapperProvider = goodsMapperProvider;
  }

  // The providers are read on every call, so each presenter returned receives whatever they supply
  // at that moment.
  @Override
  public GoodsPresenter get() {
    return newInstance(contextProvider.get(), repoProvider.get(), transformerProvider.get(), typeMapperProvider.get(), goodsMapperProvider.get());
  }

  public static GoodsPresenter_Factory create(Provider<Context> contextProvider,
      Provider<GoodsManageDataRepo> repoProvider,
      Provider<ExecutorTransformer> transformerProvider,
      Provider<GoodsTypeMapper> typeMapperProvider,
      Provider<NewGoodsMapper> goodsMapperProvider) {
    return new GoodsPresenter_Factory(contextProvider, repoProvider, transformerProvider, typeMapperProvider, goodsMapperProvider);
  }

  // Calls the injected constructor directly, with the arguments in constructor order.
  public static GoodsPresenter newInstance(Context context, GoodsManageDataRepo dataRepo,
      ExecutorTransformer executorTransformer, GoodsTypeMapper typeMapper,
      NewGoodsMapper goodsMapper) {
    return new GoodsPresenter(context, dataRepo, executorTransformer, typeMapper, goodsMapper);
  }
}
