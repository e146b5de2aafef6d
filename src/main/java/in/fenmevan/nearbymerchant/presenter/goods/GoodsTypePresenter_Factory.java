/*
 * Supplies GoodsTypePresenter instances to Dagger from providers for the context, the repository,
 * the type mapper and the executor transformer. get resolves all four providers on each call and
 * hands the values to newInstance, which invokes the injected constructor.
 */
package in.fenmevan.nearbymerchant.presenter.goods;

import android.content.Context;

import com.cyrabex.essential.reactive.ExecutorTransformer;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import in.fenmevan.nearbymerchant.data.repository.GoodsManageDataRepo;
import in.fenmevan.nearbymerchant.model.goods.GoodsTypeMapper;

import javax.inject.Provider;

@DaggerGenerated
public final class GoodsTypePresenter_Factory implements Factory<GoodsTypePresenter> {
  public final Provider<Context> contextProvider;

  public final Provider<GoodsManageDataRepo> repoProvider;

  public final Provider<GoodsTypeMapper> mapperProvider;

  public final Provider<ExecutorTransformer> transformerProvider;

  public GoodsTypePresenter_Factory(Provider<Context> contextProvider,
      Provider<GoodsManageDataRepo> repoProvider, Provider<GoodsTypeMapper> mapperProvider,
      Provider<ExecutorTransformer> transformerProvider) {
    this.contextProvider = contextProvider;
    this.repoProvider = repoProvider;
    this.mapperProvider = mapperProvider;
    this.transformerProvider = transformerProvider;
  }

  @Override
  public GoodsTypePresenter get() {
    // Each call resolves fresh provider values and builds a separate presenter. The arguments
    // follow the constructor's order: context, repo, mapper, transformer.
    return newInstance(contextProvider.get(), repoProvider.get(), mapperProvider.get(), transformerProvider.get());
  }

  /**
   * Only stores the providers; no dependency is requested until get runs.
   */
  public static GoodsTypePresenter_Factory create(Provider<Context> contextProvider,
      Provider<GoodsManageDataRepo> repoProvider, Provider<GoodsTypeMapper> mapperProvider,
      Provider<ExecutorTransformer> transformerProvider) {
    return new GoodsTypePresenter_Factory(contextProvider, repoProvider, mapperProvider, transformerProvider);
  }

  /**
   * Builds a presenter directly from dependencies that are already resolved, without going through
   * the providers.
   */
  public static GoodsTypePresenter newInstance(Context context, GoodsManageDataRepo repo,
      GoodsTypeMapper mapper, ExecutorTransformer transformer) {
    return new GoodsTypePresenter(context, repo, mapper, transformer);
  }
}
