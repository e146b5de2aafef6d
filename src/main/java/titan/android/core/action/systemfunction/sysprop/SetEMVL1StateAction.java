/*
 * Writes an EMV L1 state through the system property module. execute sends type.toString() and the
 * int state, and returns the module's int code. The success response carries no data, and its
 * getResult always yields true.
 */
package titan.android.core.action.systemfunction.sysprop;

import android.os.RemoteException;

import titan.android.core.ApiLevel;
import titan.android.core.ParamNonNull;
import titan.android.core.action.Action;
import titan.android.core.action.ExecuteSuccessResponse;
import titan.android.systemfunction.sysprop.EMVL1Type;
import titan.android.systemfunction.sysprop.ISystemPropertyModule;

/**
 * @see ISystemPropertyModule#setEMVL1State(String, int)
 */
@ApiLevel(3)
public class SetEMVL1StateAction implements Action {
    public ISystemPropertyModule module;
    @ParamNonNull
    public EMVL1Type type;
    /**
     * Passed to the module as given; no range check is made in this class.
     */
    public int state;

    public SetEMVL1StateAction(ISystemPropertyModule module, EMVL1Type type, int state) {
        this.module = module;
        this.type = type;
        this.state = state;
    }

    @Override
    public boolean isRemoteAlived() {
        return module != null;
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
        // Calling toString on a null type throws NullPointerException before the remote call.
        return module.setEMVL1State(type.toString(), state);
    }

}
