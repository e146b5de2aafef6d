/*
 * Runs status-bar actions (querying and setting whether the panel can expand, and showing the
 * battery percent) through the inherited invoke. A failed response is turned into its carried
 * exception, which is thrown. Each action is built from the current service field, which
 * updateProxy replaces or clears whenever the system function proxy changes.
 */
package titan.android.systemfunction.statusbar;

import android.os.RemoteException;

import titan.android.RemoteExecuteException;
import titan.android.ServiceNotRunningException;
import titan.android.core.TitanModule;
import titan.android.core.action.ExecuteFailResponse;
import titan.android.core.action.ExecuteResponse;
import titan.android.core.action.ExecuteSuccessResponse;
import titan.android.core.action.systemfunction.statusbar.IsPanelExpandEnabledAction;
import titan.android.core.action.systemfunction.statusbar.SetPanelExpandEnabledAction;
import titan.android.core.action.systemfunction.statusbar.ShowBatteryPercentAction;
import titan.android.systemfunction.ISystemFunction;

/*****************************************************************
 * 状态栏管理相关管理类
 ******************************************************************/
public class StatusBarModule extends TitanModule<ISystemFunction, IStatusBarModule> {
    /**
     * Remote status-bar interface given to each action. It is replaced by updateProxy and is null
     * after updateProxy receives null.
     */
    public IStatusBarModule service;
    
    public StatusBarModule(IStatusBarModule service) {
        this.service = service;
    }
    
    /**
     * Returns 0 when no service is set or the remote call throws. The RemoteException is printed,
     * not rethrown.
     */
    @Override
    public int getServiceApiLevel() {
        try {
            if (this.service != null) {
                return service.getApiLevel();
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return 0;
    }

    /**
     * 获取下拉状态栏是否可用
     * 
     * @return 如果可以下拉则返回true，不能下拉则返回false
     * @throws ServiceNotRunningException 服务实例不存在时抛出此异常
     * @throws RemoteExecuteException 远程方法执行失败时抛出此异常
     */
    public boolean isPanelExpandEnabled() throws ServiceNotRunningException, RemoteExecuteException {
        ExecuteResponse<Boolean> response = invoke(new IsPanelExpandEnabledAction(service));
        if (!response.isSuccess()) {
            // On failure the exception inside the fail response is thrown, so no value is returned
            // for a failed query.
            ExecuteFailResponse<Boolean> errResponse = (ExecuteFailResponse<Boolean>) response;
            throw errResponse.getException();
        }
        
        // Success path: the Boolean result is unboxed to the primitive return value.
        ExecuteSuccessResponse<Boolean> sucResponse = (ExecuteSuccessResponse<Boolean>) response;
        return sucResponse.getResult();
    }

    /**
     * 设置下拉状态栏是否可用
     * 
     * @param enable true表示可以下拉 ，false表示不可以下拉
     * @throws ServiceNotRunningException 服务实例不存在时抛出此异常
     * @throws RemoteExecuteException 远程方法执行失败时抛出此异常
     */
    public void setPanelExpandEnabled(boolean enable) throws ServiceNotRunningException, RemoteExecuteException {
        // Only failure matters here: a success response returns nothing, and a failure throws its
        // exception.
        ExecuteResponse response = invoke(new SetPanelExpandEnabledAction(service, enable));
        if (!response.isSuccess()) {
            ExecuteFailResponse errResponse = (ExecuteFailResponse) response;
            throw errResponse.getException();
        }
    }

    /**
     * 控制显示系统百分电量
     * 
     * @param show 是否显示
     * @throws ServiceNotRunningException 服务实例不存在时抛出此异常
     * @throws RemoteExecuteException 远程方法执行失败时抛出此异常
     */
    public void showBatteryPercent(boolean show) throws ServiceNotRunningException, RemoteExecuteException {
        // Same handling as setPanelExpandEnabled, with the show flag passed into the action.
        ExecuteResponse response = invoke(new ShowBatteryPercentAction(service, show));
        if (!response.isSuccess()) {
            ExecuteFailResponse errResponse = (ExecuteFailResponse) response;
            throw errResponse.getException();
        }
    }

    @Override
    public void updateProxy(ISystemFunction proxy) throws RemoteException {
        // Takes the status-bar interface from the new system function proxy, or clears it when the
        // proxy is null, so later calls use the current binder.
        if (proxy != null) {
            this.service = proxy.getStatusBarModule();
        } else {
            this.service = null;
        }
    }

    
}
