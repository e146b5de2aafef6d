/*
 * Starts an activity through the application module: execute hands the intent and the options
 * bundle to startActivity and returns its int unchanged, and the success response always yields
 * true.
 */
package titan.android.core.action.systemfunction.application;

import android.content.Intent;
import android.os.Bundle;
import android.os.RemoteException;

import titan.android.core.ApiLevel;
import titan.android.core.ParamNonNull;
import titan.android.core.action.Action;
import titan.android.core.action.ExecuteSuccessResponse;
import titan.android.systemfunction.application.IApplicationModule;

@ApiLevel(6)
public class StartActivityAction implements Action {

	public IApplicationModule module;

	@ParamNonNull public Intent intent;
	/**
	 * Unlike intent, this field has no non-null marker, so null may be given and is passed to
	 * startActivity as is.
	 */
	public Bundle options;

	public StartActivityAction(IApplicationModule module, Intent intent, Bundle options) {
		this.module = module;
		this.intent = intent;
		this.options = options;
	}

	@Override
	public ExecuteSuccessResponse<?> createSuccessResponse() {
		return new ExecuteSuccessResponse<Boolean>() {
			@Override
			public Boolean getResult() {
				return true;
			}
		};
	}

	@Override
	public int execute() throws RemoteException {
		return module.startActivity(intent, options);
	}

	@Override
	public boolean isRemoteAlived() {
		return module != null;
	}

}
