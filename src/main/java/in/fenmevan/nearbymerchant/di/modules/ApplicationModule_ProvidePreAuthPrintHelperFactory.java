package in.fenmevan.nearbymerchant.di.modules;

import in.fenmevan.nearbymerchant.trade.presenter.PreAuthPrintHelper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * A {@link Factory} for generating instances of {@link PreAuthPrintHelper}.
 */
@DaggerGenerated
public final class ApplicationModule_ProvidePreAuthPrintHelperFactory implements Factory<PreAuthPrintHelper> {

    public final ApplicationModule module;

    public ApplicationModule_ProvidePreAuthPrintHelperFactory(ApplicationModule module) {
        this.module = module;
    }

    @Override
    public PreAuthPrintHelper get() {
        return Preconditions.checkNotNullFromProvides(module.providePreAuthPrintHelper());
    }

    /**
     * Returns a {@link Factory} for generating instances of {@link PreAuthPrintHelper} with the module.
     */
    public static ApplicationModule_ProvidePreAuthPrintHelperFactory create(ApplicationModule module) {
        return new ApplicationModule_ProvidePreAuthPrintHelperFactory(module);
    }

    /**
     * Returns an instance of {@link PreAuthPrintHelper} from the {@link ApplicationModule} module.
     */
    public static PreAuthPrintHelper providePreAuthPrintHelper(ApplicationModule instance) {
        return Preconditions.checkNotNullFromProvides(instance.providePreAuthPrintHelper());
    }
}
