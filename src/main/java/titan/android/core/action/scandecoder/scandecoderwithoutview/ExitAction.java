/*
 * Wraps the scan decoder's exit call as an Action with no arguments; execute returns the module's
 * int status and the success response always yields null.
 */
package titan.android.core.action.scandecoder.scandecoderwithoutview;

import android.os.RemoteException;

import titan.android.core.ApiLevel;
import titan.android.core.action.Action;
import titan.android.core.action.ExecuteSuccessResponse;
import titan.android.scandecoder.scandecoder.IScanDecoderWithoutViewModule;

@ApiLevel(1)
public class ExitAction implements Action {
    public IScanDecoderWithoutViewModule module = null;

    public ExitAction(IScanDecoderWithoutViewModule scanModule){
        this.module = scanModule;
    }

    @Override
    public boolean isRemoteAlived() {
        // Reports only that a module reference was supplied; with a null module, execute would
        // throw NullPointerException.
        return (this.module != null);
    }

    @Override
    public int execute() throws RemoteException {
        return this.module.exit();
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
