/*
 * Shows a standard system alert dialog with a title, a message and an optional icon. execute
 * forwards every stored setting unchanged to IDialogModule.displayDefaultSystemAlertDialog. The
 * fields are public and are read only at execute time, so changing them between construction and
 * execute changes the dialog shown. The module's int is returned as the status, and the success
 * response is always true.
 */
package titan.android.core.action.systemfunction.view;

import android.os.RemoteException;

import titan.android.core.ApiLevel;
import titan.android.core.action.Action;
import titan.android.core.action.ExecuteSuccessResponse;
import titan.android.systemfunction.view.IDialogModule;

@ApiLevel(1)
public class DisplayDefaultSystemAlertDialogAction implements Action {

	public IDialogModule dialogModule;
	
	public boolean cancelable;
	public boolean canceledOnTouchOutside;
	public String title;
	public boolean showIcon;
	public String message;
	
	public DisplayDefaultSystemAlertDialogAction(IDialogModule dialogModule,
			boolean cancelable, boolean canceledOnTouchOutside,
			String title, boolean showIcon, String message) {
		this.dialogModule = dialogModule;
		this.cancelable = cancelable;
		this.canceledOnTouchOutside = canceledOnTouchOutside;
		this.title = title;
		this.showIcon = showIcon;
		this.message = message;
	}

	@Override
	public int execute() throws RemoteException {
		return dialogModule.displayDefaultSystemAlertDialog(cancelable, canceledOnTouchOutside, title, showIcon, message);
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
	public boolean isRemoteAlived() {
		return dialogModule != null;
	}
}
