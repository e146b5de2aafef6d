package in.fenmevan.nearbymerchant.di.modules;

import in.fenmevan.nearbymerchant.data.repository.PayDataRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * A {@link Factory} for generating instances of {@link PayDataRepository}.
 */
@DaggerGenerated
public final class ApplicationModule_ProvideQposPayDataRepositoryFactory implements Factory<PayDataRepository> {

    public final ApplicationModule module;

    public ApplicationModule_ProvideQposPayDataRepositoryFactory(ApplicationModule module) {
        this.module = module;
    }

    @Override
    public PayDataRepository get() {
        return Preconditions.checkNotNullFromProvides(module.providePayDataRepository());
    }

    /**
     * Returns a {@link Factory} for generating instances of {@link PayDataRepository} with the module.
     */
    public static ApplicationModule_ProvideQposPayDataRepositoryFactory create(ApplicationModule module) {
        return new ApplicationModule_ProvideQposPayDataRepositoryFactory(module);
    }

    /**
     * Returns an instance of {@link PayDataRepository} from the {@link ApplicationModule} module.
     */
    public static PayDataRepository provideQposPayDataRepository(ApplicationModule instance) {
        return Preconditions.checkNotNullFromProvides(instance.providePayDataRepository());
    }
}
