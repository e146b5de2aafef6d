/*
 * Carries a single boolean to the remote enableBeep call. Execute forwards it and returns the int
 * status, and the success response yields null.
 */
package titan.android.core.action.scandecoder.scandecoderwithview;

import android.os.RemoteException;

import titan.android.core.ApiLevel;
import titan.android.core.action.Action;
import titan.android.core.action.ExecuteSuccessResponse;
import titan.android.scandecoder.scandecoder.IScanDecoderWithViewModule;

@ApiLevel(1)
public class EnableBeepAction implements Action {

    public IScanDecoderWithViewModule scanDecoder = null;
    /**
     * Captured at construction and forwarded as is; passing false still makes the call with false
     * rather than skipping it, so one action type serves both values.
     */
    public boolean beepEnabled = false;

    public EnableBeepAction(IScanDecoderWithViewModule decoder, boolean beepEnabled) {
        this.scanDecoder = decoder;
        this.beepEnabled = beepEnabled;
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
       return this.scanDecoder.enableBeep(this.beepEnabled);
    }
}
