/*
 * Dagger factory for RefundResultModelMapper: create() always returns one shared factory, while
 * get() and newInstance() construct a fresh mapper on every call because the mapper takes no
 * dependencies.
 */
package in.fenmevan.nearbymerchant.trade.model;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class RefundResultModelMapper_Factory implements Factory<RefundResultModelMapper> {
  @Override
  public RefundResultModelMapper get() {
    return newInstance();
  }

  public static RefundResultModelMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static RefundResultModelMapper newInstance() {
    return new RefundResultModelMapper();
  }

  // Holder idiom: the JVM creates INSTANCE once, on the first create() call.
  public static final class InstanceHolder {
    private static final RefundResultModelMapper_Factory INSTANCE = new RefundResultModelMapper_Factory();

    private InstanceHolder() {
    }
  }
}
