/*
 * Turns a subscriber-id lookup for one subscription into an Action. execute passes subId and a
 * fresh StringWrapper to the telephony module and returns its status code untouched. The anonymous
 * success response reads the wrapper's value, which links the response to the last execute.
 */
package titan.android.core.action.systemfunction.telephony;

import android.os.RemoteException;

import titan.android.common.StringWrapper;
import titan.android.core.ApiLevel;
import titan.android.core.action.Action;
import titan.android.core.action.ExecuteSuccessResponse;
import titan.android.systemfunction.telephony.ITelephonyModule;

@ApiLevel(value = 3)
public class GetSubscriberIdAction implements Action {

    public ITelephonyModule telephony;
    public int subId;
    public StringWrapper subscriberId;

    public GetSubscriberIdAction(ITelephonyModule telephony, int subId) {
        this.telephony = telephony;
        this.subId = subId;
        // The wrapper exists from construction, so getSubscriberId never returns null.
        subscriberId = new StringWrapper();
    }

    public static StringWrapper getSubscriberId(GetSubscriberIdAction action){
        return action.subscriberId;
    }

    @Override
    public ExecuteSuccessResponse<?> createSuccessResponse() {
        return new ExecuteSuccessResponse<String>() {
            @Override
            public String getResult() {
                // This reads the value lazily, at the moment getResult is called.
                return GetSubscriberIdAction.getSubscriberId(GetSubscriberIdAction.this).value;
            }
        };
    }

    @Override
    public int execute() throws RemoteException {
        int statusCode = telephony.getSubscriberId(subId, subscriberId);
        return statusCode;
    }

    @Override
    public boolean isRemoteAlived() {
        // This reports only whether a module reference is held, not whether the remote end still
        // responds.
        return telephony != null;
    }
}
