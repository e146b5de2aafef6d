/*
 * Wraps a single reboot request to an IPowerModule as an Action. The constructor captures the
 * module, force flag and reason, and execute forwards them in one call and returns the module's
 * int code unchanged. The success response carries no value.
 */
package titan.android.core.action.systemfunction.power;

import android.os.RemoteException;

import titan.android.core.ApiLevel;
import titan.android.core.action.Action;
import titan.android.core.action.ExecuteSuccessResponse;
import titan.android.systemfunction.power.IPowerModule;

@ApiLevel(1)
public class RebootAction implements Action {
    public IPowerModule module;
    public boolean force;
    public String reason;

    public RebootAction(IPowerModule module, boolean force, String reason) {
        this.module = module;
        this.force = force;
        this.reason = reason;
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
        // reason goes through exactly as given, null included, because nothing here checks it.
        return module.reboot(force, reason);
    }

    @Override
    public boolean isRemoteAlived() {
        // Only checks that a module reference was supplied; the remote side is not contacted.
        return module != null;
    }
}
