package in.fenmevan.nearbymerchant.di.modules;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import in.fenmevan.nearbymerchant.data.repository.CouponActivityDataRepo;

/**
 * A {@link Factory} for generating instances of {@link CouponActivityDataRepo}.
 */
@DaggerGenerated
public final class ApplicationModule_ProvideCouponDataRepositoryFactory implements Factory<CouponActivityDataRepo> {

    public final ApplicationModule module;

    public ApplicationModule_ProvideCouponDataRepositoryFactory(ApplicationModule module) {
        this.module = module;
    }

    @Override
    public CouponActivityDataRepo get() {
        // Calls provideCouponDataRepo on every request and caches nothing. A null return throws
        // NullPointerException.
        return Preconditions.checkNotNullFromProvides(module.provideCouponDataRepo());
    }

    /**
     * Returns a {@link Factory} for generating instances of {@link CouponActivityDataRepo} with the module.
     */
    public static ApplicationModule_ProvideCouponDataRepositoryFactory create(ApplicationModule module) {
        return new ApplicationModule_ProvideCouponDataRepositoryFactory(module);
    }

    /**
     * Returns an instance of {@link CouponActivityDataRepo} from the {@link ApplicationModule} module.
     */
    public static CouponActivityDataRepo provideCouponDataRepository(ApplicationModule instance) {
        // Static form of get(). Each call still builds a new CouponActivityDataRepoIml, since
        // nothing in this class keeps the result.
        return Preconditions.checkNotNullFromProvides(instance.provideCouponDataRepo());
    }
}
