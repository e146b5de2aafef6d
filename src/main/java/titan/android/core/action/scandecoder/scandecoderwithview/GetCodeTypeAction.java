/*
 * Queries the current code type from the remote module through an IntegerWrapper created for each
 * action. Execute hands the wrapper to getCodeType and returns its int status, and the success
 * response reads the number back out of the wrapper.
 */
package titan.android.core.action.scandecoder.scandecoderwithview;

import android.os.RemoteException;

import titan.android.common.IntegerWrapper;
import titan.android.core.ApiLevel;
import titan.android.core.action.Action;
import titan.android.core.action.ExecuteSuccessResponse;
import titan.android.scandecoder.scandecoder.IScanDecoderWithViewModule;

@ApiLevel(1)
public class GetCodeTypeAction implements Action {

    public IScanDecoderWithViewModule scanDecoder = null;
    public IntegerWrapper codeType;

    public GetCodeTypeAction(IScanDecoderWithViewModule decoder) {
        this.scanDecoder = decoder;
        codeType = new IntegerWrapper();
    }

    @Override
    public ExecuteSuccessResponse<?> createSuccessResponse() {
        return new ExecuteSuccessResponse<Integer>() {

            @Override
            public Integer getResult() {
                // Reads the wrapper when getResult is called, not when the response is built, so
                // it returns whatever value execute left in it.
                return codeType.value;
            }
        };
    }

    @Override
    public boolean isRemoteAlived() {
        return scanDecoder != null;
    }

    @Override
    public int execute() throws RemoteException {
        return this.scanDecoder.getCodeType(this.codeType);
    }
}
