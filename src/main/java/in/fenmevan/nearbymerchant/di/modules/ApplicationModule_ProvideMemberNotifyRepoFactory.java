package in.fenmevan.nearbymerchant.di.modules;

import in.fenmevan.nearbymerchant.data.repository.MemberNotifyRepo;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * A {@link Factory} for generating instances of {@link MemberNotifyRepo}.
 */
@DaggerGenerated
public final class ApplicationModule_ProvideMemberNotifyRepoFactory implements Factory<MemberNotifyRepo> {

    public final ApplicationModule module;

    public ApplicationModule_ProvideMemberNotifyRepoFactory(ApplicationModule module) {
        this.module = module;
    }

    @Override
    public MemberNotifyRepo get() {
        return Preconditions.checkNotNullFromProvides(module.provideMemberNotifyRepo());
    }

    /**
     * Returns a {@link Factory} for generating instances of {@link MemberNotifyRepo} with the module.
     */
    public static ApplicationModule_ProvideMemberNotifyRepoFactory create(ApplicationModule module) {
        return new ApplicationModule_ProvideMemberNotifyRepoFactory(module);
    }

    /**
     * Returns an instance of {@link MemberNotifyRepo} from the {@link ApplicationModule} module.
     */
    public static MemberNotifyRepo provideMemberNotifyRepo(ApplicationModule instance) {
        return Preconditions.checkNotNullFromProvides(instance.provideMemberNotifyRepo());
    }
}
