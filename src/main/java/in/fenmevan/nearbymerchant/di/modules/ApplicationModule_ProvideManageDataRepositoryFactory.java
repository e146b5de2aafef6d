package in.fenmevan.nearbymerchant.di.modules;

import in.fenmevan.nearbymerchant.data.repository.ManageRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * A {@link Factory} for generating instances of {@link ManageRepository}.
 */
@DaggerGenerated
public final class ApplicationModule_ProvideManageDataRepositoryFactory implements Factory<ManageRepository> {

    public final ApplicationModule module;

    public ApplicationModule_ProvideManageDataRepositoryFactory(ApplicationModule module) {
        this.module = module;
    }

    @Override
    public ManageRepository get() {
        return Preconditions.checkNotNullFromProvides(module.provideManageRepository());
    }

    /**
     * Returns a {@link Factory} for generating instances of {@link ManageRepository} with the module.
     */
    public static ApplicationModule_ProvideManageDataRepositoryFactory create(ApplicationModule module) {
        return new ApplicationModule_ProvideManageDataRepositoryFactory(module);
    }

    /**
     * Returns an instance of {@link ManageRepository} from the {@link ApplicationModule} module.
     */
    public static ManageRepository provideManageDataRepository(ApplicationModule instance) {
        return Preconditions.checkNotNullFromProvides(instance.provideManageRepository());
    }
}
