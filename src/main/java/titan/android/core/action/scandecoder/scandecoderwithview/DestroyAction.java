/*
 * Defers a destroy call on the with-view decoder module behind the Action interface. It takes no
 * arguments, returns the module's int status from execute, and reports a null result on success.
 */
package titan.android.core.action.scandecoder.scandecoderwithview;

import android.os.RemoteException;

import titan.android.core.ApiLevel;
import titan.android.core.action.Action;
import titan.android.core.action.ExecuteSuccessResponse;
import titan.android.scandecoder.scandecoder.IScanDecoderWithViewModule;

@ApiLevel(1)
public class DestroyAction implements Action {

    public IScanDecoderWithViewModule scanDecoder = null;

    public DestroyAction(IScanDecoderWithViewModule decoder) {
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
        return this.scanDecoder != null;
    }

    @Override
    public int execute() throws RemoteException {
        // A null module here throws NullPointerException rather than RemoteException, because
        // execute does not consult isRemoteAlived itself.
        return this.scanDecoder.destroy();
    }
}
