package in.fenmevan.nearbymerchant.di.modules;

import in.fenmevan.nearbymerchant.trade.presenter.TradeStatPrintHelper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * A {@link Factory} for generating instances of {@link TradeStatPrintHelper}.
 */
@DaggerGenerated
public final class ApplicationModule_ProvideTradeStatPrintHelperFactory implements Factory<TradeStatPrintHelper> {

    public final ApplicationModule module;

    public ApplicationModule_ProvideTradeStatPrintHelperFactory(ApplicationModule module) {
        this.module = module;
    }

    @Override
    public TradeStatPrintHelper get() {
        return Preconditions.checkNotNullFromProvides(module.provideTradeStatPrintHelper());
    }

    /**
     * Returns a {@link Factory} for generating instances of {@link TradeStatPrintHelper} with the module.
     */
    public static ApplicationModule_ProvideTradeStatPrintHelperFactory create(ApplicationModule module) {
        return new ApplicationModule_ProvideTradeStatPrintHelperFactory(module);
    }

    /**
     * Returns an instance of {@link TradeStatPrintHelper} from the {@link ApplicationModule} module.
     */
    public static TradeStatPrintHelper provideTradeStatPrintHelper(ApplicationModule instance) {
        return Preconditions.checkNotNullFromProvides(instance.provideTradeStatPrintHelper());
    }
}
