/*
 * Dagger factory for IdCardImageUploadPresenter: each get() asks the provider for a Context and
 * builds a new presenter, so this factory caches nothing. create wraps a provider, and newInstance
 * builds a presenter from a ready Context without any provider.
 */
package in.fenmevan.nearbymerchant.presenter.register;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
public final class IdCardImageUploadPresenter_Factory implements Factory<IdCardImageUploadPresenter> {
  public final Provider<Context> contextProvider;

  public IdCardImageUploadPresenter_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public IdCardImageUploadPresenter get() {
    return newInstance(contextProvider.get());  }

  public static IdCardImageUploadPresenter_Factory create(Provider<Context> contextProvider) {
    return new IdCardImageUploadPresenter_Factory(contextProvider);
  }

  public static IdCardImageUploadPresenter newInstance(Context context) {
    return new IdCardImageUploadPresenter(context);
  }
}
