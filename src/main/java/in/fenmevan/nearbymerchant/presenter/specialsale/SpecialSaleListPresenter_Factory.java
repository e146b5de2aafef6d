/*
 * Supplies SpecialSaleListPresenter instances to Dagger. Each get() reads the context, repository
 * and mapper providers and builds a new presenter through newInstance, which calls the constructor
 * directly. create only wraps the three providers. Nothing is cached, so every get() yields a
 * separate presenter with its own list state.
 */
package in.fenmevan.nearbymerchant.presenter.specialsale;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import in.fenmevan.nearbymerchant.data.repository.MemberNotifyRepo;
import in.fenmevan.nearbymerchant.model.specialsale.SpecialSaleModelMapper;

import javax.inject.Provider;

@DaggerGenerated
public final class SpecialSaleListPresenter_Factory implements Factory<SpecialSaleListPresenter> {
  private final Provider<Context> contextProvider;

  private final Provider<MemberNotifyRepo> repoProvider;

  private final Provider<SpecialSaleModelMapper> mapperProvider;

  public SpecialSaleListPresenter_Factory(Provider<Context> contextProvider,
      Provider<MemberNotifyRepo> repoProvider, Provider<SpecialSaleModelMapper> mapperProvider) {
    this.contextProvider = contextProvider;
    this.repoProvider = repoProvider;
    this.mapperProvider = mapperProvider;
  }

  @Override
  public SpecialSaleListPresenter get() {
    // Providers are read in constructor-argument order: context, repository, mapper.
    return newInstance(contextProvider.get(), repoProvider.get(), mapperProvider.get());
  }

  public static SpecialSaleListPresenter_Factory create(Provider<Context> contextProvider,
      Provider<MemberNotifyRepo> repoProvider, Provider<SpecialSaleModelMapper> mapperProvider) {
    return new SpecialSaleListPresenter_Factory(contextProvider, repoProvider, mapperProvider);
  }

  /**
   * Lets a caller build the presenter from concrete values without going through providers.
   */
  public static SpecialSaleListPresenter newInstance(Context context, MemberNotifyRepo repo,
      SpecialSaleModelMapper mapper) {
    return new SpecialSaleListPresenter(context, repo, mapper);
  }
}
