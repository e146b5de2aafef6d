/*
 * Supplies SwipeCardModelMapper to Dagger. Both get and newInstance build a new mapper with its
 * no-argument constructor, while create returns the single factory held in InstanceHolder.
 */
package in.fenmevan.nearbymerchant.trade.openapi.swipecard;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
public final class SwipeCardModelMapper_Factory implements Factory<SwipeCardModelMapper> {
  @Override
  public SwipeCardModelMapper get() {
    return newInstance();
  }

  public static SwipeCardModelMapper_Factory create() {
    return InstanceHolder.getInstance();
  }

  public static SwipeCardModelMapper newInstance() {
    return new SwipeCardModelMapper();
  }

  /**
   * The nested holder class creates INSTANCE only on first access, which gives lazy initialization
   * without explicit locking.
   */
  public static final class InstanceHolder {
    public static final SwipeCardModelMapper_Factory INSTANCE = new SwipeCardModelMapper_Factory();

    public static SwipeCardModelMapper_Factory getInstance() {
      return INSTANCE;
    }
  }
}
