/*
 * Fetches the current code type from an IScanDecoderWithoutViewModule. Execute hands the module an
 * IntegerWrapper created in the constructor, and the success response later reads that wrapper's
 * value, so the result reflects the module's answer only after execute has run.
 */
package titan.android.core.action.scandecoder.scandecoderwithoutview;

import android.os.RemoteException;

import titan.android.common.IntegerWrapper;
import titan.android.core.ApiLevel;
import titan.android.core.action.Action;
import titan.android.core.action.ExecuteSuccessResponse;
import titan.android.scandecoder.scandecoder.IScanDecoderWithoutViewModule;

@ApiLevel(1)
public class GetCodeTypeAction implements Action {
    public IScanDecoderWithoutViewModule module = null;
    public IntegerWrapper codeType = null;
    public GetCodeTypeAction(IScanDecoderWithoutViewModule scanModule){
        this.module = scanModule;
        this.codeType = new IntegerWrapper();
    }

    @Override
    public boolean isRemoteAlived() {
        return (this.module != null);
    }

    @Override
    public int execute() throws RemoteException {
        return this.module.getCodeType(this.codeType);
    }

    @Override
    public ExecuteSuccessResponse<?> createSuccessResponse() {
        return new ExecuteSuccessResponse<Integer>() {
            @Override
            public Integer getResult() {
                // This is read when getResult is called, not when the response is created, so it
                // sees whatever the module wrote into the shared wrapper.
                return codeType.value;
            }
        };
    }
}
