/*
 * Wraps the remote call that clears the device owner named by ownerName. execute passes the name
 * to the setting module and returns its int code as is. The success response holds a constant TRUE
 * that does not depend on that code.
 */
package titan.android.core.action.systemfunction.setting;

import android.os.RemoteException;

import titan.android.core.ApiLevel;
import titan.android.core.action.Action;
import titan.android.core.action.ExecuteSuccessResponse;
import titan.android.systemfunction.setting.ISettingModule;

@ApiLevel(7)
public class ClearDeviceOwnerAction implements Action{
	
	public ISettingModule module;
	public String ownerName;

	public ClearDeviceOwnerAction(ISettingModule module, String ownerName){
		this.module = module;
		this.ownerName = ownerName;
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
		return module.clearDeviceOwner(ownerName);
	}

	@Override
	public boolean isRemoteAlived() {
		return module != null;
	}

}
