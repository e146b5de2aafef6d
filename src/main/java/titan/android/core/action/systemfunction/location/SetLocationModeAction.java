/*
 * Sets the location mode by passing the int given at construction to the module's setLocationMode
 * and returning its status unchanged. The success response is a constant true rather than a value
 * read back from the module.
 */
package titan.android.core.action.systemfunction.location;

import android.os.RemoteException;

import titan.android.core.ApiLevel;
import titan.android.core.action.Action;
import titan.android.core.action.ExecuteSuccessResponse;
import titan.android.systemfunction.location.ILocationModule;

/**
 * 设置位置来源模式
 */
@ApiLevel(1)
public class SetLocationModeAction implements Action {

    private ILocationModule mLocationModule;

    /**
     * Forwarded as is, with no range check here.
     */
    private int mode;

    public SetLocationModeAction(ILocationModule locationModule, int mode) {
        this.mLocationModule = locationModule;
        this.mode = mode;
    }

    @Override
    public int execute() throws RemoteException {
        return mLocationModule.setLocationMode(mode);
    }

    @Override
    public ExecuteSuccessResponse<?> createSuccessResponse() {
        return new ExecuteSuccessResponse<Boolean>() {
            @Override
            public Boolean getResult() {
                // Always true; check execute's returned int for the actual result.
                return true;
            }
        };
    }

    @Override
    public boolean isRemoteAlived() {
        return mLocationModule != null;
    }
}
