/*
 * Asks an IProcessModule to send a protected broadcast named by a single action string. execute
 * returns the module's int code unchanged, and the success response always reports true.
 */
package titan.android.core.action.systemfunction.process;

import android.os.RemoteException;

import titan.android.core.ApiLevel;
import titan.android.core.ParamNonNull;
import titan.android.core.action.Action;
import titan.android.core.action.ExecuteSuccessResponse;
import titan.android.systemfunction.process.IProcessModule;

@ApiLevel(2)
public class SendProtectedBroadcastAction implements Action {
    public IProcessModule module;
    /**
     * The annotation marks this field as required, but this class does no check of its own before
     * execute forwards it.
     */
    @ParamNonNull
    public String broadcastAction;

    public SendProtectedBroadcastAction(IProcessModule module, String broadcastAction) {
        this.module = module;
        this.broadcastAction = broadcastAction;
    }

    @Override
    public ExecuteSuccessResponse<?> createSuccessResponse() {
        return new ExecuteSuccessResponse<Boolean>() {

            @Override
            public Boolean getResult() {
                return true;
            }
        };
    }

    @Override
    public int execute() throws RemoteException {
        return module.sendProtectedBroadcast(broadcastAction);
    }

    @Override
    public boolean isRemoteAlived() {
        // Only checks that a module was given.
        return module != null;
    }
}
