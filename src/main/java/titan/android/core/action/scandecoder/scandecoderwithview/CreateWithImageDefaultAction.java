/*
 * Holds the arguments for a remote createWithScanImageDefault call and forwards them when execute
 * runs, in the order code type, callback, image type, returning the module's int status directly.
 * The success response has no payload.
 */
package titan.android.core.action.scandecoder.scandecoderwithview;

import android.os.RemoteException;

import titan.android.core.ApiLevel;
import titan.android.core.action.Action;
import titan.android.core.action.ExecuteSuccessResponse;
import titan.android.scandecoder.scandecoder.IResultCallback;
import titan.android.scandecoder.scandecoder.IScanDecoderWithViewModule;

@ApiLevel(1)
public class CreateWithImageDefaultAction implements Action {

    public IScanDecoderWithViewModule scanDecoder = null;
    public int codeType = 0;
    public IResultCallback resultCallback = null;
    /**
     * Fields are public and mutable, so a value changed after construction but before execute is
     * what gets sent.
     */
    public int scanImageType = 0;

    public CreateWithImageDefaultAction(IScanDecoderWithViewModule decoder, int codeType, IResultCallback resultCallback, int imageType) {
        this.scanDecoder = decoder;
        this.codeType = codeType;
        this.resultCallback = resultCallback;
        this.scanImageType = imageType;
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
        // Non-null reference check only; a stale binder still passes.
        return scanDecoder != null;
    }

    @Override
    public int execute() throws RemoteException {
        return this.scanDecoder.createWithScanImageDefault(this.codeType, this.resultCallback, this.scanImageType);
    }
}
