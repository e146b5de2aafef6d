package in.fenmevan.nearbymerchant.di.modules;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import in.fenmevan.nearbymerchant.data.repository.HybridUpdateDataRepo;

/**
 * A {@link Factory} for generating instances of {@link HybridUpdateDataRepo}.
 */
@DaggerGenerated
public final class ApplicationModule_ProvideHybridUpdateDataRepoFactory implements
        Factory<HybridUpdateDataRepo> {

    public final ApplicationModule module;

    public ApplicationModule_ProvideHybridUpdateDataRepoFactory(ApplicationModule module) {
        this.module = module;
    }

    @Override
    public HybridUpdateDataRepo get() {
        // MOCK_MODE is read on every call to choose the mock or the real repository, and nothing
        // here caches the result. A null return throws NullPointerException.
        return Preconditions.checkNotNullFromProvides(module.provideHybridUpdateDataRepo());
    }

    /**
     * Returns a {@link Factory} for generating instances of {@link HybridUpdateDataRepo} with the module.
     */
    public static ApplicationModule_ProvideHybridUpdateDataRepoFactory create(ApplicationModule module) {
        return new ApplicationModule_ProvideHybridUpdateDataRepoFactory(module);
    }

    /**
     * Returns an instance of {@link HybridUpdateDataRepo} from the {@link ApplicationModule} module.
     */
    public static HybridUpdateDataRepo provideHybridUpdateDataRepo(ApplicationModule instance) {
        // Static form for callers holding only the module. It applies the same null check and
        // creates a new repository per call.
        return Preconditions.checkNotNullFromProvides(instance.provideHybridUpdateDataRepo());
    }
}
