/*
 * Requests size information for one package. The sizes arrive asynchronously through a binder
 * callback, which forwards them to the caller's observer along with a success flag. execute only
 * returns the module's status code for starting the request, so the success response carries no
 * value.
 */
package titan.android.core.action.systemfunction.application;

import android.os.RemoteException;

import titan.android.core.ApiLevel;
import titan.android.core.ParamNonNull;
import titan.android.core.action.Action;
import titan.android.core.action.ExecuteSuccessResponse;
import titan.android.systemfunction.application.AppSizeInfo;
import titan.android.systemfunction.application.ApplicationModule;
import titan.android.systemfunction.application.IAppSizeInfoObserver;
import titan.android.systemfunction.application.IApplicationModule;

@ApiLevel(1)
public class GetAppSizeInfoAction implements Action {

    public IApplicationModule module;

    @ParamNonNull
    public String packageName;

    @ParamNonNull
    public ApplicationModule.AppSizeInfoObserver observer;

    public GetAppSizeInfoAction(IApplicationModule module, String packageName,
                                ApplicationModule.AppSizeInfoObserver observer) {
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
        // Each execute builds its own stub. The observer field is read only when onCompleted
        // fires, not when the request is sent.
        return module.getAppSizeInfo(packageName, new IAppSizeInfoObserver.Stub() {
            @Override
            public void onCompleted(AppSizeInfo appSizeInfo, boolean succeeded) throws RemoteException {
                // The public observer field may have been set to null after construction, in which
                // case the result is dropped.
                if (observer != null) {
                    observer.onCompleted(appSizeInfo, succeeded);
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
