/*
 * Dagger factory that builds a new TradeListContainerPresenter on every get call from a context
 * and an SpManager, resolving both providers at that moment.
 */
package in.fenmevan.nearbymerchant.trade.presenter;

import android.content.Context;

import com.cyrabex.essential.manager.SpManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class TradeListContainerPresenter_Factory implements Factory<TradeListContainerPresenter> {
  public final Provider<Context> contextProvider;

  public final Provider<SpManager> spManagerProvider;

  public TradeListContainerPresenter_Factory(Provider<Context> contextProvider,
      Provider<SpManager> spManagerProvider) {
    this.contextProvider = contextProvider;
    this.spManagerProvider = spManagerProvider;
  }

  @Override
  public TradeListContainerPresenter get() {
    // Providers are resolved in constructor order, context first. create and newInstance mirror
    // the same two-argument signature and must change together with the constructor.
    return newInstance(contextProvider.get(), spManagerProvider.get());
  }

  public static TradeListContainerPresenter_Factory create(Provider<Context> contextProvider,
      Provider<SpManager> spManagerProvider) {
    return new TradeListContainerPresenter_Factory(contextProvider, spManagerProvider);
  }

  public static TradeListContainerPresenter newInstance(Context context, SpManager spManager) {
    return new TradeListContainerPresenter(context, spManager);
  }
}
