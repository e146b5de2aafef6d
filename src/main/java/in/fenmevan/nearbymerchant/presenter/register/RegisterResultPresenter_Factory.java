/*
 * Dagger factory for RegisterResultPresenter: each get() takes a Context from the provider and
 * builds a new presenter, so nothing is cached. create wraps the provider, and newInstance builds
 * a presenter straight from a Context.
 */
package in.fenmevan.nearbymerchant.presenter.register;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
public final class RegisterResultPresenter_Factory implements Factory<RegisterResultPresenter> {
  public final Provider<Context> contextProvider;

  public RegisterResultPresenter_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public RegisterResultPresenter get() {
    return newInstance(contextProvider.get());  }

  public static RegisterResultPresenter_Factory create(Provider<Context> contextProvider) {
    return new RegisterResultPresenter_Factory(contextProvider);
  }

  public static RegisterResultPresenter newInstance(Context context) {
    return new RegisterResultPresenter(context);
  }
}
