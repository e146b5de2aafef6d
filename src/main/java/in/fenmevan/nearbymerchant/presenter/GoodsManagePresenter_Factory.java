/*
 * Dagger-generated factory for GoodsManagePresenter. get builds a new presenter on each call from
 * the current values of the repository and context providers, create wraps two providers into a
 * factory, and newInstance builds a presenter directly from given values.
 */
package in.fenmevan.nearbymerchant.presenter;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import in.fenmevan.nearbymerchant.data.repository.ManageRepository;

import javax.inject.Provider;

@DaggerGenerated
public final class GoodsManagePresenter_Factory implements Factory<GoodsManagePresenter> {
  private final Provider<ManageRepository> repositoryProvider;

  private final Provider<Context> contextProvider;

  public GoodsManagePresenter_Factory(
      Provider<ManageRepository> repositoryProvider, Provider<Context> contextProvider) {
    this.repositoryProvider = repositoryProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public GoodsManagePresenter get() {
    // Providers are read on every call, so each presenter gets whatever they return at that
    // moment.
    return new GoodsManagePresenter(repositoryProvider.get(), contextProvider.get());
  }

  public static GoodsManagePresenter_Factory create(
      Provider<ManageRepository> repositoryProvider, Provider<Context> contextProvider) {
    return new GoodsManagePresenter_Factory(repositoryProvider, contextProvider);
  }

  public static GoodsManagePresenter newInstance(
      ManageRepository repository, Context context) {
    return new GoodsManagePresenter(repository, context);
  }
}
