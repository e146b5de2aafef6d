/*
 * Dagger factory for TradeFilterResultModelMapper. create returns one shared factory that
 * InstanceHolder builds on first use. Each get builds a fresh mapper through newInstance, so
 * mappers are not shared.
 */
package in.fenmevan.nearbymerchant.trade.model;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class TradeFilterResultModelMapper_Factory implements Factory<TradeFilterResultModelMapper> {
  @Override
  public TradeFilterResultModelMapper get() {
    return newInstance();
  }

  public static TradeFilterResultModelMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static TradeFilterResultModelMapper newInstance() {
    return new TradeFilterResultModelMapper();
  }

  public static final class InstanceHolder {
    private static final TradeFilterResultModelMapper_Factory INSTANCE = new TradeFilterResultModelMapper_Factory();

    private InstanceHolder() {
    }
  }
}
