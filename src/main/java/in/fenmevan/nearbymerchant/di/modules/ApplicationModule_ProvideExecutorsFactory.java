package in.fenmevan.nearbymerchant.di.modules;

import com.cyrabex.essential.reactive.ExecutorTransformer;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * A {@link Factory} for generating instances of {@link ExecutorTransformer}.
 */
@DaggerGenerated
public final class ApplicationModule_ProvideExecutorsFactory implements Factory<ExecutorTransformer> {

    public final ApplicationModule module;

    public ApplicationModule_ProvideExecutorsFactory(ApplicationModule module) {
        this.module = module;
    }

    @Override
    public ExecutorTransformer get() {
        // Delegates to provideExecutorTransformer, which returns a new AsyncExecutorTransformer on
        // each call. A null return throws NullPointerException.
        return Preconditions.checkNotNullFromProvides(module.provideExecutorTransformer());
    }

    /**
     * Returns a {@link Factory} for generating instances of {@link ExecutorTransformer} with the module.
     */
    public static ApplicationModule_ProvideExecutorsFactory create(ApplicationModule module) {
        return new ApplicationModule_ProvideExecutorsFactory(module);
    }

    /**
     * Returns an instance of {@link ExecutorTransformer} from the {@link ApplicationModule} module.
     */
    public static ExecutorTransformer provideExecutors(ApplicationModule instance) {
        // Static form with the same null check. Repeated calls return different transformer
        // instances.
        return Preconditions.checkNotNullFromProvides(instance.provideExecutorTransformer());
    }
}
