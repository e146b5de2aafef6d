/*
 * Dagger factory that builds ActivityEditPresenter from a ManageRepository provider and a Context
 * provider. get asks both providers on every call and passes the results to newInstance, so each
 * call returns a new presenter. create only wraps the two providers, and newInstance calls the
 * constructor directly for callers that already hold the dependencies.
 */
package in.fenmevan.nearbymerchant.presenter;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import in.fenmevan.nearbymerchant.data.repository.ManageRepository;

import javax.inject.Provider;

@DaggerGenerated
public final class ActivityEditPresenter_Factory implements Factory<ActivityEditPresenter> {
  public final Provider<ManageRepository> repositoryProvider;
  public final Provider<Context> contextProvider;

  public ActivityEditPresenter_Factory(
      Provider<ManageRepository> repositoryProvider, Provider<Context> contextProvider) {
    this.repositoryProvider = repositoryProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public ActivityEditPresenter get() {
    // Each call asks both providers again; this factory keeps no instance.
    return newInstance(repositoryProvider.get(), contextProvider.get());
  }

  public static ActivityEditPresenter_Factory create(
      Provider<ManageRepository> repositoryProvider, Provider<Context> contextProvider) {
    return new ActivityEditPresenter_Factory(repositoryProvider, contextProvider);
  }

  public static ActivityEditPresenter newInstance(
      ManageRepository manageRepository, Context context) {
    return new ActivityEditPresenter(manageRepository, context);
  }
}
