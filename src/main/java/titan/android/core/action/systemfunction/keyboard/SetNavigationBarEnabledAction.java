/*
 * Enables or disables the navigation bar through the keyboard module as an Action, sending the
 * flag captured at construction when execute runs and returning the module's int result.
 */
package titan.android.core.action.systemfunction.keyboard;

import android.os.RemoteException;

import titan.android.core.ApiLevel;
import titan.android.core.action.Action;
import titan.android.core.action.ExecuteSuccessResponse;
import titan.android.systemfunction.keyboard.IKeyboardModule;

@ApiLevel(1)
public class SetNavigationBarEnabledAction implements Action {

    public SetNavigationBarEnabledAction(IKeyboardModule module, boolean navigationBarEnabled) {
        this.module = module;
        this.navigationBarEnabled = navigationBarEnabled;
    }

    @Override
    public ExecuteSuccessResponse<?> createSuccessResponse() {
        return new ExecuteSuccessResponse<Boolean>() {
            @Override
            public Boolean getResult() {
                // Always true, independent of the int that execute returned.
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
        // The public field is read at execute time, so changing navigationBarEnabled after
        // construction changes what is sent.
        return module.setNavigationBarEnabled(navigationBarEnabled);
    }

    public IKeyboardModule module;
    public boolean navigationBarEnabled;

}
