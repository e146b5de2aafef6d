/*
 * Gives app code a checked entry point to the system dialog service. Each public method wraps its
 * arguments in an action object, hands it to the inherited invoke, and turns a failed
 * ExecuteResponse into the exception it carries. All three dialog calls pass the dialogModule
 * field to their actions. updateProxy replaces that field when the system function proxy changes
 * and sets it to null when the proxy goes away. getServiceApiLevel asks the same object for its
 * level and falls back to 0.
 */
package titan.android.systemfunction.view;

import android.os.RemoteException;

import java.util.List;

import titan.android.RemoteExecuteException;
import titan.android.ServiceNotRunningException;
import titan.android.core.ApiLevel;
import titan.android.core.TitanModule;
import titan.android.core.action.ExecuteFailResponse;
import titan.android.core.action.ExecuteResponse;
import titan.android.core.action.systemfunction.view.DismissSystemAlertDialogAction;
import titan.android.core.action.systemfunction.view.DisplayCustomSystemAlertDialogAction;
import titan.android.core.action.systemfunction.view.DisplayDefaultSystemAlertDialogAction;
import titan.android.systemfunction.ISystemFunction;

/**
 * 此Module可让应用显示出符合系统风格的Dialog
 */
@ApiLevel(4)
public class DialogModule extends TitanModule<ISystemFunction, IDialogModule>{

    public static final int ERR_APP_RESOURCE_NOT_FOUND = 0x2a001;
    public static final int ERR_LAYOUT_NOT_FOUND = 0x2a002;
    public static final int ERR_WIDGET_NOT_FOUND = 0x2a003;

    /**
     * Current remote dialog interface. It may be null if the constructor received null or after
     * updateProxy was given a null proxy.
     */
    public IDialogModule dialogModule;

    public DialogModule(IDialogModule dialogModule) {
        this.dialogModule = dialogModule;
    }

    /**
     * 显示默认样式的对话框
     * @param hasNegativeButton 是否需要有取消按钮
     * @param dismissOnOutSideTouch 点击对话框最外层的空白区域后, 对话框是否需要取消显示
     * @param title 对话框标题
     * @param showIcon 是否需要显示对话框左上角的提示图标
     * @param content 对话框显示的文字
     * @throws ServiceNotRunningException
     * @throws RemoteExecuteException
     */
    public void displayDefaultSystemAlertDialog(boolean hasNegativeButton,
                                                boolean dismissOnOutSideTouch,
                                                String title,
                                                boolean showIcon,
                                                String content) throws ServiceNotRunningException, RemoteExecuteException {
        ExecuteResponse response = invoke(
                new DisplayDefaultSystemAlertDialogAction(
                        dialogModule,
                        hasNegativeButton,
                        dismissOnOutSideTouch,
                        title,
                        showIcon,
                        content));
        // Only failure is checked. A successful response carries nothing this method returns, so
        // it simply completes.
        if (!response.isSuccess()) {
            throw ((ExecuteFailResponse)response).getException();
        }
    }

    /**
     * 关闭对话框
     * @throws ServiceNotRunningException
     * @throws RemoteExecuteException
     */
    public void dismissSystemAlertDialog() throws ServiceNotRunningException, RemoteExecuteException {
        ExecuteResponse response = invoke(new DismissSystemAlertDialogAction(dialogModule));
        if (!response.isSuccess()) {
            throw ((ExecuteFailResponse)response).getException();
        }
    }

    /**
     * 显示自定义按钮和文字内容的对话框.
     * @param canceledOnTouchOutSide 点击对话框最外层的空白区域后, 对话框是否需要取消显示
     * @param hasNegativeButton 是否需要有取消按钮
     * @param title 对话框标题
     * @param contentInfoList 对话框的文字内容列表
     * @param buttonInfoList 对话框的按钮列表
     * @param listener 对话框按钮点击事件的监听器
     * @throws ServiceNotRunningException
     * @throws RemoteExecuteException
     */
    public void displayCustomSystemAlertDialog(boolean canceledOnTouchOutSide,
                                               boolean hasNegativeButton,
                                               String title,
                                               List<DialogContentInfo> contentInfoList,
                                               List<DialogButtonInfo> buttonInfoList,
                                               DialogButtonClickListener listener) throws ServiceNotRunningException, RemoteExecuteException {
        ExecuteResponse response = invoke(
                new DisplayCustomSystemAlertDialogAction(
                        dialogModule,
                        canceledOnTouchOutSide,
                        hasNegativeButton,
                        title,
                        contentInfoList,
                        buttonInfoList,
                        listener));
        if (!response.isSuccess()) {
            throw ((ExecuteFailResponse)response).getException();
        }
    }

    @Override
    public int getServiceApiLevel() {
        // Returns 0 both when no interface is set and when the remote call fails, so a 0 cannot
        // tell these cases apart from a service that reports 0.
        try {
            return dialogModule != null ? dialogModule.getApiLevel() : 0;
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return 0;
    }

    @Override
    public void updateProxy(ISystemFunction proxy) throws RemoteException {
        // A null proxy sets dialogModule to null, so later calls pass null to their actions
        // instead of the old interface.
        if (proxy != null) {
            dialogModule = proxy.getDialogModule();
        } else {
            dialogModule = null;
        }
    }

    /**
     * 对话框按钮点击事件的监听器
     */
    public interface DialogButtonClickListener {
        void onClick(String buttonId);
    }
}
