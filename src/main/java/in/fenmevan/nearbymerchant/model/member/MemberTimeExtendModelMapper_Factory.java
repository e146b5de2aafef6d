/*
 * Dagger Factory for MemberTimeExtendModelMapper. create wraps a Context provider, and get reads
 * that provider and hands the Context to newInstance, which builds a new mapper on every call.
 * newInstance can also be called directly with a Context, bypassing the provider.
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
public final class MemberTimeExtendModelMapper_Factory implements Factory<MemberTimeExtendModelMapper> {
  public final Provider<Context> contextProvider;

  public MemberTimeExtendModelMapper_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public MemberTimeExtendModelMapper get() {
    return newInstance(contextProvider.get());
  }

  public static MemberTimeExtendModelMapper_Factory create(Provider<Context> contextProvider) {
    return new MemberTimeExtendModelMapper_Factory(contextProvider);
  }

  public static MemberTimeExtendModelMapper newInstance(Context context) {
    return new MemberTimeExtendModelMapper(context);
  }
}
