/*
 * Queries whether the navigation bar is enabled through the keyboard module as an Action. The
 * constructor makes one BooleanWrapper, execute passes it to isNavigationBarEnabled and returns
 * the module's int result, and the response and static accessor both read from that same wrapper.
 */
package titan.android.core.action.systemfunction.keyboard;

import android.os.RemoteException;

import titan.android.common.BooleanWrapper;
import titan.android.core.ApiLevel;
import titan.android.core.action.Action;
import titan.android.core.action.ExecuteSuccessResponse;
import titan.android.systemfunction.keyboard.IKeyboardModule;

@ApiLevel(1)
public class IsNavigationBarEnabledAction implements Action {

    public IsNavigationBarEnabledAction(IKeyboardModule module) {
        this.module = module;
        navigationBarEnabled = new BooleanWrapper();
    }

    @Override
    public ExecuteSuccessResponse<?> createSuccessResponse() {
        return new ExecuteSuccessResponse<Boolean>() {
            @Override
            public Boolean getResult() {
                return navigationBarEnabled.value;
            }
        };
    }

    @Override
    public boolean isRemoteAlived() {
        // Only a non-null check of module; it says nothing about whether the remote side still
        // responds, and execute throws NullPointerException when this is false.
        return module != null;
    }

    @Override
    public int execute() throws RemoteException {
        return module.isNavigationBarEnabled(navigationBarEnabled);
    }

    public IKeyboardModule module;
    public BooleanWrapper navigationBarEnabled;

    public static BooleanWrapper getNavigationBarEnabled(IsNavigationBarEnabledAction action) {
        return action.navigationBarEnabled;
    }
}
