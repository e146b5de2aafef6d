/*
 * Queries whether GPS is enabled. execute passes a BooleanWrapper to the location module's
 * isGpsEnabled and returns its int status unchanged, and the success response reads the same
 * wrapper afterwards. Because of that shared state, execute must run before getResult.
 */
package titan.android.core.action.systemfunction.location;

import android.os.RemoteException;

import titan.android.common.BooleanWrapper;
import titan.android.core.ApiLevel;
import titan.android.core.action.Action;
import titan.android.core.action.ExecuteSuccessResponse;
import titan.android.systemfunction.location.ILocationModule;

@ApiLevel(2)
public class IsGpsEnabledAction implements Action {

    private ILocationModule mLocationModule;

    /**
     * Allocated once per action and reused by every execute call.
     */
    private BooleanWrapper gpsEnabledResult;

    public IsGpsEnabledAction(ILocationModule locationModule) {
        this.mLocationModule = locationModule;
        gpsEnabledResult = new BooleanWrapper();
    }

    @Override
    public int execute() throws RemoteException {
        return mLocationModule.isGpsEnabled(gpsEnabledResult);
    }

    @Override
    public ExecuteSuccessResponse<?> createSuccessResponse() {
        return new ExecuteSuccessResponse<Boolean>() {
            @Override
            public Boolean getResult() {
                // Read lazily at each getResult call, so it shows whatever value the last execute
                // left in the wrapper.
                return gpsEnabledResult.value;
            }
        };
    }

    @Override
    public boolean isRemoteAlived() {
        // A null check on the reference only, not a liveness probe of the remote module.
        return mLocationModule != null;
    }
}
