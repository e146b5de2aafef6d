/*
 * Dagger factory for MemberExchangeListModelMapper. get takes a fresh Context from the provider
 * and constructs a new mapper each time; create wraps a provider in a new factory.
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
public final class MemberExchangeListModelMapper_Factory implements Factory<MemberExchangeListModelMapper> {
  private final Provider<Context> contextProvider;

  public MemberExchangeListModelMapper_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public MemberExchangeListModelMapper get() {
    return newInstance(contextProvider.get());
  }

  public static MemberExchangeListModelMapper_Factory create(Provider<Context> contextProvider) {
    return new MemberExchangeListModelMapper_Factory(contextProvider);
  }

  public static MemberExchangeListModelMapper newInstance(Context context) {
    return new MemberExchangeListModelMapper(context);
  }
}
