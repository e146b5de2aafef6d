package in.fenmevan.nearbymerchant.di.components;

import com.cyrabex.essential.di.PerActivity;

import dagger.Component;

import in.fenmevan.nearbymerchant.di.modules.ActivityModule;
import in.fenmevan.nearbymerchant.ui.fragment.WelcomeFragment;

/**
 * Graph of the start screen: the welcome presenter and the connect-timeout relogin listener.
 */
@PerActivity
@Component(dependencies = ApplicationComponent.class, modules = ActivityModule.class)
public interface EnvironmentComponent {
    void inject(WelcomeFragment fragment);
}
