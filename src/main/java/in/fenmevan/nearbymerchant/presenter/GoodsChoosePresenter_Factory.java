/*
 * Dagger factory for GoodsChoosePresenter: it keeps a ManageRepository provider and a Context
 * provider, and get reads both and passes them to newInstance, which calls the injected
 * constructor, so each get call returns a new presenter. create wraps a pair of providers in a
 * factory, and newInstance builds a presenter directly from plain values.
 */
package in.fenmevan.nearbymerchant.presenter;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import in.fenmevan.nearbymerchant.data.repository.ManageRepository;

import javax.inject.Provider;

@DaggerGenerated
public final class GoodsChoosePresenter_Factory implements Factory<GoodsChoosePresenter> {
  public final Provider<ManageRepository> repositoryProvider;
  public final Provider<Context> contextProvider;

  public GoodsChoosePresenter_Factory(Provider<ManageRepository> repositoryProvider, Provider<Context> contextProvider) {
    this.repositoryProvider = repositoryProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public GoodsChoosePresenter get() {
    return newInstance(repositoryProvider.get(), contextProvider.get());
  }

  public static GoodsChoosePresenter_Factory create(Provider<ManageRepository> repositoryProvider, Provider<Context> contextProvider) {
    return new GoodsChoosePresenter_Factory(repositoryProvider, contextProvider);
  }

  public static GoodsChoosePresenter newInstance(ManageRepository repository, Context context) {
    return new GoodsChoosePresenter(repository, context);
  }
}
