/*
 * Dagger-generated factory for AccountPayStateModelMapper. Each get call pulls a Context from the
 * provider and builds a new mapper, so nothing is cached here. newInstance is the static path for
 * when a Context is already at hand.
 */
package in.fenmevan.nearbymerchant.model.account;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
public final class AccountPayStateModelMapper_Factory implements Factory<AccountPayStateModelMapper> {
  public final Provider<Context> contextProvider;

  public AccountPayStateModelMapper_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public AccountPayStateModelMapper get() {
    return newInstance(contextProvider.get());
  }

  public static AccountPayStateModelMapper_Factory create(Provider<Context> contextProvider) {
    return new AccountPayStateModelMapper_Factory(contextProvider);
  }

  public static AccountPayStateModelMapper newInstance(Context context) {
    return new AccountPayStateModelMapper(context);
  }
}
