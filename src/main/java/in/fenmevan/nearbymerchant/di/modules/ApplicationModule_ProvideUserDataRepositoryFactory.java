package in.fenmevan.nearbymerchant.di.modules;

import in.fenmevan.nearbymerchant.data.repository.UserDataRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * A {@link Factory} for generating instances of {@link UserDataRepository}.
 */
@DaggerGenerated
public final class ApplicationModule_ProvideUserDataRepositoryFactory implements Factory<UserDataRepository> {

    public final ApplicationModule module;

    public ApplicationModule_ProvideUserDataRepositoryFactory(ApplicationModule module) {
        this.module = module;
    }

    @Override
    public UserDataRepository get() {
        return Preconditions.checkNotNullFromProvides(module.provideUserDataRepository());
    }

    /**
     * Returns a {@link Factory} for generating instances of {@link UserDataRepository} with the module.
     */
    public static ApplicationModule_ProvideUserDataRepositoryFactory create(ApplicationModule module) {
        return new ApplicationModule_ProvideUserDataRepositoryFactory(module);
    }

    /**
     * Returns an instance of {@link UserDataRepository} from the {@link ApplicationModule} module.
     */
    public static UserDataRepository provideUserDataRepository(ApplicationModule instance) {
        return Preconditions.checkNotNullFromProvides(instance.provideUserDataRepository());
    }
}
