/*
 * Injection factory that builds an SsRedeemOrdersMapper from a provided Context, either through a
 * held provider or through the static newInstance.
 */
package in.fenmevan.nearbymerchant.model.manage;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SsRedeemOrdersMapper_Factory implements Factory<SsRedeemOrdersMapper> {
  public final Provider<Context> contextProvider;

  public SsRedeemOrdersMapper_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public SsRedeemOrdersMapper get() {
    return newInstance(contextProvider.get());
  }

  public static SsRedeemOrdersMapper_Factory create(Provider<Context> contextProvider) {
    return new SsRedeemOrdersMapper_Factory(contextProvider);
  }

  public static SsRedeemOrdersMapper newInstance(Context context) {
    return new SsRedeemOrdersMapper(context);
  }
}
