package in.fenmevan.nearbymerchant.di.modules;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import in.fenmevan.nearbymerchant.data.database.DaoSession;

/**
 * A {@link Factory} for generating instances of {@link DaoSession}.
 */
@DaggerGenerated
public final class ApplicationModule_ProvideDaoSessionFactory implements Factory<DaoSession> {

    public final ApplicationModule module;

    public ApplicationModule_ProvideDaoSessionFactory(ApplicationModule module) {
        this.module = module;
    }

    @Override
    public DaoSession get() {
        // Each call asks DbProvider again through the module, and nothing here caches the session.
        // A null session throws NullPointerException.
        return Preconditions.checkNotNullFromProvides(module.provideDaoSession());
    }

    /**
     * Returns a {@link Factory} for generating instances of {@link DaoSession} with the module.
     */
    public static ApplicationModule_ProvideDaoSessionFactory create(ApplicationModule module) {
        return new ApplicationModule_ProvideDaoSessionFactory(module);
    }

    /**
     * Returns an instance of {@link DaoSession} from the {@link ApplicationModule} module.
     */
    public static DaoSession provideDaoSession(ApplicationModule instance) {
        // Static form with the same null check. It does not reuse any session from an earlier
        // call.
        return Preconditions.checkNotNullFromProvides(instance.provideDaoSession());
    }
}
