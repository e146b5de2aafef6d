/*
 * Packages a remote createDefault call with a code type and result callback so it can be run later
 * through the Action interface. Execute passes both stored values on and returns the module's int
 * result as is, while the success response yields null.
 */
package titan.android.core.action.scandecoder.scandecoderwithview;

import android.os.RemoteException;

import titan.android.core.ApiLevel;
import titan.android.core.action.Action;
import titan.android.core.action.ExecuteSuccessResponse;
import titan.android.scandecoder.scandecoder.IResultCallback;
import titan.android.scandecoder.scandecoder.IScanDecoderWithViewModule;

@ApiLevel(1)
public class CreateDefaultAction implements Action {

    public IScanDecoderWithViewModule scanDecoder = null;
    public int codeType = 0;
    public IResultCallback resultCallback = null;

    public CreateDefaultAction(IScanDecoderWithViewModule decoder, int codeType, IResultCallback resultCallback) {
        this.scanDecoder = decoder;
        this.codeType = codeType;
        this.resultCallback = resultCallback;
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
        // Checks only that a module reference is held, not that the remote process still answers,
        // so a stale binder passes this check.
        return scanDecoder != null;
    }

    @Override
    public int execute() throws RemoteException {
        return this.scanDecoder.createDefault(this.codeType, this.resultCallback);
    }
}
