package in.fenmevan.nearbymerchant.di.modules;

import in.fenmevan.nearbymerchant.data.repository.MemberManagerDataRepo;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * A {@link Factory} for generating instances of {@link MemberManagerDataRepo}.
 */
@DaggerGenerated
public final class ApplicationModule_ProvideMemberManagerDataRepoFactory implements Factory<MemberManagerDataRepo> {

    public final ApplicationModule module;

    public ApplicationModule_ProvideMemberManagerDataRepoFactory(ApplicationModule module) {
        this.module = module;
    }

    @Override
    public MemberManagerDataRepo get() {
        return Preconditions.checkNotNullFromProvides(module.provideMemberManagerDataRepo());
    }

    /**
     * Returns a {@link Factory} for generating instances of {@link MemberManagerDataRepo} with the module.
     */
    public static ApplicationModule_ProvideMemberManagerDataRepoFactory create(ApplicationModule module) {
        return new ApplicationModule_ProvideMemberManagerDataRepoFactory(module);
    }

    /**
     * Returns an instance of {@link MemberManagerDataRepo} from the {@link ApplicationModule} module.
     */
    public static MemberManagerDataRepo provideMemberManagerDataRepo(ApplicationModule instance) {
        return Preconditions.checkNotNullFromProvides(instance.provideMemberManagerDataRepo());
    }
}
