package in.fenmevan.nearbymerchant.di.modules;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import in.fenmevan.nearbymerchant.trade.presenter.crypto.CryptoPrintHelper;

/**
 * A {@link Factory} for generating instances of {@link CryptoPrintHelper}.
 */
@DaggerGenerated
public final class ApplicationModule_ProvideCryptoPrintHelperFactory
        implements Factory<CryptoPrintHelper> {

    public final ApplicationModule module;

    public ApplicationModule_ProvideCryptoPrintHelperFactory(ApplicationModule module) {
        this.module = module;
    }

    @Override
    public CryptoPrintHelper get() {
        // Each call creates a new CryptoPrintHelper through the module. Nothing here caches it,
        // and a null return throws NullPointerException.
        return Preconditions.checkNotNullFromProvides(module.provideCryptoPrintHelper());
    }

    /**
     * Returns a {@link Factory} for generating instances of {@link CryptoPrintHelper} with the module.
     */
    public static ApplicationModule_ProvideCryptoPrintHelperFactory create(ApplicationModule module) {
        return new ApplicationModule_ProvideCryptoPrintHelperFactory(module);
    }

    /**
     * Returns an instance of {@link CryptoPrintHelper} from the {@link ApplicationModule} module.
     */
    public static CryptoPrintHelper provideCryptoPrintHelper(ApplicationModule instance) {
        // Static form for callers holding only the module. It has the same null check and builds a
        // fresh helper on every call.
        return Preconditions.checkNotNullFromProvides(instance.provideCryptoPrintHelper());
    }
}
