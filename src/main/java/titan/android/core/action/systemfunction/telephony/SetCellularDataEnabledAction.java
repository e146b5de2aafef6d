/*
 * Sends a request to switch cellular data on or off as an Action. execute forwards the flag and
 * returns the module's status code. The success response always yields true and does not report
 * the flag that was requested.
 */
package titan.android.core.action.systemfunction.telephony;

import android.os.RemoteException;

import titan.android.core.ApiLevel;
import titan.android.core.action.Action;
import titan.android.core.action.ExecuteSuccessResponse;
import titan.android.systemfunction.telephony.ITelephonyModule;

@ApiLevel(value = 1)
public class SetCellularDataEnabledAction implements Action {

    public ITelephonyModule telephony;
    /**
     * The desired state is copied from the constructor and sent as is by execute.
     */
    public boolean enabled;

    public SetCellularDataEnabledAction(ITelephonyModule telephony, boolean enabled) {
        this.telephony = telephony;
        this.enabled = enabled;
    }


    @Override
    public ExecuteSuccessResponse<?> createSuccessResponse() {
        return new ExecuteSuccessResponse<Boolean>() {
            @Override
            public Boolean getResult() {
                // This is a constant and carries nothing from the module.
                return true;
            }
        };
    }

    @Override
    public int execute() throws RemoteException {
        int statusCode = telephony.setCellularDataEnabled(enabled);
        return statusCode;
    }

    @Override
    public boolean isRemoteAlived() {
        // This is a null check on the module reference only.
        return telephony != null;
    }
}
