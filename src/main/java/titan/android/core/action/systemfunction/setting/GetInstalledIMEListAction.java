/*
 * Collects the installed input methods into a list owned by this action. The constructor creates
 * an empty ArrayList and execute passes it to the setting module to be filled. getResult returns
 * that same list object, so later changes by either side are shared.
 */
package titan.android.core.action.systemfunction.setting;

import android.os.RemoteException;

import java.util.ArrayList;
import java.util.List;

import titan.android.core.ApiLevel;
import titan.android.core.action.Action;
import titan.android.core.action.ExecuteSuccessResponse;
import titan.android.systemfunction.setting.IMEInfo;
import titan.android.systemfunction.setting.ISettingModule;

@ApiLevel(1)
public class GetInstalledIMEListAction implements Action {

	public ISettingModule module;
	public List<IMEInfo> imeList;

	public GetInstalledIMEListAction(ISettingModule module) {
		this.module = module;
		imeList = new ArrayList<IMEInfo>();
	}

	@Override
	public ExecuteSuccessResponse<?> createSuccessResponse(){
		ExecuteSuccessResponse<List<IMEInfo>> response = new ExecuteSuccessResponse<List<IMEInfo>>(){
			@Override
			public List<IMEInfo> getResult() {
				return imeList;
			}
		};
		return response;
	}

	@Override
	public int execute() throws RemoteException {
		return module.getInstalledIMEList(imeList);
	}

	@Override
	public boolean isRemoteAlived() {
		// Only a null check; it does not probe the remote service.
		return module != null;
	}

}
