/*
 * Builds GoodsTypeChoosePresenter instances for Dagger from four providers: the repository, the
 * executor transformer, the type mapper and the context. Each get call asks every provider for a
 * value and passes the values to newInstance, which calls the constructor directly.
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
public final class GoodsTypeChoosePresenter_Factory implements Factory<GoodsTypeChoosePresenter> {
  public final Provider<GoodsManageDataRepo> repoProvider;

  public final Provider<ExecutorTransformer> transformerProvider;

  public final Provider<GoodsTypeMapper> mapperProvider;

  public final Provider<Context> contextProvider;

  public GoodsTypeChoosePresenter_Factory(Provider<GoodsManageDataRepo> repoProvider,
      Provider<ExecutorTransformer> transformerProvider,
      Provider<GoodsTypeMapper> mapperProvider, Provider<Context> contextProvider) {
    this.repoProvider = repoProvider;
    this.transformerProvider = transformerProvider;
    this.mapperProvider = mapperProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public GoodsTypeChoosePresenter get() {
    // Providers are read on every call, so each call yields a separate presenter. The argument
    // order must match the constructor's order: repo, transformer, mapper, context.
    return newInstance(repoProvider.get(), transformerProvider.get(), mapperProvider.get(), contextProvider.get());
  }

  /**
   * Static entry point that only wraps the given providers; nothing is resolved until get runs.
   */
  public static GoodsTypeChoosePresenter_Factory create(Provider<GoodsManageDataRepo> repoProvider,
      Provider<ExecutorTransformer> transformerProvider,
      Provider<GoodsTypeMapper> mapperProvider, Provider<Context> contextProvider) {
    return new GoodsTypeChoosePresenter_Factory(repoProvider, transformerProvider, mapperProvider, contextProvider);
  }

  public static GoodsTypeChoosePresenter newInstance(GoodsManageDataRepo repo,
      ExecutorTransformer transformer, GoodsTypeMapper mapper, Context context) {
    return new GoodsTypeChoosePresenter(repo, transformer, mapper, context);
  }
}
