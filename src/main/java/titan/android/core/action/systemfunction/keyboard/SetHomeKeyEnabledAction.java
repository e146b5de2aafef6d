/*
 * Sets the home key enabled flag through the keyboard module as an Action; execute sends the
 * boolean given to the constructor and returns the module's int result.
 */
package titan.android.core.action.systemfunction.keyboard;

import android.os.RemoteException;

import titan.android.core.ApiLevel;
import titan.android.core.action.Action;
import titan.android.core.action.ExecuteSuccessResponse;
import titan.android.systemfunction.keyboard.IKeyboardModule;

@ApiLevel(1)
public class SetHomeKeyEnabledAction implements Action {

    public SetHomeKeyEnabledAction(IKeyboardModule module, boolean homeKeyEnabled) {
        this.module = module;
        this.homeKeyEnabled = homeKeyEnabled;
    }

    @Override
    public ExecuteSuccessResponse<?> createSuccessResponse() {
        return new ExecuteSuccessResponse<Boolean>() {
            @Override
            public Boolean getResult() {
                // Fixed true: the response does not reflect execute's return value, so callers
                // must check that int themselves.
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
        return module.setHomeKeyEnabled(homeKeyEnabled);
    }

    public IKeyboardModule module;
    public boolean homeKeyEnabled;

}
