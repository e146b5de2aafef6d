package in.fenmevan.nearbymerchant.di.modules;

import in.fenmevan.nearbymerchant.upload.UploadManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * A {@link Factory} for generating instances of {@link UploadManager}.
 */
@DaggerGenerated
public final class ApplicationModule_ProvideUploadManagerFactory implements Factory<UploadManager> {

    public final ApplicationModule module;

    public ApplicationModule_ProvideUploadManagerFactory(ApplicationModule module) {
        this.module = module;
    }

    @Override
    public UploadManager get() {
        return Preconditions.checkNotNullFromProvides(module.provideUploadManager());
    }

    /**
     * Returns a {@link Factory} for generating instances of {@link UploadManager} with the module.
     */
    public static ApplicationModule_ProvideUploadManagerFactory create(ApplicationModule module) {
        return new ApplicationModule_ProvideUploadManagerFactory(module);
    }

    /**
     * Returns an instance of {@link UploadManager} from the {@link ApplicationModule} module.
     */
    public static UploadManager provideUploadManager(ApplicationModule instance) {
        return Preconditions.checkNotNullFromProvides(instance.provideUploadManager());
    }
}
