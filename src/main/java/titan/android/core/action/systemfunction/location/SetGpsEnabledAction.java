/*
 * Asks the location module to switch GPS on or off, using the flag fixed at construction, and
 * returns setGpsEnabled's int status unchanged. The success response carries nothing from the call
 * and always reports true.
 */
package titan.android.core.action.systemfunction.location;

import android.os.RemoteException;

import titan.android.core.ApiLevel;
import titan.android.core.action.Action;
import titan.android.core.action.ExecuteSuccessResponse;
import titan.android.systemfunction.location.ILocationModule;

/**
 * 设置Gps是否打开
 */

@ApiLevel(2)
public class SetGpsEnabledAction implements Action {
    private ILocationModule mLocationModule;

    /**
     * Fixed for the life of the action, so repeated executes send the same request.
     */
    private boolean enabled;

    public SetGpsEnabledAction(ILocationModule locationModule, boolean enabled) {
        this.mLocationModule = locationModule;
        this.enabled = enabled;
    }

    @Override
    public int execute() throws RemoteException {
        return mLocationModule.setGpsEnabled(enabled);
    }

    @Override
    public ExecuteSuccessResponse<?> createSuccessResponse() {
        return new ExecuteSuccessResponse<Boolean>() {
            @Override
            public Boolean getResult() {
                // Constant; the real outcome is only in the int that execute returns.
                return true;
            }
        };
    }

    @Override
    public boolean isRemoteAlived() {
        return mLocationModule != null;
    }
}
