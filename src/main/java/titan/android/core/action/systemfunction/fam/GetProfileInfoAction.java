/*
 * Fetches profile information from IFamModule into a ProfileInfo object made in the constructor.
 * execute returns the module's int status, and the success response returns that same object.
 */
package titan.android.core.action.systemfunction.fam;

import android.os.RemoteException;

import titan.android.core.ApiLevel;
import titan.android.core.action.Action;
import titan.android.core.action.ExecuteSuccessResponse;
import titan.android.systemfunction.fam.IFamModule;
import titan.android.systemfunction.fam.ProfileInfo;

@ApiLevel(1)
public class GetProfileInfoAction implements Action {

    public IFamModule module;
    public ProfileInfo profileInfo;

    public GetProfileInfoAction(IFamModule module) {
        this.module = module;
        // Created up front so execute always has a non-null target to pass.
        this.profileInfo = new ProfileInfo();
    }

    @Override
    public int execute() throws RemoteException {
        return module.getProfileInfo(profileInfo);
    }

    @Override
    public ExecuteSuccessResponse<?> createSuccessResponse() {
        return new ExecuteSuccessResponse<ProfileInfo>() {
            @Override
            public ProfileInfo getResult() {
                // The held instance, not a copy.
                return profileInfo;
            }
        };
    }

    @Override
    public boolean isRemoteAlived() {
        return module == null ? false : true;
    }
}
