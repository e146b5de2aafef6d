package in.fenmevan.nearbymerchant.di.modules;

import in.fenmevan.nearbymerchant.data.repository.SwipeCardTradeRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * A {@link Factory} for generating instances of {@link SwipeCardTradeRepository}.
 */
@DaggerGenerated
public final class ApplicationModule_ProvideSwipeCardTradeRepositoryFactory implements Factory<SwipeCardTradeRepository> {

    public final ApplicationModule module;

    public ApplicationModule_ProvideSwipeCardTradeRepositoryFactory(ApplicationModule module) {
        this.module = module;
    }

    @Override
    public SwipeCardTradeRepository get() {
        return Preconditions.checkNotNullFromProvides(module.provideSwipeCardTradeRepository());
    }

    /**
     * Returns a {@link Factory} for generating instances of {@link SwipeCardTradeRepository} with the module.
     */
    public static ApplicationModule_ProvideSwipeCardTradeRepositoryFactory create(ApplicationModule module) {
        return new ApplicationModule_ProvideSwipeCardTradeRepositoryFactory(module);
    }

    /**
     * Returns an instance of {@link SwipeCardTradeRepository} from the {@link ApplicationModule} module.
     */
    public static SwipeCardTradeRepository provideSwipeCardTradeRepository(ApplicationModule instance) {
        return Preconditions.checkNotNullFromProvides(instance.provideSwipeCardTradeRepository());
    }
}
