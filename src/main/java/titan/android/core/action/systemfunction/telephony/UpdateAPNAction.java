/*
 * Replaces one APN entry with another through the telephony module, packaged as an Action. execute
 * passes the old and new APNInfo in that order and returns the module's status code. The success
 * response holds only the constant true.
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
public class UpdateAPNAction implements Action {

    public ITelephonyModule telephony;
    @ParamNonNull
    public APNInfo oldApn;
    @ParamNonNull
    public APNInfo newApn;

    public UpdateAPNAction(ITelephonyModule telephony, APNInfo oldApn, APNInfo newApn) {
        this.telephony = telephony;
        this.oldApn = oldApn;
        this.newApn = newApn;
    }


    @Override
    public ExecuteSuccessResponse<?> createSuccessResponse() {
        return new ExecuteSuccessResponse<Boolean>() {
            @Override
            public Boolean getResult() {
                // The constant does not depend on the update's result.
                return true;
            }
        };
    }

    @Override
    public int execute() throws RemoteException {
        int statusCode = telephony.updateAPN(oldApn, newApn);
        return statusCode;
    }

    @Override
    public boolean isRemoteAlived() {
        // This is a reference check only.
        return telephony != null;
    }
}
