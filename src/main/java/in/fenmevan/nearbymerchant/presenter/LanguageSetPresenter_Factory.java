/*
 * Dagger factory for LanguageSetPresenter. get draws an SpManager and a Context from the stored
 * providers on each call and passes them to newInstance, which runs the constructor, so every get
 * builds a new presenter. create is the static way to build the factory from the two providers.
 */
package in.fenmevan.nearbymerchant.presenter;

import android.content.Context;

import com.cyrabex.essential.manager.SpManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
public final class LanguageSetPresenter_Factory implements Factory<LanguageSetPresenter> {
  public final Provider<SpManager> spManagerProvider;

  public final Provider<Context> contextProvider;

  public LanguageSetPresenter_Factory(
      Provider<SpManager> spManagerProvider, Provider<Context> contextProvider) {
    this.spManagerProvider = spManagerProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public LanguageSetPresenter get() {
    return newInstance(spManagerProvider.get(), contextProvider.get());
  }

  public static LanguageSetPresenter_Factory create(
      Provider<SpManager> spManagerProvider, Provider<Context> contextProvider) {
    return new LanguageSetPresenter_Factory(spManagerProvider, contextProvider);
  }

  /** Proxies {@link LanguageSetPresenter#LanguageSetPresenter(SpManager, Context)}. */
  public static LanguageSetPresenter newInstance(SpManager spManager, Context context) {
    return new LanguageSetPresenter(spManager, context);
  }
}
