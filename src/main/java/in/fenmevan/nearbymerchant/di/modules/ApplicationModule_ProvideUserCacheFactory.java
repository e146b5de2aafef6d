package in.fenmevan.nearbymerchant.di.modules;

import in.fenmevan.nearbymerchant.data.cache.UserCache;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * A {@link Factory} for generating instances of {@link UserCache}.
 */
@DaggerGenerated
public final class ApplicationModule_ProvideUserCacheFactory implements Factory<UserCache> {

    public final ApplicationModule module;

    public ApplicationModule_ProvideUserCacheFactory(ApplicationModule module) {
        this.module = module;
    }

    @Override
    public UserCache get() {
        return Preconditions.checkNotNullFromProvides(module.provideUserCache());
    }

    /**
     * Returns a {@link Factory} for generating instances of {@link UserCache} with the module.
     */
    public static ApplicationModule_ProvideUserCacheFactory create(ApplicationModule module) {
        return new ApplicationModule_ProvideUserCacheFactory(module);
    }

    /**
     * Returns an instance of {@link UserCache} from the {@link ApplicationModule} module.
     */
    public static UserCache provideUserCache(ApplicationModule instance) {
        return Preconditions.checkNotNullFromProvides(instance.provideUserCache());
    }
}
