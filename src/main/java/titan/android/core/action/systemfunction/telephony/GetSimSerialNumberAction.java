/*
 * Wraps a single telephony read of a SIM serial number for one subscription id as an Action.
 * execute hands the id and an empty StringWrapper to the module and returns the module's status
 * code as is. The success response reads that same wrapper later, so its result only comes from
 * the module once execute has run.
 */
package titan.android.core.action.systemfunction.telephony;

import android.os.RemoteException;

import titan.android.common.StringWrapper;
import titan.android.core.ApiLevel;
import titan.android.core.action.Action;
import titan.android.core.action.ExecuteSuccessResponse;
import titan.android.systemfunction.telephony.ITelephonyModule;

@ApiLevel(value = 3)
public class GetSimSerialNumberAction implements Action {

    public ITelephonyModule telephony;
    public int subId;
    /**
     * This wrapper is created once per action and shared by execute and getResult, so running
     * execute again passes the same instance back to the module.
     */
    public StringWrapper serialNumber;

    public GetSimSerialNumberAction(ITelephonyModule telephony, int subId) {
        this.telephony = telephony;
        this.subId = subId;
        serialNumber = new StringWrapper();
    }


    public static StringWrapper getSerialNumber(GetSimSerialNumberAction action){
        return action.serialNumber;
    }

    @Override
    public ExecuteSuccessResponse<?> createSuccessResponse() {
        return new ExecuteSuccessResponse<String>() {
            @Override
            public String getResult() {
                // The value is read when getResult is called, not when the response is built.
                return GetSimSerialNumberAction.getSerialNumber(GetSimSerialNumberAction.this).value;
            }
        };
    }

    @Override
    public int execute() throws RemoteException {
        int statusCode = telephony.getSimSerialNumber(subId, serialNumber);
        return statusCode;
    }

    @Override
    public boolean isRemoteAlived() {
        // This only checks that a module reference was supplied; it makes no remote call.
        return telephony != null;
    }
}
