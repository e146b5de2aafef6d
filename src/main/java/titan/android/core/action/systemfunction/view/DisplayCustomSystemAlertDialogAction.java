/*
 * Shows a system alert dialog built from caller-supplied content and button lists, and relays
 * button clicks back to a local listener. execute sends the dialog settings to IDialogModule. It
 * also wraps the local DialogModule.DialogButtonClickListener in an
 * IDialogButtonClickListener.Stub, which lets clicks from the remote side reach it. The module's
 * int is the status, and the success response is always true.
 */
package titan.android.core.action.systemfunction.view;

import android.os.RemoteException;

import java.util.List;

import titan.android.core.ApiLevel;
import titan.android.core.action.Action;
import titan.android.core.action.ExecuteSuccessResponse;
import titan.android.systemfunction.view.DialogButtonInfo;
import titan.android.systemfunction.view.DialogContentInfo;
import titan.android.systemfunction.view.DialogModule;
import titan.android.systemfunction.view.IDialogButtonClickListener;
import titan.android.systemfunction.view.IDialogModule;

@ApiLevel(1)
public class DisplayCustomSystemAlertDialogAction implements Action {

	public IDialogModule dialogModule;
	
	public boolean cancelable;
	public boolean canceledOnTouchOutside;
	public String title;
	public List<DialogContentInfo> contents;
	public List<DialogButtonInfo> buttons;
	public DialogModule.DialogButtonClickListener listener;

	public DisplayCustomSystemAlertDialogAction(IDialogModule dialogModule,
			boolean cancelable, boolean canceledOnTouchOutside, String title,
			List<DialogContentInfo> contents, List<DialogButtonInfo> buttons,
			DialogModule.DialogButtonClickListener listener) {
		this.dialogModule = dialogModule;
		this.cancelable = cancelable;
		this.canceledOnTouchOutside = canceledOnTouchOutside;
		this.title = title;
		this.contents = contents;
		this.buttons = buttons;
		this.listener = listener;
	}

	@Override
	public int execute() throws RemoteException {
		// The stub reads the listener field when a click arrives, not when the dialog is shown.
		// Assigning listener after execute therefore changes who receives later clicks.
		return dialogModule.displayCustomSystemAlertDialog(cancelable, canceledOnTouchOutside, title, contents, buttons, new IDialogButtonClickListener.Stub() {
			
			@Override
			public void onClick(String tag) throws RemoteException {
				// A null listener is allowed; clicks are then dropped without error.
				if (listener != null) {
					listener.onClick(tag);
				}
			}
		});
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
