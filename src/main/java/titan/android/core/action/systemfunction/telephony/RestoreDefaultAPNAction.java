/*
 * Asks the telephony module to restore the default APN, and relays completion to an optional
 * observer. execute registers a new IRestoreDefaultAPNObserver.Stub and returns the module's
 * status code. When the module calls onCompleted, the stub forwards the call to the observer held
 * by this action, if one is set. The success response carries no data.
 */
package titan.android.core.action.systemfunction.telephony;

import android.os.RemoteException;

import titan.android.core.ApiLevel;
import titan.android.core.action.Action;
import titan.android.core.action.ExecuteSuccessResponse;
import titan.android.systemfunction.telephony.IRestoreDefaultAPNObserver;
import titan.android.systemfunction.telephony.ITelephonyModule;
import titan.android.systemfunction.telephony.TelephonyModule;

@ApiLevel(value = 2)
public class RestoreDefaultAPNAction implements Action {

    public ITelephonyModule telephony;
    /**
     * The observer may be null; the callback checks for that before forwarding.
     */
    public TelephonyModule.RestoreDefaultAPNObserver observer;

    public RestoreDefaultAPNAction(ITelephonyModule telephony, TelephonyModule.RestoreDefaultAPNObserver observer) {
        this.telephony = telephony;
        this.observer = observer;
    }

    public static TelephonyModule.RestoreDefaultAPNObserver getObserver(RestoreDefaultAPNAction action){
        return action.observer;
    }


    @Override
    public ExecuteSuccessResponse<?> createSuccessResponse() {
        return new ExecuteSuccessResponse<Void>() {
            @Override
            public Void getResult() {
                // Completion is signalled through the observer, not through this result.
                return null;
            }
        };
    }

    @Override
    public int execute() throws RemoteException {
        // A new stub is built on each execute, and every stub points back to this action.
        int statusCode = telephony.restoreDefaultAPN(new IRestoreDefaultAPNObserver.Stub() {
            @Override
            public void onCompleted() throws RemoteException {
                // The field is read when the callback fires rather than when the stub is made, so
                // the observer current at completion time is the one notified.
                if (RestoreDefaultAPNAction.getObserver(RestoreDefaultAPNAction.this) != null){
                    RestoreDefaultAPNAction.getObserver(RestoreDefaultAPNAction.this).onCompleted();
                }
            }
        });
        return statusCode;
    }

    @Override
    public boolean isRemoteAlived() {
        return telephony != null;
    }
}
