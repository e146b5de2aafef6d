/*
 * Turns a voice network type query for one subscription into an Action. execute gives the module
 * subId plus an IntegerWrapper and returns the status code as the module reports it. The success
 * response exposes the wrapper's value as an Integer, which is read at the time getResult runs.
 */
package titan.android.core.action.systemfunction.telephony;

import android.os.RemoteException;

import titan.android.common.IntegerWrapper;
import titan.android.core.ApiLevel;
import titan.android.core.action.Action;
import titan.android.core.action.ExecuteSuccessResponse;
import titan.android.systemfunction.telephony.ITelephonyModule;

@ApiLevel(value = 5)
public class GetVoiceNetworkTypeAction implements Action {

    public ITelephonyModule telephony;
    public int subId;
    /**
     * The wrapper is filled through the module call and read by the response, and the same
     * instance is kept for the life of the action.
     */
    public IntegerWrapper networkType;

    public GetVoiceNetworkTypeAction(ITelephonyModule telephony, int subId) {
        this.telephony = telephony;
        this.subId = subId;
        networkType = new IntegerWrapper();
    }

    public static IntegerWrapper getNetworkType(GetVoiceNetworkTypeAction action){
        return action.networkType;
    }

    @Override
    public ExecuteSuccessResponse<?> createSuccessResponse() {
        return new ExecuteSuccessResponse<Integer>() {
            @Override
            public Integer getResult() {
                // The type is whatever execute left in the shared wrapper, read when getResult
                // runs rather than copied when the response is created.
                return GetVoiceNetworkTypeAction.getNetworkType(GetVoiceNetworkTypeAction.this).value;
            }
        };
    }

    @Override
    public int execute() throws RemoteException {
        int statusCode = telephony.getVoiceNetworkType(subId, networkType);
        return statusCode;
    }

    @Override
    public boolean isRemoteAlived() {
        // This is a null check only.
        return telephony != null;
    }
}
