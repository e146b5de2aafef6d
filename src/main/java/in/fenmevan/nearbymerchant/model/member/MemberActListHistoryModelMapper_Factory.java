/*
 * Dagger factory that builds MemberActListHistoryModelMapper from a Context provider, either
 * through get() or through the static newInstance.
 */
package in.fenmevan.nearbymerchant.model.member;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
public final class MemberActListHistoryModelMapper_Factory
    implements Factory<MemberActListHistoryModelMapper> {
  public final Provider<Context> contextProvider;

  public MemberActListHistoryModelMapper_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public MemberActListHistoryModelMapper get() {
    // Queries the provider again on each call and returns a new mapper each time; no instance is
    // cached here.
    return newInstance(contextProvider.get());
  }

  public static MemberActListHistoryModelMapper_Factory create(
      Provider<Context> contextProvider) {
    return new MemberActListHistoryModelMapper_Factory(contextProvider);
  }

  /**
   * Static path that takes a Context directly, bypassing any provider.
   */
  public static MemberActListHistoryModelMapper newInstance(
      Context context) {
    return new MemberActListHistoryModelMapper(context);
  }
}
