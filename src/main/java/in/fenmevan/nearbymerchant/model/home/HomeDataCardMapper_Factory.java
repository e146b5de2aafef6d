/*
 * Dagger factory for HomeDataCardMapper, which needs no dependencies. A single shared factory
 * object is used, and get builds a new mapper each time.
 */
package in.fenmevan.nearbymerchant.model.home;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
public final class HomeDataCardMapper_Factory implements Factory<HomeDataCardMapper> {
  @Override
  public HomeDataCardMapper get() {
    return newInstance();
  }

  /**
   * Hands back the one shared instance from InstanceHolder instead of creating a new factory.
   */
  public static HomeDataCardMapper_Factory create() {
    return InstanceHolder.instance();
  }

  public static HomeDataCardMapper newInstance() {
    return new HomeDataCardMapper();
  }

  public static final class InstanceHolder {
    public static final HomeDataCardMapper_Factory INSTANCE = new HomeDataCardMapper_Factory();

    public static HomeDataCardMapper_Factory instance() {
      return INSTANCE;
    }
  }
}
