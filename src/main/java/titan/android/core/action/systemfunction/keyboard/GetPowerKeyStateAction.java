/*
 * Reads the power key state through the keyboard module as an Action. The constructor creates an
 * IntegerWrapper that execute hands to the module's getPowerKeyState. The success response and the
 * static accessor both read that same wrapper, so their results are meant to be used after execute
 * has run.
 */
package titan.android.core.action.systemfunction.keyboard;

import android.os.RemoteException;

import titan.android.common.IntegerWrapper;
import titan.android.core.ApiLevel;
import titan.android.core.action.Action;
import titan.android.core.action.ExecuteSuccessResponse;
import titan.android.systemfunction.keyboard.IKeyboardModule;

@ApiLevel(1)
public class GetPowerKeyStateAction implements Action {

    public GetPowerKeyStateAction(IKeyboardModule module) {
        this.module = module;
        powerKeyState = new IntegerWrapper();
    }

    @Override
    public ExecuteSuccessResponse<?> createSuccessResponse() {
        return new ExecuteSuccessResponse<Integer>() {
            @Override
            public Integer getResult() {
                // Read lazily when getResult is called, not when the response is created, so it
                // shows the wrapper's current value.
                return powerKeyState.value;
            }
        };
    }

    @Override
    public boolean isRemoteAlived() {
        return module != null;
    }

    @Override
    public int execute() throws RemoteException {
        return module.getPowerKeyState(powerKeyState);
    }

    public IKeyboardModule module;
    public IntegerWrapper powerKeyState;

    public static IntegerWrapper getPowerKeyState(GetPowerKeyStateAction action) {
        return action.powerKeyState;
    }
}
