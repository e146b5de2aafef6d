/*
 * Looks up an authentication scheme by index through IFamModule. execute passes the index and an
 * integer wrapper made in the constructor and returns the module's int status, and the success
 * response reports the wrapper's value.
 */
package titan.android.core.action.systemfunction.fam;

import android.os.RemoteException;

import titan.android.common.IntegerWrapper;
import titan.android.core.ApiLevel;
import titan.android.core.action.Action;
import titan.android.core.action.ExecuteSuccessResponse;
import titan.android.systemfunction.fam.IFamModule;

@ApiLevel(4)
public class GetAuthenticationSchemeAction implements Action {

    public IFamModule module;
    /**
     * Forwarded as given; no bounds check is done in this class.
     */
    public int index;
    public IntegerWrapper scheme;

    public GetAuthenticationSchemeAction(IFamModule module, int index) {
        this.module = module;
        this.index = index;
        this.scheme = new IntegerWrapper();
    }

    @Override
    public int execute() throws RemoteException {
        return module.getAuthenticationScheme(index, scheme);
    }

    @Override
    public ExecuteSuccessResponse<?> createSuccessResponse() {
        return new ExecuteSuccessResponse<Integer>() {
            @Override
            public Integer getResult() {
                // Read when getResult runs, so it is meaningful only after execute.
                return scheme.value;
            }
        };
    }

    @Override
    public boolean isRemoteAlived() {
        return module == null ? false : true;
    }
}
