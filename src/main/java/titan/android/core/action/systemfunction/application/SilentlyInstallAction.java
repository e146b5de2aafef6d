/*
 * Starts a silent install of an APK file through the application module and relays install errors
 * and completion to an optional caller listener through a binder callback. execute passes the
 * path, the callback and the installer package name to the module and returns its status code. The
 * installer package name may be null as far as this class goes. The outcome arrives later, so the
 * success response carries no value.
 */
package titan.android.core.action.systemfunction.application;

import android.os.RemoteException;

import titan.android.core.ApiLevel;
import titan.android.core.ParamNonNull;
import titan.android.core.action.Action;
import titan.android.core.action.ExecuteSuccessResponse;
import titan.android.systemfunction.application.ApplicationModule;
import titan.android.systemfunction.application.IApplicationModule;
import titan.android.systemfunction.application.ISilentlyInstallListener;

@ApiLevel(1)
public class SilentlyInstallAction implements Action {

    public IApplicationModule module;

    @ParamNonNull
    public String filePath;

    /**
     * Not marked non-null, so the callback must cope with a missing listener.
     */
    public ApplicationModule.SilentlyInstallListener listener;

    public String installerPackage;

    public SilentlyInstallAction(IApplicationModule module, String filePath,
                                 ApplicationModule.SilentlyInstallListener listener, String installerPackage) {
        this.module = module;
        this.filePath = filePath;
        this.listener = listener;
        this.installerPackage = installerPackage;
    }

    @Override
    public boolean isRemoteAlived() {
        return module != null;
    }

    @Override
    public int execute() throws RemoteException {
        // A fresh stub is made per call and reads the listener field at callback time. Both
        // methods check for null and drop events when no listener is set.
        return module.silentlyInstall(filePath, new ISilentlyInstallListener.Stub() {
            @Override
            public void onInstallError(int code, String msg) throws RemoteException {
                if (listener != null) {
                    listener.onInstallError(code, msg);
                }
            }

            @Override
            public void onInstallFinished(String packageName) throws RemoteException {
                if (listener != null) {
                    listener.onInstallFinished(packageName);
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
