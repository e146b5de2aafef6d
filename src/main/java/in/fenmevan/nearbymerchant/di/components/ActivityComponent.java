/*
 * Dagger component in the per-activity scope that depends on ApplicationComponent and
 * ActivityModule and exposes the Activity and a FileDownLoader to components that depend on it.
 */
package in.fenmevan.nearbymerchant.di.components;

import android.app.Activity;
import com.cyrabex.essential.di.PerActivity;
import com.cyrabex.essential.manager.FileDownLoader;
import dagger.Component;
import in.fenmevan.nearbymerchant.di.modules.ActivityModule;

@PerActivity
@Component(dependencies = ApplicationComponent.class, modules = ActivityModule.class)
public interface ActivityComponent {
    Activity activity();

    FileDownLoader fileDownLoader();
}
