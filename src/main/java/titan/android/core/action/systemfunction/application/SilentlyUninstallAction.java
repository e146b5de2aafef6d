/*
 * Starts a silent uninstall of one package and relays errors and completion to an optional caller
 * listener through a binder callback. execute passes the package name, the callback and the flags
 * to the module and returns its status code. The outcome arrives later, so the success response
 * carries no value.
 */
package titan.android.core.action.systemfunction.application;

import android.os.RemoteException;

import titan.android.core.ApiLevel;
import titan.android.core.ParamNonNull;
import titan.android.core.action.Action;
import titan.android.core.action.ExecuteSuccessResponse;
import titan.android.systemfunction.application.ApplicationModule;
import titan.android.systemfunction.application.IApplicationModule;
import titan.android.systemfunction.application.ISilentlyUninstallListener;

@ApiLevel(1)
public class SilentlyUninstallAction implements Action {

    public IApplicationModule module;

    @ParamNonNull
    public String packageName;

    /**
     * Handed to the module as the last argument, unchanged.
     */
    public int flags;

    public ApplicationModule.SilentlyUninstallListener listener;

    public SilentlyUninstallAction(IApplicationModule module, String packageName, int flags,
                                   ApplicationModule.SilentlyUninstallListener listener) {
        this.module = module;
        this.packageName = packageName;
        this.flags = flags;
        this.listener = listener;
    }

    @Override
    public boolean isRemoteAlived() {
        return module != null;
    }

    @Override
    public int execute() throws RemoteException {
        // The stub is created per call and looks up the listener only when a callback fires; with
        // no listener set, both error and finish events are dropped.
        return module.silentlyUninstall(packageName, new ISilentlyUninstallListener.Stub() {
            @Override
            public void onUnInstallError(int code, String msg) throws RemoteException {
                if (listener != null) {
                    listener.onUnInstallError(code, msg);
                }
            }

            @Override
            public void onUnInstallFinished(String packageName) throws RemoteException {
                if (listener != null) {
                    listener.onUnInstallFinished(packageName);
                }
            }
        }, flags);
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
