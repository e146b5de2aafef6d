/*
 * Supplies ShopImageUploadPresenter instances through Dagger's Factory interface. get pulls a
 * Context from the stored provider on each call and passes it to newInstance, which calls the
 * injectable constructor, so every get returns a new presenter; create only wraps a provider.
 */
package in.fenmevan.nearbymerchant.presenter.register;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
public final class ShopImageUploadPresenter_Factory implements Factory<ShopImageUploadPresenter> {
  public final Provider<Context> contextProvider;

  public ShopImageUploadPresenter_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public ShopImageUploadPresenter get() {
    return newInstance(contextProvider.get());
  }

  public static ShopImageUploadPresenter_Factory create(Provider<Context> contextProvider) {
    return new ShopImageUploadPresenter_Factory(contextProvider);
  }

  public static ShopImageUploadPresenter newInstance(Context context) {
    return new ShopImageUploadPresenter(context);
  }
}
