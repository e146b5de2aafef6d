/*
 * Fetches the owner certificate details from IFamModule. The constructor creates an empty
 * CertInfo, execute passes it to the module and returns the int status, and the success response
 * returns that same object.
 */
package titan.android.core.action.systemfunction.fam;

import android.os.RemoteException;

import titan.android.core.ApiLevel;
import titan.android.core.action.Action;
import titan.android.core.action.ExecuteSuccessResponse;
import titan.android.systemfunction.fam.CertInfo;
import titan.android.systemfunction.fam.IFamModule;

@ApiLevel(1)
public class GetOwnerCertInfoAction implements Action {

    public IFamModule module;
    public CertInfo ownerCertInfo;

    public GetOwnerCertInfoAction(IFamModule module) {
        this.module = module;
        this.ownerCertInfo = new CertInfo();
    }

    @Override
    public int execute() throws RemoteException {
        return module.getOwnerCertInfo(ownerCertInfo);
    }

    @Override
    public ExecuteSuccessResponse<?> createSuccessResponse() {
        return new ExecuteSuccessResponse<CertInfo>() {
            @Override
            public CertInfo getResult() {
                // Returned by reference, so anything the caller does to it changes the object this
                // action holds.
                return ownerCertInfo;
            }
        };
    }

    @Override
    public boolean isRemoteAlived() {
        return module == null ? false : true;
    }
}
