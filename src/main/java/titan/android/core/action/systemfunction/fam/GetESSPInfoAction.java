/*
 * Fetches ESSP information from IFamModule into an ESSPInfo object made in the constructor.
 * execute returns the module's int status, and the success response returns that same object.
 */
package titan.android.core.action.systemfunction.fam;

import android.os.RemoteException;

import titan.android.core.ApiLevel;
import titan.android.core.action.Action;
import titan.android.core.action.ExecuteSuccessResponse;
import titan.android.systemfunction.fam.ESSPInfo;
import titan.android.systemfunction.fam.IFamModule;

@ApiLevel(3)
public class GetESSPInfoAction implements Action {

    public IFamModule module;
    public ESSPInfo esspInfo;

    public GetESSPInfoAction(IFamModule module) {
        this.module = module;
        this.esspInfo = new ESSPInfo();
    }

    @Override
    public int execute() throws RemoteException {
        return module.getESSPInfo(esspInfo);
    }

    @Override
    public ExecuteSuccessResponse<?> createSuccessResponse() {
        return new ExecuteSuccessResponse<ESSPInfo>() {
            @Override
            public ESSPInfo getResult() {
                // The same instance that was passed to the module, not a copy.
                return esspInfo;
            }
        };
    }

    @Override
    public boolean isRemoteAlived() {
        // Checks only for a non-null module.
        return module == null ? false : true;
    }
}
