/*
 * Dagger factory in which create() hands out one shared factory held in a lazily loaded holder
 * class, while get() builds a new PreAuthModelMapper on every call.
 */
package in.fenmevan.nearbymerchant.trade.model;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
public final class PreAuthModelMapper_Factory implements Factory<PreAuthModelMapper> {
  @Override
  public PreAuthModelMapper get() {
    return newInstance();
  }

  public static PreAuthModelMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static PreAuthModelMapper newInstance() {
    return new PreAuthModelMapper();
  }

  public static final class InstanceHolder {
    private static final PreAuthModelMapper_Factory INSTANCE = new PreAuthModelMapper_Factory();

    private InstanceHolder() {
    }
  }
}
