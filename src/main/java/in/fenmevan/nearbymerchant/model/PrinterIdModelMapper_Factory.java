/*
 * Dagger factory for PrinterIdModelMapper: get and newInstance build a new mapper on every call,
 * while create returns a single shared factory held in InstanceHolder.
 */
package in.fenmevan.nearbymerchant.model;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
public final class PrinterIdModelMapper_Factory implements Factory<PrinterIdModelMapper> {
  @Override
  public PrinterIdModelMapper get() {
    return newInstance();
  }

  public static PrinterIdModelMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static PrinterIdModelMapper newInstance() {
    return new PrinterIdModelMapper();
  }

  /**
   * The holder class is initialised on first access, which gives one factory instance without
   * explicit locking.
   */
  public static final class InstanceHolder {
    public static final PrinterIdModelMapper_Factory INSTANCE = new PrinterIdModelMapper_Factory();
  }
}
