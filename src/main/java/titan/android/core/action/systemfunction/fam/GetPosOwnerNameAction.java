/*
 * Fetches a name through IFamModule.getPosOwnerName into a string wrapper created in the
 * constructor. execute returns the module's int status, and the success response reports the
 * wrapper's string when read.
 */
package titan.android.core.action.systemfunction.fam;

import android.os.RemoteException;

import titan.android.common.StringWrapper;
import titan.android.core.ApiLevel;
import titan.android.core.action.Action;
import titan.android.core.action.ExecuteSuccessResponse;
import titan.android.systemfunction.fam.IFamModule;

@ApiLevel(1)
public class GetPosOwnerNameAction implements Action {

    public IFamModule module;
    public StringWrapper posOwnerName;

    public GetPosOwnerNameAction(IFamModule module) {
        this.module = module;
        this.posOwnerName = new StringWrapper();
    }

    @Override
    public int execute() throws RemoteException {
        return module.getPosOwnerName(posOwnerName);
    }

    @Override
    public ExecuteSuccessResponse<?> createSuccessResponse() {
        return new ExecuteSuccessResponse<String>() {
            @Override
            public String getResult() {
                return posOwnerName.value;
            }
        };
    }

    @Override
    public boolean isRemoteAlived() {
        // A non-null module is all this checks; nothing remote is called.
        return module == null ? false : true;
    }
}
