package in.fenmevan.nearbymerchant.di.modules;

import com.cyrabex.essential.manager.SpManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * A {@link Factory} for generating instances of {@link SpManager}.
 */
@DaggerGenerated
public final class ApplicationModule_ProvideSpUtilFactory implements Factory<SpManager> {

    public final ApplicationModule module;

    public ApplicationModule_ProvideSpUtilFactory(ApplicationModule module) {
        this.module = module;
    }

    @Override
    public SpManager get() {
        return Preconditions.checkNotNullFromProvides(module.provideSpManager());
    }

    /**
     * Returns a {@link Factory} for generating instances of {@link SpManager} with the module.
     */
    public static ApplicationModule_ProvideSpUtilFactory create(ApplicationModule module) {
        return new ApplicationModule_ProvideSpUtilFactory(module);
    }

    /**
     * Returns an instance of {@link SpManager} from the {@link ApplicationModule} module.
     */
    public static SpManager provideSpUtil(ApplicationModule instance) {
        return Preconditions.checkNotNullFromProvides(instance.provideSpManager());
    }
}
