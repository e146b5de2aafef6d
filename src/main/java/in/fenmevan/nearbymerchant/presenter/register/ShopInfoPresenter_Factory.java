/*
 * Supplies ShopInfoPresenter instances through Dagger's Factory interface; each get reads a
 * Context from the stored provider and builds a new presenter through newInstance, while create
 * only wraps the provider.
 */
package in.fenmevan.nearbymerchant.presenter.register;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
public final class ShopInfoPresenter_Factory implements Factory<ShopInfoPresenter> {
  public final Provider<Context> contextProvider;

  public ShopInfoPresenter_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public ShopInfoPresenter get() {
    return newInstance(contextProvider.get());
  }

  public static ShopInfoPresenter_Factory create(Provider<Context> contextProvider) {
    return new ShopInfoPresenter_Factory(contextProvider);
  }

  public static ShopInfoPresenter newInstance(Context context) {
    return new ShopInfoPresenter(context);
  }
}
