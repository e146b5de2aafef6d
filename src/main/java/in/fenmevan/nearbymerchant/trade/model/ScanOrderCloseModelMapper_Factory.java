/*
 * Dagger factory for ScanOrderCloseModelMapper: create() returns the single factory kept in
 * InstanceHolder, which the JVM creates on first access, and each get() or newInstance() call
 * builds a new mapper.
 */
package in.fenmevan.nearbymerchant.trade.model;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ScanOrderCloseModelMapper_Factory implements Factory<ScanOrderCloseModelMapper> {
  @Override
  public ScanOrderCloseModelMapper get() {
    return newInstance();
  }

  public static ScanOrderCloseModelMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ScanOrderCloseModelMapper newInstance() {
    return new ScanOrderCloseModelMapper();
  }

  public static final class InstanceHolder {
    private static final ScanOrderCloseModelMapper_Factory INSTANCE = new ScanOrderCloseModelMapper_Factory();

    private InstanceHolder() {
    }
  }
}
