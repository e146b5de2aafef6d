/*
 * Wraps one enable-beep call to an IScanDecoderWithoutViewModule as an Action. The flag fixed at
 * construction is forwarded by execute, whose int return is the module's own status, and the
 * success response has a null result.
 */
package titan.android.core.action.scandecoder.scandecoderwithoutview;

import android.os.RemoteException;

import titan.android.core.ApiLevel;
import titan.android.core.action.Action;
import titan.android.core.action.ExecuteSuccessResponse;
import titan.android.scandecoder.scandecoder.IScanDecoderWithoutViewModule;

@ApiLevel(1)
public class EnableBeepAction implements Action {
    public IScanDecoderWithoutViewModule module = null;
    public boolean enabled = false;

    public EnableBeepAction(IScanDecoderWithoutViewModule scanModule, boolean enabled){
        this.module = scanModule;
        this.enabled = enabled;
    }

    @Override
    public boolean isRemoteAlived() {
        return (this.module != null);
    }

    @Override
    public int execute() throws RemoteException {
        // Any RemoteException from the module call propagates unchanged to whoever runs the
        // action.
        return this.module.enableBeep(enabled);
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
