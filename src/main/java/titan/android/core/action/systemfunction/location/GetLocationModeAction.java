/*
 * Reads the location mode through the location module. execute passes a wrapper that this action
 * owns to getLocationMdoe and returns that call's int status unchanged. The success response reads
 * the same wrapper, so execute must run before getResult.
 */
package titan.android.core.action.systemfunction.location;

import android.os.RemoteException;

import titan.android.common.IntegerWrapper;
import titan.android.core.ApiLevel;
import titan.android.core.action.Action;
import titan.android.core.action.ExecuteSuccessResponse;
import titan.android.systemfunction.location.ILocationModule;

/**
 * 获得地理位置提供者模式
 */

@ApiLevel(1)
public class GetLocationModeAction implements Action {

    private ILocationModule mLocationModule;

    /**
     * Created once in the constructor, so every execute on this action hands the module the same
     * wrapper.
     */
    private IntegerWrapper modeResult;

    public GetLocationModeAction(ILocationModule locationModule) {
        this.mLocationModule = locationModule;
        modeResult = new IntegerWrapper();
    }

    @Override
    public int execute() throws RemoteException {
        return mLocationModule.getLocationMdoe(modeResult);
    }

    @Override
    public ExecuteSuccessResponse<?> createSuccessResponse() {
        return new ExecuteSuccessResponse<Integer>() {
            @Override
            public Integer getResult() {
                // Read when getResult is called, not when the response is built, so it reflects
                // the latest execute.
                return modeResult.value;
            }
        };
    }

    @Override
    public boolean isRemoteAlived() {
        // Only checks that a module reference was supplied; it does not contact the remote side.
        return mLocationModule != null;
    }
}
