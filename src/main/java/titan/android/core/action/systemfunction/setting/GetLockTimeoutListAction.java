/*
 * Fetches the selectable lock timeouts as IntegerWrappers filled in by the setting module, then
 * exposes them as plain Integers. execute passes the constructor's empty list to the module, and
 * getResult unwraps it.
 */
package titan.android.core.action.systemfunction.setting;

import android.os.RemoteException;

import java.util.ArrayList;
import java.util.List;

import titan.android.common.IntegerWrapper;
import titan.android.core.ApiLevel;
import titan.android.core.action.Action;
import titan.android.core.action.ExecuteSuccessResponse;
import titan.android.systemfunction.setting.ISettingModule;

@ApiLevel(4)
public class GetLockTimeoutListAction implements Action{
	
	public ISettingModule module;
	public List<IntegerWrapper> lockTimeoutList;

	public GetLockTimeoutListAction(ISettingModule module){
		this.module = module;
		lockTimeoutList = new ArrayList<IntegerWrapper>();
	}

	@Override
	public ExecuteSuccessResponse<?> createSuccessResponse(){
		ExecuteSuccessResponse<List<Integer>> response = new ExecuteSuccessResponse<List<Integer>>(){
			@Override
			public List<Integer> getResult() {
				//change List<IntegerWrapper> to List<Integer>
				List<Integer> list = new ArrayList<Integer>();
				// Builds a fresh list on each call, in the same order. For example, wrappers
				// holding 15 and 30 give [15, 30], and an empty wrapper list gives an empty
				// result.
				for(IntegerWrapper i : lockTimeoutList){
					list.add(i.value);
				}
				return list;
			}
		};
		return response;
	}

	@Override
	public int execute() throws RemoteException {
		return module.getLockTimeoutList(lockTimeoutList);
	}

	@Override
	public boolean isRemoteAlived() {
		return module != null;
	}

}
