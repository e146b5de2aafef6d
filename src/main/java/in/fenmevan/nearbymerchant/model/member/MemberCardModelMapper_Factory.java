/*
 * Dagger factory that builds MemberCardModelMapper through its one-argument constructor, so the
 * mapper's UserCache always comes from UserCache.getInstance.
 */
package in.fenmevan.nearbymerchant.model.member;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
public final class MemberCardModelMapper_Factory implements Factory<MemberCardModelMapper> {
  public final Provider<Context> contextProvider;

  public MemberCardModelMapper_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public MemberCardModelMapper get() {
    // Creates a new mapper on every call using the provider's current Context; nothing is cached.
    return newInstance(contextProvider.get());
  }

  public static MemberCardModelMapper_Factory create(Provider<Context> contextProvider) {
    return new MemberCardModelMapper_Factory(contextProvider);
  }

  public static MemberCardModelMapper newInstance(Context context) {
    return new MemberCardModelMapper(context);
  }
}
