/*
 * Fetches the current time zone into a TimeZoneInfo created by the constructor. execute lets the
 * setting module fill that object and returns the module's int code. The success response hands
 * back the same TimeZoneInfo instance rather than a copy, so callers see whatever execute wrote.
 */
package titan.android.core.action.systemfunction.setting;

import android.os.RemoteException;

import titan.android.core.ApiLevel;
import titan.android.core.action.Action;
import titan.android.core.action.ExecuteSuccessResponse;
import titan.android.systemfunction.setting.ISettingModule;
import titan.android.systemfunction.setting.TimeZoneInfo;

@ApiLevel(1)
public class GetCurrentTimeZoneAction implements Action{
	
	public ISettingModule module;
	public TimeZoneInfo timeZone;

	public GetCurrentTimeZoneAction(ISettingModule module){
		this.module = module;
		timeZone = new TimeZoneInfo();
	}

	@Override
	public ExecuteSuccessResponse<?> createSuccessResponse(){
		ExecuteSuccessResponse<TimeZoneInfo> response = new ExecuteSuccessResponse<TimeZoneInfo>(){
			@Override
			public TimeZoneInfo getResult() {
				return timeZone;
			}
		};
		return response;
	}

	@Override
	public int execute() throws RemoteException {
		return module.getCurrentTimeZone(timeZone);
	}

	@Override
	public boolean isRemoteAlived() {
		return module != null;
	}
}
