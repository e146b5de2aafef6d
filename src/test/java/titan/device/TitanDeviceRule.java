package titan.device;

import static org.robolectric.Shadows.shadowOf;

import android.content.pm.PackageInfo;

import org.junit.rules.ExternalResource;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowServiceManager;

import titan.android.TitanContext;
import titan.android.dataacq.IDataAcqService;
import titan.android.systemfunction.ISystemFunction;

/**
 * Gives a test a fresh titan device stand-in and a fresh SDK (the SDK and the app keep their
 * services in statics). The device is not reachable until install() registers its services with
 * Robolectric's service manager and installs their packages, as they are on the terminal.
 */
public class TitanDeviceRule extends ExternalResource {

    public TitanDevice device;

    @Override
    protected void before() {
        // The SDK looks its plug-ins up in the app's own APK, whose path Robolectric leaves unset.
        android.app.Application app = RuntimeEnvironment.getApplication();
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName())
                .applicationInfo.sourceDir = "/data/app/" + app.getPackageName() + "/base.apk";
        TitanContext.instance = null;
        com.cyrabex.essential.utils.titan.TitanService.instance = new com.cyrabex.essential.utils.titan.TitanService();
        device = TitanDevice.start();
        // Services registered by an earlier test stay in the service manager: hide them.
        ShadowServiceManager.setServiceAvailability(TitanDevice.SYSFUNC_SERVICE, false);
        ShadowServiceManager.setServiceAvailability(TitanDevice.DATAACQ_SERVICE, false);
    }

    public TitanDevice install() {
        ShadowServiceManager.addBinderService(TitanDevice.SYSFUNC_SERVICE, ISystemFunction.class, device.systemFunction());
        ShadowServiceManager.addBinderService(TitanDevice.DATAACQ_SERVICE, IDataAcqService.class, device.dataAcq());
        ShadowServiceManager.setServiceAvailability(TitanDevice.SYSFUNC_SERVICE, true);
        ShadowServiceManager.setServiceAvailability(TitanDevice.DATAACQ_SERVICE, true);
        for (String pkg : new String[]{TitanDevice.SYSFUNC_PACKAGE, TitanDevice.DATAACQ_PACKAGE}) {
            PackageInfo info = new PackageInfo();
            info.packageName = pkg;
            shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);
        }
        return device;
    }
}
