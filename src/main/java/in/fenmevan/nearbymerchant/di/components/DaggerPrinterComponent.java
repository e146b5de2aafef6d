/*
 * Dagger-built implementation of PrinterComponent that gives each of four printer-setup fragments
 * its own presenter. Each inject call runs the matching getter. The getter reads the printer
 * repository, context and executors from the parent ApplicationComponent through null checks, and
 * three of the four presenters also get a new PrinterIdModelMapper. The builder requires both the
 * activity module and the parent before build().
 */
package in.fenmevan.nearbymerchant.di.components;

import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.cyrabex.essential.ui.NearFragment_MembersInjector;

import dagger.internal.DaggerGenerated;
import dagger.internal.Preconditions;

import in.fenmevan.nearbymerchant.di.modules.ActivityModule;
import in.fenmevan.nearbymerchant.model.PrinterIdModelMapper_Factory;
import in.fenmevan.nearbymerchant.presenter.PrinterAioSetPresenter;
import in.fenmevan.nearbymerchant.presenter.PrinterAioSetPresenter_Factory;
import in.fenmevan.nearbymerchant.presenter.PrinterBluetoothSetPresenter;
import in.fenmevan.nearbymerchant.presenter.PrinterBluetoothSetPresenter_Factory;
import in.fenmevan.nearbymerchant.presenter.PrinterChoosePresenter;
import in.fenmevan.nearbymerchant.presenter.PrinterChoosePresenter_Factory;
import in.fenmevan.nearbymerchant.presenter.PrinterEthernetSettPresenter;
import in.fenmevan.nearbymerchant.presenter.PrinterEthernetSettPresenter_Factory;
import in.fenmevan.nearbymerchant.ui.fragment.PrinterBluetoothFragment;
import in.fenmevan.nearbymerchant.ui.fragment.PrinterChooseFragment;
import in.fenmevan.nearbymerchant.ui.fragment.PrinterEthernetSetFragment;
import in.fenmevan.nearbymerchant.ui.fragment.PrinterSunmiFragment;

/**
 * Nothing is scoped here: every injection builds a new presenter (and id mapper) from the
 * parent's printer repository, context and executors.
 */
@DaggerGenerated
public final class DaggerPrinterComponent implements PrinterComponent {
  /**
   * The only source of dependencies; every getter reads from it on each call and nothing is cached
   * here.
   */
  public final ApplicationComponent applicationComponent;

  public DaggerPrinterComponent(ActivityModule activityModuleParam,
      ApplicationComponent applicationComponentParam) {
    this.applicationComponent = applicationComponentParam;
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Passes the repository, context, executors and a new PrinterIdModelMapper, in that order. A
   * null from the parent throws a NullPointerException here.
   */
  public final PrinterChoosePresenter getPrinterChoosePresenter() {
    return PrinterChoosePresenter_Factory.newInstance(
        Preconditions.checkNotNullFromComponent(applicationComponent.printerDataRepository()),
        Preconditions.checkNotNullFromComponent(applicationComponent.context()),
        Preconditions.checkNotNullFromComponent(applicationComponent.executors()),
        PrinterIdModelMapper_Factory.newInstance());
  }

  /**
   * The only printer presenter built without an id mapper.
   */
  public final PrinterBluetoothSetPresenter getPrinterBluetoothSetPresenter() {
    return PrinterBluetoothSetPresenter_Factory.newInstance(
        Preconditions.checkNotNullFromComponent(applicationComponent.printerDataRepository()),
        Preconditions.checkNotNullFromComponent(applicationComponent.context()),
        Preconditions.checkNotNullFromComponent(applicationComponent.executors()));
  }

  /**
   * Takes the same four arguments in the same order as the choose presenter.
   */
  public final PrinterEthernetSettPresenter getPrinterEthernetSettPresenter() {
    return PrinterEthernetSettPresenter_Factory.newInstance(
        Preconditions.checkNotNullFromComponent(applicationComponent.printerDataRepository()),
        Preconditions.checkNotNullFromComponent(applicationComponent.context()),
        Preconditions.checkNotNullFromComponent(applicationComponent.executors()),
        PrinterIdModelMapper_Factory.newInstance());
  }

  /**
   * This presenter is the one injected into PrinterSunmiFragment below.
   */
  public final PrinterAioSetPresenter getPrinterAioSetPresenter() {
    return PrinterAioSetPresenter_Factory.newInstance(
        Preconditions.checkNotNullFromComponent(applicationComponent.printerDataRepository()),
        Preconditions.checkNotNullFromComponent(applicationComponent.context()),
        Preconditions.checkNotNullFromComponent(applicationComponent.executors()),
        PrinterIdModelMapper_Factory.newInstance());
  }

  /**
   * Each inject method gives the fragment a newly built presenter through the shared NearFragment
   * injector and returns the same instance.
   */
  @CanIgnoreReturnValue
  public final PrinterChooseFragment injectPrinterChooseFragment(PrinterChooseFragment instance) {
    NearFragment_MembersInjector.injectPresenter(instance, getPrinterChoosePresenter());
    return instance;
  }

  @CanIgnoreReturnValue
  public final PrinterBluetoothFragment injectPrinterBluetoothFragment(PrinterBluetoothFragment instance) {
    NearFragment_MembersInjector.injectPresenter(instance, getPrinterBluetoothSetPresenter());
    return instance;
  }

  @CanIgnoreReturnValue
  public final PrinterEthernetSetFragment injectPrinterEthernetSetFragment(PrinterEthernetSetFragment instance) {
    NearFragment_MembersInjector.injectPresenter(instance, getPrinterEthernetSettPresenter());
    return instance;
  }

  /**
   * This pairing is the only link from PrinterSunmiFragment to PrinterAioSetPresenter in this
   * component.
   */
  @CanIgnoreReturnValue
  public final PrinterSunmiFragment injectPrinterSunmiFragment(PrinterSunmiFragment instance) {
    NearFragment_MembersInjector.injectPresenter(instance, getPrinterAioSetPresenter());
    return instance;
  }

  /**
   * Interface overloads, chosen by the fragment's static type; each delegates to the matching
   * inject method and drops its return value.
   */
  @Override
  public void inject(PrinterChooseFragment fragment) {
    injectPrinterChooseFragment(fragment);
  }

  @Override
  public void inject(PrinterBluetoothFragment fragment) {
    injectPrinterBluetoothFragment(fragment);
  }

  @Override
  public void inject(PrinterEthernetSetFragment fragment) {
    injectPrinterEthernetSetFragment(fragment);
  }

  @Override
  public void inject(PrinterSunmiFragment fragment) {
    injectPrinterSunmiFragment(fragment);
  }

  /**
   * Holds the two inputs until build(); each setter throws a NullPointerException at once when
   * given null.
   */
  public static final class Builder {
    public ActivityModule activityModule;

    public ApplicationComponent applicationComponent;

    public Builder() {}

    public Builder activityModule(ActivityModule activityModule) {
      this.activityModule = Preconditions.checkNotNull(activityModule);
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }

    /**
     * Throws an IllegalStateException if either setter was skipped, then passes both inputs to the
     * constructor.
     */
    public PrinterComponent build() {
      Preconditions.checkBuilderRequirement(activityModule, ActivityModule.class);
      Preconditions.checkBuilderRequirement(applicationComponent, ApplicationComponent.class);
      return new DaggerPrinterComponent(activityModule, applicationComponent);
    }
  }
}
