/*
 * Dagger-generated implementation of ActivityComponent. The Builder collects an ActivityModule and
 * an ApplicationComponent, rejects null or missing values, and passes both to the constructor,
 * which wires the Activity binding. The Activity is memoised through DoubleCheck, so every
 * activity() call on one component returns the same object. fileDownLoader(), by contrast, goes to
 * the module's factory on each call.
 */
package in.fenmevan.nearbymerchant.di.components;

import android.app.Activity;

import com.cyrabex.essential.manager.FileDownLoader;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import in.fenmevan.nearbymerchant.di.modules.ActivityModule;
import in.fenmevan.nearbymerchant.di.modules.ActivityModule_ActivityFactory;
import in.fenmevan.nearbymerchant.di.modules.ActivityModule_ProvideFileDownLoaderFactory;

import javax.inject.Provider;

@DaggerGenerated
public final class DaggerActivityComponent implements ActivityComponent {
  /**
   * The module is kept as a field because fileDownLoader() calls into it directly rather than
   * through a cached provider.
   */
  public final ActivityModule activityModule;

  public Provider<Activity> activityProvider;

  public DaggerActivityComponent(ActivityModule activityModuleParam, ApplicationComponent applicationComponentParam) {
    this.activityModule = activityModuleParam;
    initialize(activityModuleParam, applicationComponentParam);

  }

  public static Builder builder() {
    return new Builder();
  }

  public final void initialize(final ActivityModule activityModuleParam,
      final ApplicationComponent applicationComponentParam) {
    // DoubleCheck defers the module call to the first get() and then returns that stored Activity
    // on every later get().
    this.activityProvider = DoubleCheck
        .provider((Provider) ActivityModule_ActivityFactory.create(activityModuleParam));
  }

  @Override
  public Activity activity() {
    return activityProvider.get();
  }

  @Override
  public FileDownLoader fileDownLoader() {
    // This binding is not cached, so each call asks the module again; whether two calls yield the
    // same downloader is up to ActivityModule.
    return ActivityModule_ProvideFileDownLoaderFactory.provideFileDownLoader(activityModule);
  }

  public static final class Builder {
    public ActivityModule activityModule;

    public ApplicationComponent applicationComponent;

    public Builder() {}

    public Builder activityModule(ActivityModule activityModuleParam) {
      // checkNotNull throws NullPointerException on a null argument, so a bad value fails here
      // rather than at build().
      this.activityModule = Preconditions.checkNotNull(activityModuleParam);
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponentParam) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponentParam);
      return this;
    }

    public ActivityComponent build() {
      // checkBuilderRequirement throws IllegalStateException when a setter was never called, so
      // both setters must run before build().
      Preconditions.checkBuilderRequirement(activityModule, ActivityModule.class);
      Preconditions.checkBuilderRequirement(applicationComponent, ApplicationComponent.class);
      return new DaggerActivityComponent(activityModule, applicationComponent);
    }
  }
}
