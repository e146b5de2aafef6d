/*
 * Fetches the current input method into a caller-visible IMEInfo. The constructor creates a fresh
 * IMEInfo and execute hands it to the setting module to fill in. The success response returns that
 * same object, so its result is only meaningful after execute has run.
 */
package titan.android.core.action.systemfunction.setting;

import android.os.RemoteException;

import titan.android.core.ApiLevel;
import titan.android.core.action.Action;
import titan.android.core.action.ExecuteSuccessResponse;
import titan.android.systemfunction.setting.IMEInfo;
import titan.android.systemfunction.setting.ISettingModule;

@ApiLevel(1)
public class GetCurrentIMEAction implements Action {

	public ISettingModule module;
	public IMEInfo imeInfo;

	public GetCurrentIMEAction(ISettingModule module) {
		this.module = module;
		imeInfo = new IMEInfo();
	}

	@Override
	public ExecuteSuccessResponse<?> createSuccessResponse(){
		ExecuteSuccessResponse<IMEInfo> successResponse = new ExecuteSuccessResponse<IMEInfo>(){
			@Override
			public IMEInfo getResult() {
				return imeInfo;
			}
		};
		return successResponse;
	}

	@Override
	public int execute() throws RemoteException {
		return module.getCurrentIME(imeInfo);
	}

	@Override
	public boolean isRemoteAlived() {
		return module != null;
	}
}
