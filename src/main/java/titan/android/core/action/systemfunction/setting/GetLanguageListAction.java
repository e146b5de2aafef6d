/*
 * Collects the available languages into a list that the constructor creates empty and execute
 * hands to the setting module to fill. getResult returns that same list, not a copy.
 */
package titan.android.core.action.systemfunction.setting;

import android.os.RemoteException;

import java.util.ArrayList;
import java.util.List;

import titan.android.core.ApiLevel;
import titan.android.core.action.Action;
import titan.android.core.action.ExecuteSuccessResponse;
import titan.android.systemfunction.setting.ISettingModule;
import titan.android.systemfunction.setting.LanguageInfo;

@ApiLevel(1)
public class GetLanguageListAction implements Action {

	public ISettingModule module;
	public List<LanguageInfo> languageList;

	public GetLanguageListAction(ISettingModule module) {
		this.module = module;
		languageList = new ArrayList<LanguageInfo>();
	}

	@Override
	public ExecuteSuccessResponse<List<LanguageInfo>> createSuccessResponse(){
		ExecuteSuccessResponse<List<LanguageInfo>> response = new ExecuteSuccessResponse<List<LanguageInfo>>(){
			@Override
			public List<LanguageInfo> getResult() {
				return languageList;
			}
		};
		return response;
	}

	@Override
	public int execute() throws RemoteException {
		return module.getLanguageList(languageList);
	}

	@Override
	public boolean isRemoteAlived() {
		return module != null;
	}

}
