package in.fenmevan.nearbymerchant.di.modules;

import in.fenmevan.nearbymerchant.data.repository.OperatorDataRepo;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * A {@link Factory} for generating instances of {@link OperatorDataRepo}.
 */
@DaggerGenerated
public final class ApplicationModule_ProvideOperatorDataRepoFactory implements Factory<OperatorDataRepo> {

    public final ApplicationModule module;

    public ApplicationModule_ProvideOperatorDataRepoFactory(ApplicationModule module) {
        this.module = module;
    }

    @Override
    public OperatorDataRepo get() {
        return Preconditions.checkNotNullFromProvides(module.provideOperatorDataRepo());
    }

    /**
     * Returns a {@link Factory} for generating instances of {@link OperatorDataRepo} with the module.
     */
    public static ApplicationModule_ProvideOperatorDataRepoFactory create(ApplicationModule module) {
        return new ApplicationModule_ProvideOperatorDataRepoFactory(module);
    }

    /**
     * Returns an instance of {@link OperatorDataRepo} from the {@link ApplicationModule} module.
     */
    public static OperatorDataRepo provideOperatorDataRepo(ApplicationModule instance) {
        return Preconditions.checkNotNullFromProvides(instance.provideOperatorDataRepo());
    }
}
