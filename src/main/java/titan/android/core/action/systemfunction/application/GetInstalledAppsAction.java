/*
 * Lists installed apps. The constructor creates an empty list, and execute passes it with the
 * caller's flags to the module, which fills it and returns a status code. getResult returns that
 * same list.
 */
package titan.android.core.action.systemfunction.application;

import android.os.RemoteException;

import java.util.ArrayList;
import java.util.List;

import titan.android.core.ApiLevel;
import titan.android.core.action.Action;
import titan.android.core.action.ExecuteSuccessResponse;
import titan.android.systemfunction.application.IApplicationModule;

@ApiLevel(4)
public class GetInstalledAppsAction implements Action {

    public IApplicationModule module;

    public int flags;

    public List<String> apps;

    public GetInstalledAppsAction(IApplicationModule module, int flags) {
        this.module = module;
        this.flags = flags;
        apps = new ArrayList<>();
    }

    @Override
    public boolean isRemoteAlived() {
        return module != null;
    }

    @Override
    public int execute() throws RemoteException {
        // flags are passed through as given. This class adds nothing to the list, so its contents
        // are only what the module wrote.
        return module.getInstalledApps(apps, flags);
    }

    @Override
    public ExecuteSuccessResponse<?> createSuccessResponse() {
        return new ExecuteSuccessResponse<List<String>>() {
            @Override
            public List<String> getResult() {
                return apps;
            }
        };
    }

}
