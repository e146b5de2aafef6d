/*
 * Silent-install variant that also passes a boolean flag and reports the failing APK path with
 * each error. execute hands the flag, the file path, a binder callback and the installer package
 * name to the module and returns its status code. The install result arrives later through the
 * callback, so the success response carries no value.
 */
package titan.android.core.action.systemfunction.application;

import android.os.RemoteException;

import titan.android.core.ApiLevel;
import titan.android.core.ParamNonNull;
import titan.android.core.action.Action;
import titan.android.core.action.ExecuteSuccessResponse;
import titan.android.systemfunction.application.ApplicationModule;
import titan.android.systemfunction.application.IApplicationModule;
import titan.android.systemfunction.application.ISilentlyInstallObserver;

@ApiLevel(7)
public class SilentlyInstallExtAction implements Action {

    public IApplicationModule module;

    /**
     * Forwarded unchanged as the first argument of silentlyInstallExt; this class never reads it.
     */
    public boolean flag;

    @ParamNonNull
    public String filePath;

    @ParamNonNull
    public ApplicationModule.SilentlyInstallObserver observer;

    public String installerPackage;

    public SilentlyInstallExtAction(IApplicationModule module, boolean flag, String filePath,
                                    ApplicationModule.SilentlyInstallObserver observer, String installerPackage) {
        this.module = module;
        this.flag = flag;
        this.filePath = filePath;
        this.observer = observer;
        this.installerPackage = installerPackage;
    }

    @Override
    public boolean isRemoteAlived() {
        return module != null;
    }

    @Override
    public int execute() throws RemoteException {
        // Each call creates its own stub, which reads the observer field when an event fires. The
        // null checks cover the public field being set to null after construction.
        return module.silentlyInstallExt(flag, filePath, new ISilentlyInstallObserver.Stub() {
            @Override
            public void onInstallError(int code, String msg, String apkPath) throws RemoteException {
                if (observer != null) {
                    observer.onInstallError(code, msg, apkPath);
                }
            }

            @Override
            public void onInstallFinished(String packageName) throws RemoteException {
                if (observer != null) {
                    observer.onInstallFinished(packageName);
                }
            }
        }, installerPackage);
    }

    @Override
    public ExecuteSuccessResponse<?> createSuccessResponse() {
        return new ExecuteSuccessResponse<Void>() {
            @Override
            public Void getResult() {
                return null;
            }
        };
    }

}
