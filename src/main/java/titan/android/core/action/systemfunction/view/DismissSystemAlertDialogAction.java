/*
 * Asks the dialog module to dismiss the system alert dialog. The int from dismissSystemAlertDialog
 * becomes the action's status. The success response's getResult is fixed at true, so it carries
 * nothing beyond success itself.
 */
package titan.android.core.action.systemfunction.view;

import android.os.RemoteException;

import titan.android.core.ApiLevel;
import titan.android.core.action.Action;
import titan.android.core.action.ExecuteSuccessResponse;
import titan.android.systemfunction.view.IDialogModule;

@ApiLevel(1)
public class DismissSystemAlertDialogAction implements Action {

	public IDialogModule dialogModule;

	public DismissSystemAlertDialogAction(IDialogModule dialogModule) {
		this.dialogModule = dialogModule;
	}

	@Override
	public int execute() throws RemoteException {
		return dialogModule.dismissSystemAlertDialog();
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
