/*
 * Makes one APN the preferred one through the telephony module, packaged as an Action. execute
 * passes the stored APNInfo and returns the module's status code unchanged. The success response
 * holds only the constant true.
 */
package titan.android.core.action.systemfunction.telephony;

import android.os.RemoteException;

import titan.android.core.ApiLevel;
import titan.android.core.ParamNonNull;
import titan.android.core.action.Action;
import titan.android.core.action.ExecuteSuccessResponse;
import titan.android.systemfunction.telephony.APNInfo;
import titan.android.systemfunction.telephony.ITelephonyModule;

@ApiLevel(value = 2)
public class SetPreferredAPNAction implements Action {

    public ITelephonyModule telephony;
    @ParamNonNull
    public APNInfo apn;

    public SetPreferredAPNAction(ITelephonyModule telephony, APNInfo apn) {
        this.telephony = telephony;
        this.apn = apn;
    }


    @Override
    public ExecuteSuccessResponse<?> createSuccessResponse() {
        return new ExecuteSuccessResponse<Boolean>() {
            @Override
            public Boolean getResult() {
                // This does not depend on which APN was set or on the status returned.
                return true;
            }
        };
    }

    @Override
    public int execute() throws RemoteException {
        int statusCode = telephony.setPreferredAPN(apn);
        return statusCode;
    }

    @Override
    public boolean isRemoteAlived() {
        // This only checks that the module reference is not null.
        return telephony != null;
    }
}
