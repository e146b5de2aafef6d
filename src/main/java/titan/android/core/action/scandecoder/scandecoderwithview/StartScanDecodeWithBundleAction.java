/*
 * Starts a remote scan decode with options converted to an Android Bundle. The constructor copies
 * each map entry in as a string, execute sends that bundle and returns the int status, and the
 * success response is null.
 */
package titan.android.core.action.scandecoder.scandecoderwithview;

import android.os.Bundle;
import android.os.RemoteException;

import java.util.Map;
import java.util.Set;

import titan.android.core.ApiLevel;
import titan.android.core.action.Action;
import titan.android.core.action.ExecuteSuccessResponse;
import titan.android.scandecoder.scandecoder.IScanDecoderWithViewModule;

@ApiLevel(1)
public class StartScanDecodeWithBundleAction implements Action {

    public IScanDecoderWithViewModule scanDecoder = null;
    public Bundle bundle;

    public StartScanDecodeWithBundleAction(IScanDecoderWithViewModule decoder, Map<String, String> options) {
        this.scanDecoder = decoder;
        this.bundle = new Bundle();
        // A null map yields an empty bundle instead of failing. The copy is taken once, so later
        // edits to the map do not reach execute; for example, {"k":"v"} becomes a bundle whose
        // getString("k") is "v".
        if (options != null) {
            Set<String> keys = options.keySet();
            for (String key : keys) {
                this.bundle.putString(key, options.get(key));
            }
        }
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
        return this.scanDecoder.startScanDecodeWithBundle(this.bundle);
    }
}
