package in.fenmevan.nearbymerchant.di.modules;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import in.fenmevan.nearbymerchant.data.repository.EnvironmentDataRepo;

/**
 * A {@link Factory} for generating instances of {@link EnvironmentDataRepo}.
 */
@DaggerGenerated
public final class ApplicationModule_ProvideEnvironmentDataRepositoryFactory implements
        Factory<EnvironmentDataRepo> {

    public final ApplicationModule module;

    public ApplicationModule_ProvideEnvironmentDataRepositoryFactory(ApplicationModule module) {
        this.module = module;
    }

    @Override
    public EnvironmentDataRepo get() {
        // Each call builds a new EnvironmentDataRepoIml through the module, with no caching here.
        // A null return throws NullPointerException.
        return Preconditions.checkNotNullFromProvides(module.provideEnvironmentDataRepo());
    }

    /**
     * Returns a {@link Factory} for generating instances of {@link EnvironmentDataRepo} with the module.
     */
    public static ApplicationModule_ProvideEnvironmentDataRepositoryFactory create(ApplicationModule module) {
        return new ApplicationModule_ProvideEnvironmentDataRepositoryFactory(module);
    }

    /**
     * Returns an instance of {@link EnvironmentDataRepo} from the {@link ApplicationModule} module.
     */
    public static EnvironmentDataRepo provideEnvironmentDataRepository(ApplicationModule instance) {
        // Static form for callers holding only the module. It has the same null check and creates
        // a new repository per call.
        return Preconditions.checkNotNullFromProvides(instance.provideEnvironmentDataRepo());
    }
}
