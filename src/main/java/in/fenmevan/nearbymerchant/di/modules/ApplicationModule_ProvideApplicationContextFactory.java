package in.fenmevan.nearbymerchant.di.modules;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * A {@link Factory} for generating instances of {@link Context}.
 */
@DaggerGenerated
public final class ApplicationModule_ProvideApplicationContextFactory implements Factory<Context> {

    public final ApplicationModule module;

    public ApplicationModule_ProvideApplicationContextFactory(ApplicationModule module) {
        this.module = module;
    }

    @Override
    public Context get() {
        // Returns the Application bound as Context. A null application makes this throw
        // NullPointerException rather than inject null.
        return Preconditions.checkNotNullFromProvides(module.provideContext());
    }

    /**
     * Returns a {@link Factory} for generating instances of {@link Context} with the module.
     */
    public static ApplicationModule_ProvideApplicationContextFactory create(ApplicationModule module) {
        return new ApplicationModule_ProvideApplicationContextFactory(module);
    }

    /**
     * Returns an instance of {@link Context} from the {@link ApplicationModule} module.
     */
    public static Context provideApplicationContext(ApplicationModule instance) {
        // Static form that calls provideContext on the given module directly, with the same null
        // check and no Factory instance.
        return Preconditions.checkNotNullFromProvides(instance.provideContext());
    }
}
