/*
 * Dagger factory for MemberCardStopModelMapper, which takes no dependencies. create always returns
 * one shared factory, while get builds a new mapper on each call.
 */
package in.fenmevan.nearbymerchant.model.member;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MemberCardStopModelMapper_Factory implements Factory<MemberCardStopModelMapper> {
  @Override
  public MemberCardStopModelMapper get() {
    return newInstance();
  }

  public static MemberCardStopModelMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static MemberCardStopModelMapper newInstance() {
    return new MemberCardStopModelMapper();
  }

  // The holder class lets class initialization create the shared factory once, the first time
  // create reads it.
  private static final class InstanceHolder {
    static final MemberCardStopModelMapper_Factory INSTANCE = new MemberCardStopModelMapper_Factory();
  }
}
