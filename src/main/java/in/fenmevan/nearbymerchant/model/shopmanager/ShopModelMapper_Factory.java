/*
 * Dagger factory for a ShopModelMapper that needs no dependencies. create() returns one shared
 * factory held in the InstanceHolder nested class, which the JVM initializes on first access.
 * get() and newInstance() build a new mapper on each call.
 */
package in.fenmevan.nearbymerchant.model.shopmanager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
public final class ShopModelMapper_Factory implements Factory<ShopModelMapper> {
  @Override
  public ShopModelMapper get() {
    return newInstance();
  }

  public static ShopModelMapper_Factory create() {
    return InstanceHolder.getInstance();
  }

  public static ShopModelMapper newInstance() {
    return new ShopModelMapper();
  }

  public static final class InstanceHolder {
    public static final ShopModelMapper_Factory INSTANCE = new ShopModelMapper_Factory();

    public static ShopModelMapper_Factory getInstance() {
      return INSTANCE;
    }
  }
}
