package in.fenmevan.nearbymerchant.di.modules;

import in.fenmevan.nearbymerchant.presenter.StateChangeListenerManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * A {@link Factory} for generating instances of {@link StateChangeListenerManager}.
 */
@DaggerGenerated
public final class ApplicationModule_ProvideOutreachActCreateListenerManagerFactory implements Factory<StateChangeListenerManager> {

    public final ApplicationModule module;

    public ApplicationModule_ProvideOutreachActCreateListenerManagerFactory(ApplicationModule module) {
        this.module = module;
    }

    @Override
    public StateChangeListenerManager get() {
        return Preconditions.checkNotNullFromProvides(module.provideStateChangeListenerManager());
    }

    /**
     * Returns a {@link Factory} for generating instances of {@link StateChangeListenerManager} with the module.
     */
    public static ApplicationModule_ProvideOutreachActCreateListenerManagerFactory create(ApplicationModule module) {
        return new ApplicationModule_ProvideOutreachActCreateListenerManagerFactory(module);
    }

    /**
     * Returns an instance of {@link StateChangeListenerManager} from the {@link ApplicationModule} module.
     */
    public static StateChangeListenerManager provideOutreachActCreateListenerManager(ApplicationModule instance) {
        return Preconditions.checkNotNullFromProvides(instance.provideStateChangeListenerManager());
    }
}
