/*
 * Dagger factory that builds a GoodsTypeMapper from a Context pulled from the supplied provider;
 * each get call produces a new mapper.
 */
package in.fenmevan.nearbymerchant.model.goods;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
public final class GoodsTypeMapper_Factory implements Factory<GoodsTypeMapper> {
  public final Provider<Context> contextProvider;

  public GoodsTypeMapper_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public GoodsTypeMapper get() {
    return newInstance(contextProvider.get());
  }

  public static GoodsTypeMapper_Factory create(Provider<Context> contextProvider) {
    return new GoodsTypeMapper_Factory(contextProvider);
  }

  /**
   * Builds the mapper directly when a Context is already at hand, without going through a
   * provider.
   */
  public static GoodsTypeMapper newInstance(Context context) {
    return new GoodsTypeMapper(context);
  }
}
