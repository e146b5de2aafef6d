/*
 * Dagger factory for GoodsEditPresenter: it keeps a ManageRepository provider and a Context
 * provider, and get reads both and hands them to newInstance, which calls the injected
 * constructor, so every get call yields a new presenter. create wraps a pair of providers in a
 * factory, and newInstance builds a presenter directly from plain values.
 */
package in.fenmevan.nearbymerchant.presenter;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import in.fenmevan.nearbymerchant.data.repository.ManageRepository;

import javax.inject.Provider;

@DaggerGenerated
public final class GoodsEditPresenter_Factory implements Factory<GoodsEditPresenter> {
  public final Provider<ManageRepository> repositoryProvider;
  public final Provider<Context> contextProvider;

  public GoodsEditPresenter_Factory(Provider<ManageRepository> repositoryProvider, Provider<Context> contextProvider) {
    this.repositoryProvider = repositoryProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public GoodsEditPresenter get() {
    return newInstance(repositoryProvider.get(), contextProvider.get());
  }

  public static GoodsEditPresenter_Factory create(Provider<ManageRepository> repositoryProvider, Provider<Context> contextProvider) {
    return new GoodsEditPresenter_Factory(repositoryProvider, contextProvider);
  }

  public static GoodsEditPresenter newInstance(ManageRepository repository, Context context) {
    return new GoodsEditPresenter(repository, context);
  }
}
