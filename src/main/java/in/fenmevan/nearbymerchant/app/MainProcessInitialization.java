/*
 * Sets up the main app process: it sets the global debug and store flags, builds the Dagger
 * application component, injects merchantEnvironment into itself and then hands the application to
 * that environment's initApplication.
 */
package in.fenmevan.nearbymerchant.app;

import com.cyrabex.essential.exception.NearLogger;

import in.fenmevan.nearbymerchant.BuildConfig;
import in.fenmevan.nearbymerchant.data.common.ConstValue;
import in.fenmevan.nearbymerchant.di.components.ApplicationComponent;
import in.fenmevan.nearbymerchant.di.components.DaggerApplicationComponent;
import in.fenmevan.nearbymerchant.di.modules.ApplicationModule;

import java.util.Objects;

import javax.inject.Inject;

public class MainProcessInitialization extends AppInitialization {

    @Inject
    public MerchantEnvironment merchantEnvironment;

    public final void initMainProcess(MerchantApplication application){
        NearLogger.i("MainProcessInitializati", "Main process onCreate");
        ConstValue.DEBUG_MODE = BuildConfig.DEBUG;
        ConstValue.IS_STORE_ENV = true;
        // Must come before the next line, because merchantEnvironment stays null until the
        // component injects it here.
        initComponent(application);
        merchantEnvironment.initApplication(application);
    }

    public final void initComponent(MerchantApplication application) {
        ApplicationComponent applicationComponent = DaggerApplicationComponent.builder()
                .applicationModule(new ApplicationModule(application))
                .build();

        applicationComponent.inject(this);
        // Stored on the application so other code can reach the same component later.
        application.setApplicationComponent(applicationComponent);
    }

    @Override
    public void onAppCreate(MerchantApplication application) {
        // A null application throws NullPointerException with this message instead of returning.
        Objects.requireNonNull(application, "onAppCreate: the application is null! just return!");

        this.initMainProcess(application);
    }
}
