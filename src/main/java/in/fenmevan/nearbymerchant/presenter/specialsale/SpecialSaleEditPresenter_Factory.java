/*
 * Supplies SpecialSaleEditPresenter instances to Dagger. create stores one provider per
 * constructor argument. Each get() call asks every provider for a value and builds a new presenter
 * through newInstance, which calls the injected constructor directly. No presenter is cached here,
 * so any sharing of instances depends on how the bindings behind the providers are scoped.
 */
package in.fenmevan.nearbymerchant.presenter.specialsale;

import android.content.Context;

import com.cyrabex.essential.reactive.ExecutorTransformer;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import in.fenmevan.nearbymerchant.data.repository.MemberNotifyRepo;
import in.fenmevan.nearbymerchant.model.specialsale.SpecialSaleModelMapper;

import javax.inject.Provider;

@DaggerGenerated
public final class SpecialSaleEditPresenter_Factory implements Factory<SpecialSaleEditPresenter> {
  private final Provider<Context> contextProvider;

  private final Provider<MemberNotifyRepo> repoProvider;

  private final Provider<ExecutorTransformer> transformerProvider;

  private final Provider<SpecialSaleModelMapper> mapperProvider;

  public SpecialSaleEditPresenter_Factory(Provider<Context> contextProvider,
      Provider<MemberNotifyRepo> repoProvider, Provider<ExecutorTransformer> transformerProvider,
      Provider<SpecialSaleModelMapper> mapperProvider) {
    this.contextProvider = contextProvider;
    this.repoProvider = repoProvider;
    this.transformerProvider = transformerProvider;
    this.mapperProvider = mapperProvider;
  }

  @Override
  public SpecialSaleEditPresenter get() {
    // Providers are read in constructor-argument order: context, repository, transformer, mapper.
    return newInstance(contextProvider.get(), repoProvider.get(), transformerProvider.get(), mapperProvider.get());
  }

  public static SpecialSaleEditPresenter_Factory create(Provider<Context> contextProvider,
      Provider<MemberNotifyRepo> repoProvider, Provider<ExecutorTransformer> transformerProvider,
      Provider<SpecialSaleModelMapper> mapperProvider) {
    return new SpecialSaleEditPresenter_Factory(contextProvider, repoProvider, transformerProvider, mapperProvider);
  }

  /**
   * Lets a caller build the presenter from concrete values without going through providers.
   */
  public static SpecialSaleEditPresenter newInstance(Context context, MemberNotifyRepo repo,
      ExecutorTransformer executorTransformer, SpecialSaleModelMapper mapper) {
    return new SpecialSaleEditPresenter(context, repo, executorTransformer, mapper);
  }
}
