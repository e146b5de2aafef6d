/*
 * Queries the device owner as a package name and a class name, held in two StringWrappers. execute
 * lets the setting module write both, and each getResult call builds a new ComponentName from
 * their current values.
 */
package titan.android.core.action.systemfunction.setting;

import android.content.ComponentName;
import android.os.RemoteException;

import titan.android.common.StringWrapper;
import titan.android.core.ApiLevel;
import titan.android.core.action.Action;
import titan.android.core.action.ExecuteSuccessResponse;
import titan.android.systemfunction.setting.ISettingModule;

@ApiLevel(7)
public class GetDeviceOwnerAction implements Action{

	public ISettingModule module;
  public StringWrapper packageName;
  public StringWrapper className;


	public GetDeviceOwnerAction(ISettingModule module){
		this.module = module;
		packageName = new StringWrapper();
		className = new StringWrapper();
	}

	@Override
	public ExecuteSuccessResponse<?> createSuccessResponse(){
		return new ExecuteSuccessResponse<ComponentName>(){
			@Override
			public ComponentName getResult() {
				// A null in either wrapper makes the ComponentName constructor throw
				// NullPointerException, so this result depends on execute having set both values.
				return new ComponentName(packageName.value, className.value);
			}
		};
	}

	@Override
	public int execute() throws RemoteException {
		return module.getDeviceOwner(packageName, className);
	}

	@Override
	public boolean isRemoteAlived() {
		return module != null;
	}

}
