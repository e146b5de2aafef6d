/*
 * Dagger factory for ShopTypeModelMapper. get and newInstance build a new mapper on every call,
 * while create returns a single shared factory held in InstanceHolder.
 */
package in.fenmevan.nearbymerchant.model;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
public final class ShopTypeModelMapper_Factory implements Factory<ShopTypeModelMapper> {
  @Override
  public ShopTypeModelMapper get() {
    return newInstance();
  }

  public static ShopTypeModelMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ShopTypeModelMapper newInstance() {
    return new ShopTypeModelMapper();
  }

  /**
   * The holder class is initialised on first access, giving one factory instance without explicit
   * locking.
   */
  public static final class InstanceHolder {
    public static final ShopTypeModelMapper_Factory INSTANCE = new ShopTypeModelMapper_Factory();
  }
}
