/*
 * Passes a requested NFC state to INfcModule.setNfcState and returns that call's int code from
 * execute.
 */
package titan.android.core.action.systemfunction.nfc;

import android.os.RemoteException;

import titan.android.core.ApiLevel;
import titan.android.core.action.Action;
import titan.android.core.action.ExecuteSuccessResponse;
import titan.android.systemfunction.nfc.INfcModule;

@ApiLevel(1)
public class SetNfcStateAction implements Action {
    public INfcModule nfcModule;

    /**
     * Forwarded unchanged; no range check is made here.
     */
    public int state;

    public SetNfcStateAction(INfcModule nfcModule, int state) {
        this.nfcModule = nfcModule;
        this.state = state;
    }

    @Override
    public ExecuteSuccessResponse<?> createSuccessResponse() {
        return new ExecuteSuccessResponse<Boolean>() {
            @Override
            public Boolean getResult() {
                // Constant true: the success response carries no data from the module, so any
                // outcome detail is only in the code execute returned.
                return true;
            }
        };
    }

    @Override
    public int execute() throws RemoteException {
        return nfcModule.setNfcState(state);
    }

    @Override
    public boolean isRemoteAlived() {
        return nfcModule != null;
    }
}
