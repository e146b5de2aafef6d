/*
 * Wraps an IProcessModule reference so that each request is packed into an action object and run
 * through the inherited invoke: clearing recent tasks, sending a broadcast, or either process
 * listing. A failed response is rethrown as its stored exception, and a successful listing returns
 * the response result cast to the list type. updateProxy swaps the reference when the
 * ISystemFunction binder changes and clears it when the binder goes away, after which
 * getServiceApiLevel reports 0.
 */
package titan.android.systemfunction.process;

import android.os.RemoteException;

import java.util.List;

import titan.android.RemoteExecuteException;
import titan.android.ServiceNotRunningException;
import titan.android.core.TitanModule;
import titan.android.core.action.ExecuteFailResponse;
import titan.android.core.action.ExecuteResponse;
import titan.android.core.action.ExecuteSuccessResponse;
import titan.android.core.action.systemfunction.process.ClearRecentTasksAction;
import titan.android.core.action.systemfunction.process.GetAllProcessDescsAction;
import titan.android.core.action.systemfunction.process.GetRunningProcessInfosAction;
import titan.android.core.action.systemfunction.process.SendProtectedBroadcastAction;
import titan.android.systemfunction.ISystemFunction;

public class ProcessModule extends TitanModule<ISystemFunction, IProcessModule> {
    public IProcessModule processModule;

    public ProcessModule(IProcessModule processModule) {
        this.processModule = processModule;
    }

    @Override
    public void updateProxy(ISystemFunction binder) throws RemoteException {
        // A null binder leaves processModule null, and getServiceApiLevel then returns 0.
        if (null != binder)
            this.processModule = binder.getProcessModule();
        else
            this.processModule = null;
    }

    @Override
    public int getServiceApiLevel() {
        try {
            if (null != processModule) {
                return processModule.getApiLevel();
            }
        } catch (RemoteException e) {
            // A remote failure is logged and also reported as 0, the same value as an absent
            // service.
            e.printStackTrace();
        }
        return 0;
    }

    /**
     * 清除后台最近任务
     * 
     * @throws ServiceNotRunningException
     * @throws RemoteExecuteException
     */
    public void clearRecentTasks(String... exceptPackageNames)
            throws ServiceNotRunningException, RemoteExecuteException {
        // When called with no arguments, exceptPackageNames is an empty array, not null, and the
        // action receives that array as it is, together with the reference held at call time.
        ExecuteResponse response = invoke(new ClearRecentTasksAction(processModule, exceptPackageNames));
        if (!response.isSuccess()) {
            // Any response that is not a success is cast to ExecuteFailResponse, and its exception
            // is thrown.
            throw ((ExecuteFailResponse) response).getException();
        }
    }

    /**
     * 发布一个保护广播
     * 
     * @param action 发布的动作
     * @throws ServiceNotRunningException
     * @throws RemoteExecuteException
     */
    public void sendProtectedBroadcast(String action) throws ServiceNotRunningException, RemoteExecuteException {
        // The action string is handed to the action unchanged.
        ExecuteResponse response = invoke(new SendProtectedBroadcastAction(processModule, action));
        if (!response.isSuccess()) {
            throw ((ExecuteFailResponse) response).getException();
        }
    }


    /**
     * 获取进程信息列表
     * 
     * @throws ServiceNotRunningException
     * @throws RemoteExecuteException
     */
    public List<ProcessDesc> getAllProcessDescs() throws ServiceNotRunningException, RemoteExecuteException {
        ExecuteResponse response = invoke(new GetAllProcessDescsAction(processModule));
        if (!response.isSuccess()) {
            throw ((ExecuteFailResponse) response).getException();
        }
        // The unchecked cast checks only that the result is a List at this point, so elements of
        // another type fail later, when the caller reads them.
        return (List<ProcessDesc>) ((ExecuteSuccessResponse) response).getResult();
    }


    /**
     * 获取进程信息列表
     * 
     * @throws ServiceNotRunningException
     * @throws RemoteExecuteException
     */
    public List<RunningProcessInfo> getRunningProcessInfos() throws ServiceNotRunningException, RemoteExecuteException {
        ExecuteResponse response = invoke(new GetRunningProcessInfosAction(processModule));
        if (!response.isSuccess()) {
            throw ((ExecuteFailResponse) response).getException();
        }
        // Same pattern as getAllProcessDescs, but the result is cast to a list of
        // RunningProcessInfo.
        return (List<RunningProcessInfo>) ((ExecuteSuccessResponse) response).getResult();
    }

}
