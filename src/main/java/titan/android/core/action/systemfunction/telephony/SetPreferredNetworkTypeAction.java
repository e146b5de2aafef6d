/*
 * Carries a preferred network type to the telephony module as an Action. execute passes the stored
 * int as is and returns the module's status code. The success response holds only the constant
 * true.
 */
package titan.android.core.action.systemfunction.telephony;

import android.os.RemoteException;

import titan.android.core.ApiLevel;
import titan.android.core.action.Action;
import titan.android.core.action.ExecuteSuccessResponse;
import titan.android.systemfunction.telephony.ITelephonyModule;

@ApiLevel(value = 1)
public class SetPreferredNetworkTypeAction implements Action {

    public ITelephonyModule telephony;
    /**
     * This int is forwarded without any range check here, so any validation happens in the module.
     */
    public int networkType;

    public SetPreferredNetworkTypeAction(ITelephonyModule telephony, int networkType) {
        this.telephony = telephony;
        this.networkType = networkType;
    }


    @Override
    public ExecuteSuccessResponse<?> createSuccessResponse() {
        return new ExecuteSuccessResponse<Boolean>() {
            @Override
            public Boolean getResult() {
                // This constant says nothing about the type that was applied.
                return true;
            }
        };
    }

    @Override
    public int execute() throws RemoteException {
        int statusCode = telephony.setPreferredNetworkType(networkType);
        return statusCode;
    }

    @Override
    public boolean isRemoteAlived() {
        // This is a null check, not a liveness probe.
        return telephony != null;
    }
}
