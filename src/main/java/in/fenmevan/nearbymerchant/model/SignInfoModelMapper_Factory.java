/*
 * Dagger factory that builds a new SignInfoModelMapper on each get, fetching a Context from its
 * provider at that moment. create wraps the given provider in a new factory rather than sharing
 * one instance.
 */
package in.fenmevan.nearbymerchant.model;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
public final class SignInfoModelMapper_Factory implements Factory<SignInfoModelMapper> {
  /**
   * Keeping the provider defers the Context lookup until a mapper is actually built.
   */
  public final Provider<Context> contextProvider;

  public SignInfoModelMapper_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public SignInfoModelMapper get() {
    return newInstance(contextProvider.get());
  }

  public static SignInfoModelMapper_Factory create(Provider<Context> contextProvider) {
    return new SignInfoModelMapper_Factory(contextProvider);
  }

  public static SignInfoModelMapper newInstance(Context context) {
    return new SignInfoModelMapper(context);
  }
}
