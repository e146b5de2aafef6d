/*
 * Dagger-generated factory for HeadBanksPresenter. get builds a new presenter on each call from
 * the current repository and context provider values, create wraps two providers into a factory,
 * and newInstance builds a presenter directly from given values.
 */
package in.fenmevan.nearbymerchant.presenter;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import in.fenmevan.nearbymerchant.data.repository.UserDataRepository;

import javax.inject.Provider;

@DaggerGenerated
public final class HeadBanksPresenter_Factory implements Factory<HeadBanksPresenter> {
  private final Provider<UserDataRepository> repositoryProvider;

  private final Provider<Context> contextProvider;

  public HeadBanksPresenter_Factory(
      Provider<UserDataRepository> repositoryProvider, Provider<Context> contextProvider) {
    this.repositoryProvider = repositoryProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public HeadBanksPresenter get() {
    // Both providers are read on each call, so every presenter gets the values they return at that
    // moment.
    return new HeadBanksPresenter(repositoryProvider.get(), contextProvider.get());
  }

  public static HeadBanksPresenter_Factory create(
      Provider<UserDataRepository> repositoryProvider, Provider<Context> contextProvider) {
    return new HeadBanksPresenter_Factory(repositoryProvider, contextProvider);
  }

  public static HeadBanksPresenter newInstance(
      UserDataRepository repository, Context context) {
    return new HeadBanksPresenter(repository, context);
  }
}
