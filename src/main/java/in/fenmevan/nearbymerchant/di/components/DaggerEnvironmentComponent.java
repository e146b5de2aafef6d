/*
 * Dagger-built implementation of EnvironmentComponent that gives a WelcomeFragment a
 * WelcomePresenter and a socket-timeout listener. The builder checks that both inputs are set, and
 * the constructor keeps the parent ApplicationComponent. Each getter then pulls context,
 * repositories and utilities from the parent and passes every value through a null check before
 * use.
 */
package in.fenmevan.nearbymerchant.di.components;

import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.cyrabex.essential.ui.NearFragment_MembersInjector;

import dagger.internal.DaggerGenerated;
import dagger.internal.Preconditions;

import in.fenmevan.nearbymerchant.di.modules.ActivityModule;
import in.fenmevan.nearbymerchant.model.AppConfigModelCache_Factory;
import in.fenmevan.nearbymerchant.model.AppInitModelCache_Factory;
import in.fenmevan.nearbymerchant.model.AppInitModelMapper_Factory;
import in.fenmevan.nearbymerchant.network.SocketTimeoutListener;
import in.fenmevan.nearbymerchant.network.SocketTimeoutListener_Factory;
import in.fenmevan.nearbymerchant.presenter.WelcomePresenter;
import in.fenmevan.nearbymerchant.presenter.WelcomePresenter_Factory;
import in.fenmevan.nearbymerchant.presenter.login.LoginLogicPresenter;
import in.fenmevan.nearbymerchant.presenter.login.LoginLogicPresenter_Factory;
import in.fenmevan.nearbymerchant.presenter.login.LoginStrategyFactory;
import in.fenmevan.nearbymerchant.ui.fragment.WelcomeFragment;
import in.fenmevan.nearbymerchant.ui.fragment.WelcomeFragment_MembersInjector;

/**
 * Nothing is scoped here: each injection builds a new presenter, mappers, caches and relogin
 * listener from the parent's bindings.
 */
@DaggerGenerated
public final class DaggerEnvironmentComponent implements EnvironmentComponent {
  /**
   * The only source of dependencies; every getter reads from it on each call rather than caching
   * anything.
   */
  public final ApplicationComponent applicationComponent;

  public DaggerEnvironmentComponent(ActivityModule activityModuleParam,
      ApplicationComponent applicationComponentParam) {
    this.applicationComponent = applicationComponentParam;
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * The mapper and both caches are built fresh from the same context, so two calls give presenters
   * with separate caches. A null from any parent getter throws a NullPointerException here instead
   * of reaching the presenter.
   */
  public final WelcomePresenter getWelcomePresenter() {
    return WelcomePresenter_Factory.newInstance(
        Preconditions.checkNotNullFromComponent(applicationComponent.context()),
        Preconditions.checkNotNullFromComponent(applicationComponent.environmentDataRepository()),
        Preconditions.checkNotNullFromComponent(applicationComponent.merchantEnvironment()),
        AppInitModelMapper_Factory.newInstance(Preconditions.checkNotNullFromComponent(applicationComponent.context())),
        AppConfigModelCache_Factory.newInstance(Preconditions.checkNotNullFromComponent(applicationComponent.context())),
        AppInitModelCache_Factory.newInstance(Preconditions.checkNotNullFromComponent(applicationComponent.context())),
        Preconditions.checkNotNullFromComponent(applicationComponent.spUtil()));
  }

  /**
   * The LoginStrategyFactory is built with new from the context and the user repository, then
   * passed to the presenter together with the printer repository and the executors.
   */
  public final LoginLogicPresenter loginLogicPresenter() {
    return LoginLogicPresenter_Factory.newInstance(
        Preconditions.checkNotNullFromComponent(applicationComponent.context()),
        Preconditions.checkNotNullFromComponent(applicationComponent.userDataRepository()),
        Preconditions.checkNotNullFromComponent(applicationComponent.printerDataRepository()),
        new LoginStrategyFactory(Preconditions.checkNotNullFromComponent(applicationComponent.context()),
            Preconditions.checkNotNullFromComponent(applicationComponent.userDataRepository())),
        Preconditions.checkNotNullFromComponent(applicationComponent.executors()));
  }

  /**
   * Calls loginLogicPresenter() for each listener it builds, so every listener holds its own
   * LoginLogicPresenter.
   */
  public final SocketTimeoutListener getSocketTimeoutListener() {
    return SocketTimeoutListener_Factory.newInstance(
        Preconditions.checkNotNullFromComponent(applicationComponent.context()), loginLogicPresenter());
  }

  /**
   * Sets the presenter through the shared NearFragment injector first, then the fragment's own
   * timeout listener. It returns the same instance so callers may chain the call or ignore the
   * result.
   */
  @CanIgnoreReturnValue
  public final WelcomeFragment injectWelcomeFragment(WelcomeFragment instance) {
    NearFragment_MembersInjector.injectPresenter(instance, getWelcomePresenter());
    WelcomeFragment_MembersInjector.injectCounterSocketTimeoutListener(instance, getSocketTimeoutListener());
    return instance;
  }

  /**
   * Interface entry point; it drops the fragment returned by injectWelcomeFragment.
   */
  @Override
  public void inject(WelcomeFragment fragment) {
    injectWelcomeFragment(fragment);
  }

  /**
   * Holds both inputs until build(); each setter throws a NullPointerException at once when given
   * null.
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
     * Throws an IllegalStateException naming the missing class if either setter was not called.
     */
    public EnvironmentComponent build() {
      Preconditions.checkBuilderRequirement(activityModule, ActivityModule.class);
      Preconditions.checkBuilderRequirement(applicationComponent, ApplicationComponent.class);
      return new DaggerEnvironmentComponent(activityModule, applicationComponent);
    }
  }
}
