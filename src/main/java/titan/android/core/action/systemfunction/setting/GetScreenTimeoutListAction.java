/*
 * Fetches the selectable screen timeouts into a list of IntegerWrappers that the setting module
 * fills during execute, and reports them as a List of Integer. The source list is created empty in
 * the constructor and shared with the module.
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

@ApiLevel(1)
public class GetScreenTimeoutListAction implements Action {

	public ISettingModule module;
	public List<IntegerWrapper> screenTimeoutList;

	public GetScreenTimeoutListAction(ISettingModule module) {
		this.module = module;
		screenTimeoutList = new ArrayList<IntegerWrapper>();
	}

	@Override
	public ExecuteSuccessResponse<?> createSuccessResponse(){
		ExecuteSuccessResponse<List<Integer>> response = new ExecuteSuccessResponse<List<Integer>>(){
			@Override
			public List<Integer> getResult() {
				//change List<IntegerWrapper> to List<Integer>
				List<Integer> list = new ArrayList<Integer>();
				// Each call copies the current values into a new list, so changing the returned
				// list does not touch screenTimeoutList. For example, values 30 and 60 become [30,
				// 60].
				for(IntegerWrapper i : screenTimeoutList){
					list.add(i.value);
				}
				return list;
			}
		};
		return response;
	}

	@Override
	public int execute() throws RemoteException {
		return module.getScreenTimeoutList(screenTimeoutList);
	}

	@Override
	public boolean isRemoteAlived() {
		return module != null;
	}

}
