package in.fenmevan.nearbymerchant.di.modules;

import in.fenmevan.nearbymerchant.trade.presenter.TradePrintHelper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * A {@link Factory} for generating instances of {@link TradePrintHelper}.
 */
@DaggerGenerated
public final class ApplicationModule_ProvideTradePrintHelperFactory implements Factory<TradePrintHelper> {

    public final ApplicationModule module;

    public ApplicationModule_ProvideTradePrintHelperFactory(ApplicationModule module) {
        this.module = module;
    }

    @Override
    public TradePrintHelper get() {
        return Preconditions.checkNotNullFromProvides(module.provideTradePrintHelper());
    }

    /**
     * Returns a {@link Factory} for generating instances of {@link TradePrintHelper} with the module.
     */
    public static ApplicationModule_ProvideTradePrintHelperFactory create(ApplicationModule module) {
        return new ApplicationModule_ProvideTradePrintHelperFactory(module);
    }

    /**
     * Returns an instance of {@link TradePrintHelper} from the {@link ApplicationModule} module.
     */
    public static TradePrintHelper provideTradePrintHelper(ApplicationModule instance) {
        return Preconditions.checkNotNullFromProvides(instance.provideTradePrintHelper());
    }
}
