/*
 * Dagger factory for MemberCheapCodeMapper, which takes no dependencies. create returns one shared
 * factory held lazily, and get builds a new mapper on each call.
 */
package in.fenmevan.nearbymerchant.model.member;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MemberCheapCodeMapper_Factory implements Factory<MemberCheapCodeMapper> {
  @Override
  public MemberCheapCodeMapper get() {
    return newInstance();
  }

  public static MemberCheapCodeMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static MemberCheapCodeMapper newInstance() {
    return new MemberCheapCodeMapper();
  }

  private static final class InstanceHolder {
    static final MemberCheapCodeMapper_Factory INSTANCE = new MemberCheapCodeMapper_Factory();
  }
}
