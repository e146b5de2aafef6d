package in.fenmevan.nearbymerchant.di.modules;

import in.fenmevan.nearbymerchant.app.MerchantEnvironment;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * A {@link Factory} for generating instances of {@link MerchantEnvironment}.
 */
@DaggerGenerated
public final class ApplicationModule_ProvideMerchantEnvironmentFactory implements Factory<MerchantEnvironment> {

    public final ApplicationModule module;

    public ApplicationModule_ProvideMerchantEnvironmentFactory(ApplicationModule module) {
        this.module = module;
    }

    @Override
    public MerchantEnvironment get() {
        return Preconditions.checkNotNullFromProvides(module.provideMerchantEnvironment());
    }

    /**
     * Returns a {@link Factory} for generating instances of {@link MerchantEnvironment} with the module.
     */
    public static ApplicationModule_ProvideMerchantEnvironmentFactory create(ApplicationModule module) {
        return new ApplicationModule_ProvideMerchantEnvironmentFactory(module);
    }

    /**
     * Returns an instance of {@link MerchantEnvironment} from the {@link ApplicationModule} module.
     */
    public static MerchantEnvironment provideMerchantEnvironment(ApplicationModule instance) {
        return Preconditions.checkNotNullFromProvides(instance.provideMerchantEnvironment());
    }
}
