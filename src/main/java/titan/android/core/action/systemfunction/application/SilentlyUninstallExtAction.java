/*
 * Uninstalls a package through the application module and relays the outcome to a caller-side
 * observer. execute passes packageName and flags to silentlyUninstallExt along with a binder stub
 * whose two callbacks forward error and finish events to the observer field, and it returns the
 * int that call gives back. The success response carries no value, and the remote check only tests
 * that a module reference was supplied.
 */
package titan.android.core.action.systemfunction.application;

import android.os.RemoteException;

import titan.android.core.ApiLevel;
import titan.android.core.ParamNonNull;
import titan.android.core.action.Action;
import titan.android.core.action.ExecuteSuccessResponse;
import titan.android.systemfunction.application.ApplicationModule;
import titan.android.systemfunction.application.IApplicationModule;
import titan.android.systemfunction.application.ISilentlyUninstallObserver;

@ApiLevel(7)
public class SilentlyUninstallExtAction implements Action {

	public IApplicationModule module;

	@ParamNonNull public String packageName;
	@ParamNonNull public ApplicationModule.SilentlyUninstallObserver observer;
	public int flags;

	public SilentlyUninstallExtAction(IApplicationModule applicationModule,
			String packageName, ApplicationModule.SilentlyUninstallObserver observer, int flags) {
		this.module = applicationModule;
		this.packageName = packageName;
		this.observer = observer;
		this.flags = flags;
	}

	@Override
	public ExecuteSuccessResponse<?> createSuccessResponse() {
		return new ExecuteSuccessResponse<Void>() {
			@Override
			public Void getResult() {
				return null;
			}
		};
	}

	@Override
	public int execute() throws RemoteException {
		// The stub reads the observer field when each callback arrives, not when execute runs.
		// Reassigning observer afterwards therefore redirects later events, and setting it to null
		// silently drops them.
		return module.silentlyUninstallExt(packageName, new ISilentlyUninstallObserver.Stub() {
			@Override
			public void onUninstallError(int errorCode, String packageName, String errorDetail) throws RemoteException {
				if (observer != null) {
					observer.onUnInstallError(errorCode, packageName, errorDetail);
				}
			}

			@Override
			public void onUninstallFinished(String packageName) throws RemoteException {
				if (observer != null) {
					observer.onUnInstallFinished(packageName);
				}
			}
		}, flags);
	}

	@Override
	public boolean isRemoteAlived() {
		return module != null;
	}

}
