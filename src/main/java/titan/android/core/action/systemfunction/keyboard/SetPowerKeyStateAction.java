/*
 * Sends an int power key state to the keyboard module as an Action; execute passes the value
 * stored at construction unchanged and returns the module's int result, and the success response
 * is always true.
 */
package titan.android.core.action.systemfunction.keyboard;

import android.os.RemoteException;

import titan.android.core.ApiLevel;
import titan.android.core.action.Action;
import titan.android.core.action.ExecuteSuccessResponse;
import titan.android.systemfunction.keyboard.IKeyboardModule;

@ApiLevel(1)
public class SetPowerKeyStateAction implements Action {

    public SetPowerKeyStateAction(IKeyboardModule module, int powerKeyState) {
        this.module = module;
        this.powerKeyState = powerKeyState;
    }

    @Override
    public ExecuteSuccessResponse<?> createSuccessResponse() {
        return new ExecuteSuccessResponse<Boolean>() {
            @Override
            public Boolean getResult() {
                return Boolean.TRUE;
            }
        };
    }

    @Override
    public boolean isRemoteAlived() {
        return module != null;
    }

    @Override
    public int execute() throws RemoteException {
        // No range check is made on powerKeyState here; any int is forwarded as is.
        return module.setPowerKeyState(powerKeyState);
    }

    public IKeyboardModule module;
    public int powerKeyState;

}
