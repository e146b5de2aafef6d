/*
 * Dagger factory for ContactUsPresenter. get() takes one value from each provider and calls
 * newInstance. create builds the factory from providers, and newInstance calls the constructor
 * directly with plain values.
 */
package in.fenmevan.nearbymerchant.presenter;

import android.content.Context;

import com.cyrabex.essential.reactive.ExecutorTransformer;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import in.fenmevan.nearbymerchant.data.repository.UserDataRepository;

import javax.inject.Provider;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ContactUsPresenter_Factory implements Factory<ContactUsPresenter> {
  public final Provider<Context> contextProvider;

  public final Provider<UserDataRepository> repositoryProvider;

  public final Provider<ExecutorTransformer> transformerProvider;

  public ContactUsPresenter_Factory(Provider<Context> contextProvider,
      Provider<UserDataRepository> repositoryProvider,
      Provider<ExecutorTransformer> transformerProvider) {
    this.contextProvider = contextProvider;
    this.repositoryProvider = repositoryProvider;
    this.transformerProvider = transformerProvider;
  }

  // Providers are read on each call. Arguments go in this constructor's order (context,
  // repository, transformer), which differs from CascadeChoosePresenter's.
  @Override
  public ContactUsPresenter get() {
    return newInstance(contextProvider.get(), repositoryProvider.get(), transformerProvider.get());
  }

  public static ContactUsPresenter_Factory create(Provider<Context> contextProvider,
      Provider<UserDataRepository> repositoryProvider,
      Provider<ExecutorTransformer> transformerProvider) {
    return new ContactUsPresenter_Factory(contextProvider, repositoryProvider, transformerProvider);
  }

  public static ContactUsPresenter newInstance(Context context, UserDataRepository repository,
      ExecutorTransformer transformer) {
    return new ContactUsPresenter(context, repository, transformer);
  }
}
