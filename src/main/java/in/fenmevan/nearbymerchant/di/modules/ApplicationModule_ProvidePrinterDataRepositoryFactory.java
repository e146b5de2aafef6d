package in.fenmevan.nearbymerchant.di.modules;

import in.fenmevan.nearbymerchant.data.repository.PrinterDataRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * A {@link Factory} for generating instances of {@link PrinterDataRepository}.
 */
@DaggerGenerated
public final class ApplicationModule_ProvidePrinterDataRepositoryFactory implements Factory<PrinterDataRepository> {

    public final ApplicationModule module;

    public ApplicationModule_ProvidePrinterDataRepositoryFactory(ApplicationModule module) {
        this.module = module;
    }

    @Override
    public PrinterDataRepository get() {
        return Preconditions.checkNotNullFromProvides(module.providePrinterDataRepository());
    }

    /**
     * Returns a {@link Factory} for generating instances of {@link PrinterDataRepository} with the module.
     */
    public static ApplicationModule_ProvidePrinterDataRepositoryFactory create(ApplicationModule module) {
        return new ApplicationModule_ProvidePrinterDataRepositoryFactory(module);
    }

    /**
     * Returns an instance of {@link PrinterDataRepository} from the {@link ApplicationModule} module.
     */
    public static PrinterDataRepository providePrinterDataRepository(ApplicationModule instance) {
        return Preconditions.checkNotNullFromProvides(instance.providePrinterDataRepository());
    }
}
