package in.fenmevan.nearbymerchant.di.modules;

import in.fenmevan.nearbymerchant.data.repository.MessageDataRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * A {@link Factory} for generating instances of {@link MessageDataRepository}.
 */
@DaggerGenerated
public final class ApplicationModule_ProvideMessageDataRepositoryFactory implements Factory<MessageDataRepository> {

    public final ApplicationModule module;

    public ApplicationModule_ProvideMessageDataRepositoryFactory(ApplicationModule module) {
        this.module = module;
    }

    @Override
    public MessageDataRepository get() {
        return Preconditions.checkNotNullFromProvides(module.provideMessageDataRepository());
    }

    /**
     * Returns a {@link Factory} for generating instances of {@link MessageDataRepository} with the module.
     */
    public static ApplicationModule_ProvideMessageDataRepositoryFactory create(ApplicationModule module) {
        return new ApplicationModule_ProvideMessageDataRepositoryFactory(module);
    }

    /**
     * Returns an instance of {@link MessageDataRepository} from the {@link ApplicationModule} module.
     */
    public static MessageDataRepository provideMessageDataRepository(ApplicationModule instance) {
        return Preconditions.checkNotNullFromProvides(instance.provideMessageDataRepository());
    }
}
