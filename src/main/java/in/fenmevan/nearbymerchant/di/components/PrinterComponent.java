/*
 * Declares the per-activity Dagger graph for the printer setting fragments, drawing bindings from
 * ApplicationComponent and ActivityModule; each inject overload fills one fragment type's @Inject
 * members.
 */
package in.fenmevan.nearbymerchant.di.components;

import com.cyrabex.essential.di.PerActivity;

import dagger.Component;

import in.fenmevan.nearbymerchant.di.modules.ActivityModule;
import in.fenmevan.nearbymerchant.ui.fragment.PrinterBluetoothFragment;
import in.fenmevan.nearbymerchant.ui.fragment.PrinterChooseFragment;
import in.fenmevan.nearbymerchant.ui.fragment.PrinterEthernetSetFragment;
import in.fenmevan.nearbymerchant.ui.fragment.PrinterSunmiFragment;

/**
 * Graph of the printer setting screens.
 */
@PerActivity
@Component(dependencies = ApplicationComponent.class, modules = ActivityModule.class)
public interface PrinterComponent {
    /**
     * Dagger picks the overload by the argument's static type, so each fragment class needs its
     * own method here.
     */
    void inject(PrinterChooseFragment fragment);

    void inject(PrinterBluetoothFragment fragment);

    void inject(PrinterEthernetSetFragment fragment);

    void inject(PrinterSunmiFragment fragment);
}
