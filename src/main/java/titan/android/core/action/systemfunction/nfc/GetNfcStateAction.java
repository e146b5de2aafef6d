/*
 * Reads the NFC state through an INfcModule. execute hands the shared IntegerWrapper to
 * getNfcState and returns that call's int code. The response from createSuccessResponse reads the
 * wrapper later, so execute must run first for getResult to show more than the wrapper's initial
 * value.
 */
package titan.android.core.action.systemfunction.nfc;

import android.os.RemoteException;

import titan.android.common.IntegerWrapper;
import titan.android.core.ApiLevel;
import titan.android.core.action.Action;
import titan.android.core.action.ExecuteSuccessResponse;
import titan.android.systemfunction.nfc.INfcModule;

@ApiLevel(1)
public class GetNfcStateAction implements Action {
    public INfcModule nfcModule;

    public IntegerWrapper state;

    public GetNfcStateAction(INfcModule nfcModule) {
        this.nfcModule = nfcModule;
        this.state = new IntegerWrapper();
    }

    @Override
    public ExecuteSuccessResponse<?> createSuccessResponse() {
        return new ExecuteSuccessResponse<Integer>() {
            @Override
            public Integer getResult() {
                return state.value;
            }
        };
    }

    @Override
    public int execute() throws RemoteException {
        return nfcModule.getNfcState(state);
    }

    @Override
    public boolean isRemoteAlived() {
        // Only tests that a module reference was given; no remote call is made here.
        return nfcModule != null;
    }
}
