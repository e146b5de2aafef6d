/*
 * Stops a running scan decode by calling stopScanDecode on a module of the without-view interface
 * type. Execute returns that call's int status, and the success response yields null.
 */
package titan.android.core.action.scandecoder.scandecoderwithview;

import android.os.RemoteException;

import titan.android.core.ApiLevel;
import titan.android.core.action.Action;
import titan.android.core.action.ExecuteSuccessResponse;
import titan.android.scandecoder.scandecoder.IScanDecoderWithoutViewModule;

@ApiLevel(1)
public class StopScanDecodeAction implements Action {

    public IScanDecoderWithoutViewModule scanDecoder = null;

    public StopScanDecodeAction(IScanDecoderWithoutViewModule decoder) {
        this.scanDecoder = decoder;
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
    public boolean isRemoteAlived() {
        // Only tests for a non-null reference; a null module makes execute throw
        // NullPointerException, and a dead binder still passes.
        return scanDecoder != null;
    }

    @Override
    public int execute() throws RemoteException {
        return this.scanDecoder.stopScanDecode();
    }
}
