/*
 * Dagger factory for MemberModelMapper. get() asks contextProvider for a Context on every call and
 * builds a new mapper each time, so the factory keeps no instance of its own. create wraps a
 * provider, and newInstance builds a mapper directly from a given Context.
 */
package in.fenmevan.nearbymerchant.model.member;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MemberModelMapper_Factory implements Factory<MemberModelMapper> {
  private final Provider<Context> contextProvider;

  public MemberModelMapper_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public MemberModelMapper get() {
    return newInstance(contextProvider.get());
  }

  public static MemberModelMapper_Factory create(Provider<Context> contextProvider) {
    return new MemberModelMapper_Factory(contextProvider);
  }

  public static MemberModelMapper newInstance(Context context) {
    return new MemberModelMapper(context);
  }
}
