/*
 * Dagger factory for a mapper with no dependencies; create returns one shared factory, while get
 * still builds a new mapper on each call.
 */
package in.fenmevan.nearbymerchant.model;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MemberServiceListModelMapper_Factory implements Factory<MemberServiceListModelMapper> {
  @Override
  public MemberServiceListModelMapper get() {
    return newInstance();
  }

  public static MemberServiceListModelMapper_Factory create() {
    return InstanceHolder.getInstance();
  }

  public static MemberServiceListModelMapper newInstance() {
    return new MemberServiceListModelMapper();
  }

  // INSTANCE is set when this holder class is first loaded, so every create call returns the same
  // factory object.
  public static final class InstanceHolder {
    public static final MemberServiceListModelMapper_Factory INSTANCE = new MemberServiceListModelMapper_Factory();

    public static MemberServiceListModelMapper_Factory getInstance() {
      return INSTANCE;
    }
  }
}
