/*
 * Dagger factory for the dependency-free MchtAdviceModelMapper. It keeps one shared factory and
 * builds a new mapper on each get.
 */
package in.fenmevan.nearbymerchant.model.home;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
public final class MchtAdviceModelMapper_Factory implements Factory<MchtAdviceModelMapper> {
  @Override
  public MchtAdviceModelMapper get() {
    return newInstance();
  }

  /**
   * Always the same instance, taken from InstanceHolder.
   */
  public static MchtAdviceModelMapper_Factory create() {
    return InstanceHolder.instance();
  }

  public static MchtAdviceModelMapper newInstance() {
    return new MchtAdviceModelMapper();
  }

  public static final class InstanceHolder {
    public static final MchtAdviceModelMapper_Factory INSTANCE = new MchtAdviceModelMapper_Factory();

    public static MchtAdviceModelMapper_Factory instance() {
      return INSTANCE;
    }
  }
}
