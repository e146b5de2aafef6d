/*
 * Dagger factory that builds an OperatorModelMapper from a Context provider. get() pulls a Context
 * and builds a new mapper on each call. The static create and newInstance methods build the
 * factory from a provider, or the mapper from a ready Context.
 */
package in.fenmevan.nearbymerchant.model.operator;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
public final class OperatorModelMapper_Factory implements Factory<OperatorModelMapper> {
  public final Provider<Context> contextProvider;

  public OperatorModelMapper_Factory(Provider<Context> contextProvider) {this.contextProvider = contextProvider;}

  @Override
  public OperatorModelMapper get() {
    // Nothing is cached, so each call returns a different mapper.
    return newInstance(contextProvider.get());
  }

  public static OperatorModelMapper_Factory create(Provider<Context> contextProvider) {
    return new OperatorModelMapper_Factory(contextProvider);
  }

  public static OperatorModelMapper newInstance(Context context) {
    return new OperatorModelMapper(context);
  }
}
