/*
 * Wraps the input manager module's listener removal as an Action: execute takes no listener
 * argument and returns the module's int result, while the success response always reports true
 * regardless of that result.
 */
package titan.android.core.action.systemfunction.input;

import android.os.RemoteException;

import titan.android.core.ApiLevel;
import titan.android.core.action.Action;
import titan.android.core.action.ExecuteSuccessResponse;
import titan.android.systemfunction.input.IInputManagerModule;

@ApiLevel(1)
public class UnregisterInputEventListenerAction implements Action {

    public UnregisterInputEventListenerAction(IInputManagerModule module) {
        this.module = module;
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
        // Only checks for a module reference; execute dereferences module directly, so callers
        // must check this first or get a NullPointerException.
        return module != null;
    }

    @Override
    public int execute() throws RemoteException {
        return module.unregisterInputEventListener();
    }

    public IInputManagerModule module;

}
