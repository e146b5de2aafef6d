/*
 * Wraps the remote call that adds an active device owner for an admin component and owner name.
 * execute forwards the stored arguments to the setting module and returns its int code unchanged.
 * The success response always reports TRUE, whatever that code was.
 */
package titan.android.core.action.systemfunction.setting;

import android.content.ComponentName;
import android.os.RemoteException;

import titan.android.core.ApiLevel;
import titan.android.core.action.Action;
import titan.android.core.action.ExecuteSuccessResponse;
import titan.android.systemfunction.setting.ISettingModule;

@ApiLevel(7)
public class AddActiveDeviceOwnerAction implements Action{
	
	public ISettingModule module;
	public ComponentName adminComponent;
    public String ownerName;

	public AddActiveDeviceOwnerAction(ISettingModule module, 
    		ComponentName adminComponent, String ownerName){
		this.module = module;
		this.adminComponent = adminComponent;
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
		return module.addActiveDeviceOwner(adminComponent, ownerName);
	}

	@Override
	public boolean isRemoteAlived() {
		// Only checks that a module reference exists; no remote call is made.
		return module != null;
	}

}
