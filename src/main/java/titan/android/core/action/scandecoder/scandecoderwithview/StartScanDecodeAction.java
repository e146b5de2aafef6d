/*
 * Starts a remote scan decode with a map of string options. Execute passes the map and returns the
 * int status, and the success response carries null.
 */
package titan.android.core.action.scandecoder.scandecoderwithview;

import android.os.RemoteException;

import java.util.Map;

import titan.android.core.ApiLevel;
import titan.android.core.action.Action;
import titan.android.core.action.ExecuteSuccessResponse;
import titan.android.scandecoder.scandecoder.IScanDecoderWithViewModule;

@ApiLevel(1)
public class StartScanDecodeAction implements Action {

    public IScanDecoderWithViewModule scanDecoder = null;
    /**
     * Holds the caller's map itself, not a copy, so changes made before execute are what the
     * module receives; a null map is stored and forwarded as is.
     */
    public Map options = null;

    public StartScanDecodeAction(IScanDecoderWithViewModule decoder, Map<String, String> options) {
        this.scanDecoder = decoder;
        this.options = options;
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
        return scanDecoder != null;
    }

    @Override
    public int execute() throws RemoteException {
        return this.scanDecoder.startScanDecode(this.options);
    }
}
