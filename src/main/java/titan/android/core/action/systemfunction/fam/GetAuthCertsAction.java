/*
 * Fetches the list of authentication certificates from IFamModule. The constructor creates an
 * empty list, execute passes it to the module and returns the int status, and the success response
 * hands back that same list.
 */
package titan.android.core.action.systemfunction.fam;

import android.os.RemoteException;

import java.util.ArrayList;
import java.util.List;

import titan.android.core.ApiLevel;
import titan.android.core.action.Action;
import titan.android.core.action.ExecuteSuccessResponse;
import titan.android.systemfunction.fam.AuthCertInfo;
import titan.android.systemfunction.fam.IFamModule;

@ApiLevel(1)
public class GetAuthCertsAction implements Action {

    public IFamModule module;
    public List<AuthCertInfo> certs;

    public GetAuthCertsAction(IFamModule module) {
        this.module = module;
        this.certs = new ArrayList<>();
    }

    @Override
    public int execute() throws RemoteException {
        return module.getAuthCerts(certs);
    }

    @Override
    public ExecuteSuccessResponse<?> createSuccessResponse() {
        return new ExecuteSuccessResponse<List<AuthCertInfo>>() {
            @Override
            public List<AuthCertInfo> getResult() {
                // Returns the list object itself, not a copy, so changes made by the caller show
                // up in this action.
                return certs;
            }
        };
    }

    @Override
    public boolean isRemoteAlived() {
        return module == null ? false : true;
    }
}
