/*
 * Sets the default subscription used for mobile data, packaged as an Action. execute forwards
 * subId and returns the module's status code unchanged. The success response returns the constant
 * true.
 */
package titan.android.core.action.systemfunction.telephony;

import android.os.RemoteException;

import titan.android.core.ApiLevel;
import titan.android.core.action.Action;
import titan.android.core.action.ExecuteSuccessResponse;
import titan.android.systemfunction.telephony.ITelephonyModule;

@ApiLevel(value = 4)
public class SetSimDefaultDataSubIdAction implements Action {

    public ITelephonyModule telephony;
    /**
     * This id is not range-checked here, so the module receives it as given.
     */
    public int subId;

    public SetSimDefaultDataSubIdAction(ITelephonyModule telephony, int subId) {
        this.telephony = telephony;
        this.subId = subId;
    }


    @Override
    public ExecuteSuccessResponse<?> createSuccessResponse() {
        return new ExecuteSuccessResponse<Boolean>() {
            @Override
            public Boolean getResult() {
                // The value is fixed and separate from the status code execute returned.
                return true;
            }
        };
    }

    @Override
    public int execute() throws RemoteException {
        int statusCode = telephony.setSimDefaultDataSubId(subId);
        return statusCode;
    }

    @Override
    public boolean isRemoteAlived() {
        // This only checks whether a module reference is present.
        return telephony != null;
    }
}
