/*
 * Dagger factory for GoodsManageDataRepo that forwards each request to
 * ApplicationModule.provideGoodsManageDataRepo, so whether a mock or a real repository comes back
 * is decided in that method.
 */
package in.fenmevan.nearbymerchant.di.modules;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import in.fenmevan.nearbymerchant.data.repository.GoodsManageDataRepo;

@DaggerGenerated
public final class ApplicationModule_ProvideGoodsManageDataRepositoryFactory implements Factory<GoodsManageDataRepo> {

    public final ApplicationModule module;

    public ApplicationModule_ProvideGoodsManageDataRepositoryFactory(ApplicationModule module) {
        this.module = module;
    }

    @Override
    public GoodsManageDataRepo get() {
        // Nothing is cached here; each get calls the module again, so single-instance behaviour
        // relies on Dagger's scoping wrapper around this factory.
        return Preconditions.checkNotNullFromProvides(module.provideGoodsManageDataRepo());
    }

    public static ApplicationModule_ProvideGoodsManageDataRepositoryFactory create(ApplicationModule module) {
        return new ApplicationModule_ProvideGoodsManageDataRepositoryFactory(module);
    }

    /**
     * Static form for getting the repository without a factory object; it throws
     * NullPointerException if the module returns null.
     */
    public static GoodsManageDataRepo provideGoodsManageDataRepository(ApplicationModule instance) {
        return Preconditions.checkNotNullFromProvides(instance.provideGoodsManageDataRepo());
    }
}
