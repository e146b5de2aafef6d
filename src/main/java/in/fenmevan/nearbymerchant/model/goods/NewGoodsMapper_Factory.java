/*
 * Dagger factory for NewGoodsMapper: get reads a Context from the provider and hands it to
 * newInstance, producing a new mapper on each call.
 */
package in.fenmevan.nearbymerchant.model.goods;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
public final class NewGoodsMapper_Factory implements Factory<NewGoodsMapper> {
  public final Provider<Context> contextProvider;

  public NewGoodsMapper_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public NewGoodsMapper get() {
    return newInstance(contextProvider.get());
  }

  /**
   * Only wraps the provider; no Context is requested until get runs.
   */
  public static NewGoodsMapper_Factory create(Provider<Context> contextProvider) {
    return new NewGoodsMapper_Factory(contextProvider);
  }

  public static NewGoodsMapper newInstance(Context context) {
    return new NewGoodsMapper(context);
  }
}
