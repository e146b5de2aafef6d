package in.fenmevan.nearbymerchant.di.modules;

import in.fenmevan.nearbymerchant.presenter.TradeSumPrintHelper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * A {@link Factory} for generating instances of {@link TradeSumPrintHelper}.
 */
@DaggerGenerated
public final class ApplicationModule_ProvideTradeSumPrintHelperFactory implements Factory<TradeSumPrintHelper> {

    public final ApplicationModule module;

    public ApplicationModule_ProvideTradeSumPrintHelperFactory(ApplicationModule module) {
        this.module = module;
    }

    @Override
    public TradeSumPrintHelper get() {
        return Preconditions.checkNotNullFromProvides(module.provideTradeSumPrintHelper());
    }

    /**
     * Returns a {@link Factory} for generating instances of {@link TradeSumPrintHelper} with the module.
     */
    public static ApplicationModule_ProvideTradeSumPrintHelperFactory create(ApplicationModule module) {
        return new ApplicationModule_ProvideTradeSumPrintHelperFactory(module);
    }

    /**
     * Returns an instance of {@link TradeSumPrintHelper} from the {@link ApplicationModule} module.
     */
    public static TradeSumPrintHelper provideTradeSumPrintHelper(ApplicationModule instance) {
        return Preconditions.checkNotNullFromProvides(instance.provideTradeSumPrintHelper());
    }
}
