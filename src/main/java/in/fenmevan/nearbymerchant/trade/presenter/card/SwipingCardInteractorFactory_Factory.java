/*
 * Dagger-generated provider that builds SwipingCardInteractorFactory from a repository provider
 * and an SpManager provider.
 */
package in.fenmevan.nearbymerchant.trade.presenter.card;

import com.cyrabex.essential.manager.SpManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import in.fenmevan.nearbymerchant.data.repository.PayDataRepository;

import javax.inject.Provider;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SwipingCardInteractorFactory_Factory implements Factory<SwipingCardInteractorFactory> {
  public final Provider<PayDataRepository> payDataRepositoryProvider;

  public final Provider<SpManager> spManagerProvider;

  public SwipingCardInteractorFactory_Factory(
      Provider<PayDataRepository> payDataRepositoryProvider,
      Provider<SpManager> spManagerProvider) {
    this.payDataRepositoryProvider = payDataRepositoryProvider;
    this.spManagerProvider = spManagerProvider;
  }

  @Override
  public SwipingCardInteractorFactory get() {
    // Each get() pulls both dependencies and constructs a new factory, so each result starts with
    // its own empty interactor cache.
    return newInstance(payDataRepositoryProvider.get(), spManagerProvider.get());
  }

  // Static entry point used instead of the constructor. It only wraps the two providers and
  // resolves nothing until get() is called.
  public static SwipingCardInteractorFactory_Factory create(
      Provider<PayDataRepository> payDataRepositoryProvider,
      Provider<SpManager> spManagerProvider) {
    return new SwipingCardInteractorFactory_Factory(payDataRepositoryProvider, spManagerProvider);
  }

  // Builds a factory directly from already resolved dependencies, skipping the providers; get()
  // routes through it.
  public static SwipingCardInteractorFactory newInstance(PayDataRepository payDataRepository,
      SpManager cacheManager) {
    return new SwipingCardInteractorFactory(payDataRepository, cacheManager);
  }
}
