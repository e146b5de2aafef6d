/*
 * Wraps the argument-free remote call that clears the screen lock. execute returns the setting
 * module's int code unchanged, and the success response is a constant TRUE.
 */
package titan.android.core.action.systemfunction.setting;

import android.os.RemoteException;

import titan.android.core.ApiLevel;
import titan.android.core.action.Action;
import titan.android.core.action.ExecuteSuccessResponse;
import titan.android.systemfunction.setting.ISettingModule;

@ApiLevel(3)
public class ClearScreenLockAction implements Action{
	
	public ISettingModule module;

	public ClearScreenLockAction(ISettingModule module){
		this.module = module;
	}

	@Override
	public ExecuteSuccessResponse<?> createSuccessResponse(){
		return new ExecuteSuccessResponse<Boolean>(){
			@Override
			public Boolean getResult() {
				return Boolean.TRUE;
			}
		};
	}

	@Override
	public int execute() throws RemoteException {
		return module.clearScreenLock();
	}

	@Override
	public boolean isRemoteAlived() {
		// True once a module is set; with a null module, execute would throw NullPointerException.
		return module != null;
	}

}
