package in.fenmevan.nearbymerchant.di.modules;

import android.app.Activity;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * A {@link Factory} for generating instances of {@link Activity}.
 */
@DaggerGenerated
public final class ActivityModule_ActivityFactory implements Factory<Activity> {

    public final ActivityModule module;

    public ActivityModule_ActivityFactory(ActivityModule module) {
        this.module = module;
    }

    /**
     * Asks the module on every call, and nothing here caches the result.
     */
    @Override
    public Activity get() {
        // Throws NullPointerException if the module holds a null activity, instead of injecting
        // null.
        return Preconditions.checkNotNullFromProvides(module.provideActivity());
    }

    /**
     * Returns a {@link Factory} for generating instances of {@link Activity} with the module.
     */
    public static ActivityModule_ActivityFactory create(ActivityModule module) {
        return new ActivityModule_ActivityFactory(module);
    }

    /**
     * Returns an instance of {@link Activity} from the {@link ActivityModule} module.
     */
    public static Activity activity(ActivityModule instance) {
        // Static form for callers holding only the module, with the same null check.
        return Preconditions.checkNotNullFromProvides(instance.provideActivity());
    }
}
