/*
 * Dagger Factory for CryptoPayResultPresenter that holds one provider for each of its five
 * constructor dependencies. get pulls a value from every provider on each call and passes them
 * through newInstance to the @Inject constructor. create only stores the providers and does no
 * other work. The presenter it returns still needs setView and init before use, and its printCount
 * starts at zero.
 */
package in.fenmevan.nearbymerchant.trade.presenter.crypto;

import android.content.Context;

import com.cyrabex.essential.reactive.ExecutorTransformer;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import in.fenmevan.nearbymerchant.data.cache.UserCache;
import in.fenmevan.nearbymerchant.data.repository.UserDataRepository;

import javax.inject.Provider;

@DaggerGenerated
public final class CryptoPayResultPresenter_Factory
    implements Factory<CryptoPayResultPresenter> {
  /**
   * These providers are kept rather than resolved values, so each get call resolves the context,
   * cache, repository, transformer and print helper afresh.
   */
  public final Provider<Context> contextProvider;

  public final Provider<UserCache> userCacheProvider;

  public final Provider<UserDataRepository> userRepositoryProvider;

  public final Provider<ExecutorTransformer> transformerProvider;

  /**
   * The print helper is injected here as a dependency and is not built by the presenter itself.
   */
  public final Provider<CryptoPrintHelper> printHelperProvider;

  public CryptoPayResultPresenter_Factory(Provider<Context> contextProvider,
      Provider<UserCache> userCacheProvider, Provider<UserDataRepository> userRepositoryProvider,
      Provider<ExecutorTransformer> transformerProvider,
      Provider<CryptoPrintHelper> printHelperProvider) {
    this.contextProvider = contextProvider;
    this.userCacheProvider = userCacheProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.transformerProvider = transformerProvider;
    this.printHelperProvider = printHelperProvider;
  }

  @Override
  public CryptoPayResultPresenter get() {
    // The provider order here must follow the constructor signature: context, user cache, user
    // repository, transformer, print helper. Swapping two providers of different types would fail
    // at compile time.
    return newInstance(contextProvider.get(), userCacheProvider.get(), userRepositoryProvider.get(), transformerProvider.get(), printHelperProvider.get());
  }

  public static CryptoPayResultPresenter_Factory create(Provider<Context> contextProvider,
      Provider<UserCache> userCacheProvider, Provider<UserDataRepository> userRepositoryProvider,
      Provider<ExecutorTransformer> transformerProvider,
      Provider<CryptoPrintHelper> printHelperProvider) {
    return new CryptoPayResultPresenter_Factory(contextProvider, userCacheProvider, userRepositoryProvider, transformerProvider, printHelperProvider);
  }

  public static CryptoPayResultPresenter newInstance(Context context, UserCache userCache,
      UserDataRepository userRepository, ExecutorTransformer executorTransformer,
      CryptoPrintHelper printHelper) {
    // The static path lets callers build the presenter with explicit values and no providers,
    // using the same argument order as get.
    return new CryptoPayResultPresenter(context, userCache, userRepository, executorTransformer, printHelper);
  }
}
