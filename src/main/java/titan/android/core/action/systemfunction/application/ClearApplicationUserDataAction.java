/*
 * Asks the application module to clear one package's user data and relays the asynchronous
 * completion to a caller-supplied observer. execute returns the module's status code at once. The
 * outcome arrives later through onRemoveCompleted, so the success response carries no value.
 */
package titan.android.core.action.systemfunction.application;

import android.os.RemoteException;

import titan.android.core.ApiLevel;
import titan.android.core.ParamNonNull;
import titan.android.core.action.Action;
import titan.android.core.action.ExecuteSuccessResponse;
import titan.android.systemfunction.application.ApplicationModule;
import titan.android.systemfunction.application.IAppDataObserver;
import titan.android.systemfunction.application.IApplicationModule;

@ApiLevel(2)
public class ClearApplicationUserDataAction implements Action {

    public IApplicationModule module;

    @ParamNonNull
    public String packageName;

    @ParamNonNull
    public ApplicationModule.AppDataObserver observer;

    public ClearApplicationUserDataAction(IApplicationModule module, String packageName,
                                          ApplicationModule.AppDataObserver observer) {
        this.module = module;
        this.packageName = packageName;
        this.observer = observer;
    }

    @Override
    public boolean isRemoteAlived() {
        return module != null;
    }

    @Override
    public int execute() throws RemoteException {
        // A new binder stub is made on every call. It reads the observer field when the callback
        // fires, so a later reassignment of that public field changes where the result goes.
        return module.clearApplicationUserData(packageName, new IAppDataObserver.Stub() {
            @Override
            public void onRemoveCompleted(String packageName, boolean succeeded) throws RemoteException {
                // The field is public and can be set to null after construction, so this guard
                // drops the callback instead of throwing.
                if (observer != null) {
                    observer.onRemoveCompleted(packageName, succeeded);
                }
            }
        });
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
