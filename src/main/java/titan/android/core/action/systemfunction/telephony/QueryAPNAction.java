/*
 * Runs an APN query through the telephony module as an Action. selection and projection are
 * forwarded unchanged, and the action's own results list is passed in for the module to use. The
 * success response returns that same list object rather than a copy, so it shows whatever the list
 * holds after execute.
 */
package titan.android.core.action.systemfunction.telephony;

import android.os.RemoteException;

import java.util.ArrayList;
import java.util.List;

import titan.android.core.ApiLevel;
import titan.android.core.action.Action;
import titan.android.core.action.ExecuteSuccessResponse;
import titan.android.systemfunction.telephony.APNInfo;
import titan.android.systemfunction.telephony.ITelephonyModule;

@ApiLevel(value = 2)
public class QueryAPNAction implements Action {

    public ITelephonyModule telephony;
    public String selection;
    public String[] projection;
    /**
     * The list starts empty and keeps its identity for the action's lifetime, which makes it the
     * link between execute and getResult.
     */
    public List<APNInfo> results;

    public QueryAPNAction(ITelephonyModule telephony, String selection, String[] projection) {
        this.telephony = telephony;
        this.selection = selection;
        this.projection = projection;
        // The constructor does not check selection or projection for null, so a null is passed
        // through as given.
        results = new ArrayList<>();
    }

    /**
     * This returns the raw type List, while getResult declares List<APNInfo>.
     */
    public static List getResultList(QueryAPNAction action){
        return action.results;
    }


    @Override
    public ExecuteSuccessResponse<?> createSuccessResponse() {
        return new ExecuteSuccessResponse<List<APNInfo>>() {
            @Override
            public List<APNInfo> getResult() {
                return QueryAPNAction.getResultList(QueryAPNAction.this);
            }
        };
    }

    @Override
    public int execute() throws RemoteException {
        int statusCode = telephony.queryAPN(selection, projection, results);
        return statusCode;
    }

    @Override
    public boolean isRemoteAlived() {
        // This is a plain null check on the module.
        return telephony != null;
    }
}
