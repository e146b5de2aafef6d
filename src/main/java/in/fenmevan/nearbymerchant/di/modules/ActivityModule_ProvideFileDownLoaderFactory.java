/*
 * Dagger factory that hands out FileDownLoader instances by delegating to
 * ActivityModule.provideFileDownLoader; it throws NullPointerException if that method returns
 * null.
 */
package in.fenmevan.nearbymerchant.di.modules;

import com.cyrabex.essential.manager.FileDownLoader;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

@DaggerGenerated
public final class ActivityModule_ProvideFileDownLoaderFactory implements Factory<FileDownLoader> {

    public final ActivityModule module;

    public ActivityModule_ProvideFileDownLoaderFactory(ActivityModule module) {
        this.module = module;
    }

    @Override
    public FileDownLoader get() {
        // Calls the module on every get and caches nothing, so each request gets whatever new
        // instance the module builds.
        return Preconditions.checkNotNullFromProvides(module.provideFileDownLoader());
    }

    public static ActivityModule_ProvideFileDownLoaderFactory create(ActivityModule module) {
        return new ActivityModule_ProvideFileDownLoaderFactory(module);
    }

    /**
     * Static form that yields an instance without creating a factory object, with the same null
     * check.
     */
    public static FileDownLoader provideFileDownLoader(ActivityModule module) {
        return Preconditions.checkNotNullFromProvides(module.provideFileDownLoader());
    }
}
