/*
 * Dagger factory for MemberHeadModelMapper. Each get call pulls a Context from the provider and
 * returns a new mapper; create and newInstance are static entry points.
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
public final class MemberHeadModelMapper_Factory implements Factory<MemberHeadModelMapper> {
  private final Provider<Context> contextProvider;

  public MemberHeadModelMapper_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public MemberHeadModelMapper get() {
    return newInstance(contextProvider.get());
  }

  public static MemberHeadModelMapper_Factory create(Provider<Context> contextProvider) {
    return new MemberHeadModelMapper_Factory(contextProvider);
  }

  public static MemberHeadModelMapper newInstance(Context context) {
    return new MemberHeadModelMapper(context);
  }
}
