/*
 * Turns the question of whether cellular data is on into an Action that needs no subscription id.
 * execute passes a BooleanWrapper to the module and returns its status code. The success response
 * reports the wrapper's value as a Boolean, reading it when getResult is called.
 */
package titan.android.core.action.systemfunction.telephony;

import android.os.RemoteException;

import titan.android.common.BooleanWrapper;
import titan.android.core.ApiLevel;
import titan.android.core.action.Action;
import titan.android.core.action.ExecuteSuccessResponse;
import titan.android.systemfunction.telephony.ITelephonyModule;

@ApiLevel(value = 1)
public class IsCellularDataEnabledAction implements Action {

    public ITelephonyModule telephony;
    public BooleanWrapper enabled;

    public IsCellularDataEnabledAction(ITelephonyModule telephony) {
        this.telephony = telephony;
        // Creating the wrapper here means getEnabled and the response never see a null holder.
        enabled = new BooleanWrapper();
    }

    public static BooleanWrapper getEnabled(IsCellularDataEnabledAction action){
        return action.enabled;
    }

    @Override
    public ExecuteSuccessResponse<?> createSuccessResponse() {
        return new ExecuteSuccessResponse<Boolean>() {
            @Override
            public Boolean getResult() {
                // The result reflects the shared wrapper at the moment getResult is called.
                return IsCellularDataEnabledAction.getEnabled(IsCellularDataEnabledAction.this).value;
            }
        };
    }

    @Override
    public int execute() throws RemoteException {
        int statusCode = telephony.isCellularDataEnabled(enabled);
        return statusCode;
    }

    @Override
    public boolean isRemoteAlived() {
        // Only the presence of the module reference is tested.
        return telephony != null;
    }
}
