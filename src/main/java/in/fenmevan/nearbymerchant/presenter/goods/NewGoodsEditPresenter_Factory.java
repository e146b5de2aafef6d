/*
 * Dagger Factory that builds NewGoodsEditPresenter from four providers. get() pulls one value from
 * each provider and hands them to newInstance, which calls the constructor in the order context,
 * mapper, repository, transformer. No instance is cached here, so each get() call yields a new
 * presenter.
 */
package in.fenmevan.nearbymerchant.presenter.goods;

import android.content.Context;

import com.cyrabex.essential.reactive.ExecutorTransformer;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import in.fenmevan.nearbymerchant.data.repository.GoodsManageDataRepo;
import in.fenmevan.nearbymerchant.model.goods.NewGoodsMapper;

import javax.inject.Provider;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class NewGoodsEditPresenter_Factory implements Factory<NewGoodsEditPresenter> {
  public final Provider<Context> contextProvider;

  public final Provider<NewGoodsMapper> mapperProvider;

  public final Provider<GoodsManageDataRepo> repoProvider;

  public final Provider<ExecutorTransformer> transformerProvider;

  public NewGoodsEditPresenter_Factory(Provider<Context> contextProvider,
      Provider<NewGoodsMapper> mapperProvider, Provider<GoodsManageDataRepo> repoProvider,
      Provider<ExecutorTransformer> transformerProvider) {
    this.contextProvider = contextProvider;
    this.mapperProvider = mapperProvider;
    this.repoProvider = repoProvider;
    this.transformerProvider = transformerProvider;
  }

  // Every call asks each provider again, so any sharing of the collaborators comes from the
  // providers themselves, not from this factory.
  @Override
  public NewGoodsEditPresenter get() {
    return newInstance(contextProvider.get(), mapperProvider.get(), repoProvider.get(), transformerProvider.get());
  }

  // Static entry point that only wraps the providers; nothing is resolved until get() is called.
  public static NewGoodsEditPresenter_Factory create(Provider<Context> contextProvider,
      Provider<NewGoodsMapper> mapperProvider, Provider<GoodsManageDataRepo> repoProvider,
      Provider<ExecutorTransformer> transformerProvider) {
    return new NewGoodsEditPresenter_Factory(contextProvider, mapperProvider, repoProvider, transformerProvider);
  }

  // Builds the presenter straight from ready values without going through providers; get()
  // delegates here, so both paths construct it the same way.
  public static NewGoodsEditPresenter newInstance(Context context, NewGoodsMapper mapper,
      GoodsManageDataRepo repo, ExecutorTransformer transformer) {
    return new NewGoodsEditPresenter(context, mapper, repo, transformer);
  }
}
