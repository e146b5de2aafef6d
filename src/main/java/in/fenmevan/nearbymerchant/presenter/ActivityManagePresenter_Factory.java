/*
 * Dagger factory that builds ActivityManagePresenter from a ManageRepository provider and a
 * Context provider. get asks both providers on every call and hands the results to newInstance, so
 * each call returns a new presenter. create only wraps the two providers, and newInstance calls
 * the constructor directly for callers that already hold the dependencies.
 */
package in.fenmevan.nearbymerchant.presenter;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import in.fenmevan.nearbymerchant.data.repository.ManageRepository;

import javax.inject.Provider;

@DaggerGenerated
public final class ActivityManagePresenter_Factory implements Factory<ActivityManagePresenter> {
  public final Provider<ManageRepository> repositoryProvider;
  public final Provider<Context> contextProvider;

  public ActivityManagePresenter_Factory(
      Provider<ManageRepository> repositoryProvider, Provider<Context> contextProvider) {
    this.repositoryProvider = repositoryProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public ActivityManagePresenter get() {
    // Each call asks both providers again; this factory caches nothing.
    return newInstance(repositoryProvider.get(), contextProvider.get());
  }

  public static ActivityManagePresenter_Factory create(
      Provider<ManageRepository> repositoryProvider, Provider<Context> contextProvider) {
    return new ActivityManagePresenter_Factory(repositoryProvider, contextProvider);
  }

  public static ActivityManagePresenter newInstance(
      ManageRepository manageRepository, Context context) {
    return new ActivityManagePresenter(manageRepository, context);
  }
}
