/*
 * Fetches the owner certificate path from IFamModule into a string wrapper made in the
 * constructor. execute returns the module's int status, and the success response reports the
 * wrapper's string.
 */
package titan.android.core.action.systemfunction.fam;

import android.os.RemoteException;

import titan.android.common.StringWrapper;
import titan.android.core.ApiLevel;
import titan.android.core.action.Action;
import titan.android.core.action.ExecuteSuccessResponse;
import titan.android.systemfunction.fam.IFamModule;

@ApiLevel(2)
public class GetOwnerCertPathAction implements Action {

    public IFamModule module;
    public StringWrapper ownerCertPath;

    public GetOwnerCertPathAction(IFamModule module) {
        this.module = module;
        this.ownerCertPath = new StringWrapper();
    }

    @Override
    public int execute() throws RemoteException {
        return module.getOwnerCrtPath(ownerCertPath);
    }

    @Override
    public ExecuteSuccessResponse<?> createSuccessResponse() {
        return new ExecuteSuccessResponse<String>() {
            @Override
            public String getResult() {
                // Read at call time, so before execute it is whatever the new wrapper started
                // with.
                return ownerCertPath.value;
            }
        };
    }

    @Override
    public boolean isRemoteAlived() {
        return module == null ? false : true;
    }
}
