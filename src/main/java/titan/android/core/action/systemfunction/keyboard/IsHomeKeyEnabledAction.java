/*
 * Queries whether the home key is enabled via the keyboard module as an Action. execute passes a
 * BooleanWrapper made in the constructor to isHomeKeyEnabled. The success response and static
 * accessor read that shared wrapper, so they report its value as of their call, which is expected
 * to follow execute.
 */
package titan.android.core.action.systemfunction.keyboard;

import android.os.RemoteException;

import titan.android.common.BooleanWrapper;
import titan.android.core.ApiLevel;
import titan.android.core.action.Action;
import titan.android.core.action.ExecuteSuccessResponse;
import titan.android.systemfunction.keyboard.IKeyboardModule;

@ApiLevel(1)
public class IsHomeKeyEnabledAction implements Action {

    public IsHomeKeyEnabledAction(IKeyboardModule module) {
        this.module = module;
        homeKeyEnabled = new BooleanWrapper();
    }

    @Override
    public ExecuteSuccessResponse<?> createSuccessResponse() {
        return new ExecuteSuccessResponse<Boolean>() {
            @Override
            public Boolean getResult() {
                // Evaluated at getResult time, so a response created before execute still sees the
                // later value.
                return homeKeyEnabled.value;
            }
        };
    }

    @Override
    public boolean isRemoteAlived() {
        return module != null;
    }

    @Override
    public int execute() throws RemoteException {
        return module.isHomeKeyEnabled(homeKeyEnabled);
    }

    public IKeyboardModule module;
    public BooleanWrapper homeKeyEnabled;

    public static BooleanWrapper getHomeKeyEnabled(IsHomeKeyEnabledAction action) {
        return action.homeKeyEnabled;
    }
}
