/*
 * Dagger injector that fills the merchantEnvironment field of a MainProcessInitialization
 * instance. injectMembers asks the provider for a value on each call and passes it to the static
 * setter, which writes the public field directly; the provider decides whether the same object
 * comes back each time.
 */
package in.fenmevan.nearbymerchant.app;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class MainProcessInitialization_MembersInjector implements MembersInjector<MainProcessInitialization> {
  // Supplied once at construction and queried again on every injectMembers call.
  public final Provider<MerchantEnvironment> merchantEnvironmentProvider;

  public MainProcessInitialization_MembersInjector(
      Provider<MerchantEnvironment> merchantEnvironmentProvider) {
    this.merchantEnvironmentProvider = merchantEnvironmentProvider;
  }

  public static MembersInjector<MainProcessInitialization> create(
      Provider<MerchantEnvironment> merchantEnvironmentProvider) {
    return new MainProcessInitialization_MembersInjector(merchantEnvironmentProvider);
  }

  @Override
  public void injectMembers(MainProcessInitialization instance) {
    injectMerchantEnvironment(instance, merchantEnvironmentProvider.get());
  }

  @InjectedFieldSignature("in.fenmevan.nearbymerchant.app.MainProcessInitialization.merchantEnvironment")
  public static void injectMerchantEnvironment(MainProcessInitialization instance,
      MerchantEnvironment merchantEnvironment) {
    instance.merchantEnvironment = merchantEnvironment;
  }
}
