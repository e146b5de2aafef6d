/*
 * Stops a scan-decode run on an IScanDecoderWithoutViewModule as a parameterless Action; execute
 * returns whatever int status the module reports and the success response yields null.
 */
package titan.android.core.action.scandecoder.scandecoderwithoutview;

import android.os.RemoteException;

import titan.android.core.ApiLevel;
import titan.android.core.action.Action;
import titan.android.core.action.ExecuteSuccessResponse;
import titan.android.scandecoder.scandecoder.IScanDecoderWithoutViewModule;

@ApiLevel(1)
public class StopScanDecodeAction implements Action {

    public IScanDecoderWithoutViewModule module = null;

    public StopScanDecodeAction(IScanDecoderWithoutViewModule scanModule){
        this.module = scanModule;
    }

    @Override
    public boolean isRemoteAlived() {
        return (this.module != null);
    }

    @Override
    public int execute() throws RemoteException {
        // Any RemoteException from the stop call propagates to the caller; the action holds no
        // state to reset when it fails.
        return this.module.stopScanDecode();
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
}
