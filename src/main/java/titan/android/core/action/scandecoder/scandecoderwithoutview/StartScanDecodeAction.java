/*
 * Starts a scan-decode run on an IScanDecoderWithoutViewModule as an Action with no parameters;
 * execute returns the module's int status and the success response carries no data.
 */
package titan.android.core.action.scandecoder.scandecoderwithoutview;

import android.os.RemoteException;

import titan.android.core.ApiLevel;
import titan.android.core.action.Action;
import titan.android.core.action.ExecuteSuccessResponse;
import titan.android.scandecoder.scandecoder.IScanDecoderWithoutViewModule;

@ApiLevel(1)
public class StartScanDecodeAction implements Action {

    public IScanDecoderWithoutViewModule module = null;

    public StartScanDecodeAction(IScanDecoderWithoutViewModule scanModule){
        this.module = scanModule;
    }

    @Override
    public boolean isRemoteAlived() {
        // A non-null module is the only check; execute on a null module throws
        // NullPointerException rather than RemoteException.
        return (this.module != null);
    }

    @Override
    public int execute() throws RemoteException {
        return this.module.startScanDecode();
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
