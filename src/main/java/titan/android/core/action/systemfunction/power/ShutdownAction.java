/*
 * Wraps a single shutdown request to an IPowerModule as an Action. execute passes the stored force
 * flag to module.shutdown and hands back its int result as is, and the success response's
 * getResult always returns null.
 */
package titan.android.core.action.systemfunction.power;

import android.os.RemoteException;

import titan.android.core.ApiLevel;
import titan.android.core.action.Action;
import titan.android.core.action.ExecuteSuccessResponse;
import titan.android.systemfunction.power.IPowerModule;

@ApiLevel(1)
public class ShutdownAction implements Action {

    public IPowerModule module;
    public boolean force;

    public ShutdownAction(IPowerModule module, boolean force) {
        this.module = module;
        this.force = force;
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

    @Override
    public int execute() throws RemoteException {
        return module.shutdown(force);
    }

    @Override
    public boolean isRemoteAlived() {
        // True once a non-null module was supplied; no remote call is made to check it.
        return module != null;
    }
}
