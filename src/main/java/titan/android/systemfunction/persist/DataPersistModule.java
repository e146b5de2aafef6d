/*
 * Client-side facade for a remote store of named byte-array parameters, each with a read/write
 * mode bit set and a self-destruct flag. Every public operation wraps the current remoteModule
 * proxy and its arguments in an action object and runs it through the inherited invoke. A failed
 * response is turned into a thrown exception, and read operations cast the success result to the
 * expected type. remoteModule is the only shared state: updateProxy replaces or clears it, and
 * because each action is built at call time, later calls use the new value.
 */
package titan.android.systemfunction.persist;

import android.os.RemoteException;

import java.util.List;

import titan.android.RemoteExecuteException;
import titan.android.ServiceNotRunningException;
import titan.android.core.ApiLevel;
import titan.android.core.TitanModule;
import titan.android.core.action.ExecuteFailResponse;
import titan.android.core.action.ExecuteResponse;
import titan.android.core.action.ExecuteSuccessResponse;
import titan.android.core.action.systemfunction.persist.AddParamAction;
import titan.android.core.action.systemfunction.persist.ClearOwnParamsAction;
import titan.android.core.action.systemfunction.persist.DeleteParamAction;
import titan.android.core.action.systemfunction.persist.GetCustomerParamAction;
import titan.android.core.action.systemfunction.persist.GetOwnParamInstructionAction;
import titan.android.core.action.systemfunction.persist.GetParamAction;
import titan.android.core.action.systemfunction.persist.GetParamInstructionAction;
import titan.android.core.action.systemfunction.persist.SetCustomerParamAction;
import titan.android.core.action.systemfunction.persist.UpdateParamAction;
import titan.android.systemfunction.ISystemFunction;

@ApiLevel(2)
public class DataPersistModule extends TitanModule<ISystemFunction, IDataPersistModule> {

    /** 其他异常 */
    public static final int ERR_PERSIST_OTHER_ERROR = 0x28001;
    /** 数据存在 */
    public static final int ERR_DATA_EXIST = 0x28003;
    /** 数据不存在 */
    public static final int ERR_DATA_NOT_EXIST = 0x28004;
    /** 添加数据失败 */
    public static final int ERR_ADD_DATA_FAIL = 0x28005;
    /** 删除数据失败 */
    public static final int ERR_DELETE_DATA_FAIL = 0x28006;
    /** 更新数据失败 */
    public static final int ERR_UPDATE_DATA_FAIL = 0x28007;
    /** 设备处于被攻击的状态 */
    public static final int ERR_DEVICE_IN_ATTACKED_STATUS = 0x28002;
    /** 清除用户自己的数据失败 */
    public static final int ERR_CLEAR_OWN_DATA_FAIL = 0x28008;
    /** 加密数据失败 */
    public static final int ERR_ENCRYPT_DATA_ERROR = 0x28009;
    /** 解密数据失败 */
    public static final int ERR_DECRYPT_DATA_ERROR = 0x2800A;
    /** 非owner没有权限操作 */
    public static final int ERR_DATA_PERMISSION_DENIED = 0x2800B;
    /** 支持自毁功能的设备才可以使用 */
    public static final int ERR_DEVICE_NOT_SUPPORTED_DATA_SELF_DESTRUCT = 0x2800C;
    /** 读写模式：私有权限*/
    public static final int PRIVATE = 0X0;
    /** 读写模式：其他用户可读*/
    public static final int OTHER_READABLE = 0X1;
    /** 读写模式：其他用户可写*/
    public static final int OTHER_WRITABLE = 0X2;
    /** 读写模式：组内用户可读*/
    public static final int GROUP_READABLE = 0X4;
    /** 读写模式：组内用户可写*/
    public static final int GROUP_WRITABLE = 0X8;


    /**
     * Binder proxy passed to every action. It becomes null after updateProxy(null). It is public
     * and non-final, so any holder of this module can replace it.
     */
    public IDataPersistModule remoteModule;

    public DataPersistModule(IDataPersistModule module) {
        this.remoteModule = module;
    }


    /**
     * Returns normally only when the response reports success. Otherwise it rethrows the exception
     * carried by the response, which is cast to ExecuteFailResponse, so every unsuccessful
     * response is assumed to be of that type.
     */
    public void addParam(String paramName, byte[] data, int rwMode, boolean selfDestruct) throws RemoteExecuteException, ServiceNotRunningException {
        AddParamAction action = new AddParamAction(remoteModule, paramName, data, rwMode, selfDestruct);
        ExecuteResponse response = invoke(action);
        if (!response.isSuccess()) {
            throw ((ExecuteFailResponse) response).getException();
        }
    }

    /**
     * No name or identity is passed to the action, so which parameters count as the caller's own
     * is not decided here.
     */
    public void clearOwnParams() throws RemoteExecuteException, ServiceNotRunningException {
        ClearOwnParamsAction action = new ClearOwnParamsAction(remoteModule);
        ExecuteResponse response = invoke(action);
        if (!response.isSuccess()) {
            throw ((ExecuteFailResponse) response).getException();
        }
    }

    public void deleteParam(String paramName) throws RemoteExecuteException, ServiceNotRunningException {
        DeleteParamAction action = new DeleteParamAction(remoteModule, paramName);
        ExecuteResponse response = invoke(action);
        if (!response.isSuccess()) {
            throw ((ExecuteFailResponse) response).getException();
        }
    }

    @Deprecated
    public String getCustomerParam(String paramTag, String defaultValue) throws RemoteExecuteException, ServiceNotRunningException {
        // defaultValue is handed to the action together with the tag rather than applied in this
        // method; the success result is then cast to String.
        GetCustomerParamAction action = new GetCustomerParamAction(remoteModule, paramTag, defaultValue);
        ExecuteResponse response = invoke(action);
        if (!response.isSuccess()) {
            throw ((ExecuteFailResponse) response).getException();
        }
        return (String) ((ExecuteSuccessResponse) response).getResult();
    }

    public List<ParamInstruction> getOwnParamInstruction() throws RemoteExecuteException, ServiceNotRunningException {
        GetOwnParamInstructionAction action = new GetOwnParamInstructionAction(remoteModule);
        ExecuteResponse response = invoke(action);
        if (!response.isSuccess()) {
            throw ((ExecuteFailResponse) response).getException();
        }
        // This is an unchecked cast, so a list holding other element types would only fail later,
        // when one of its elements is used as a ParamInstruction.
        return (List<ParamInstruction>) ((ExecuteSuccessResponse) response).getResult();
    }

    public byte[] getParam(String paramName) throws RemoteExecuteException, ServiceNotRunningException {
        GetParamAction action = new GetParamAction(remoteModule, paramName);
        ExecuteResponse response = invoke(action);
        if (!response.isSuccess()) {
            throw ((ExecuteFailResponse) response).getException();
        }
        return (byte[]) ((ExecuteSuccessResponse) response).getResult();
    }

    public ParamInstruction getParamInstruction(String paramName) throws RemoteExecuteException, ServiceNotRunningException {
        GetParamInstructionAction action = new GetParamInstructionAction(remoteModule, paramName);
        ExecuteResponse response = invoke(action);
        if (!response.isSuccess()) {
            throw ((ExecuteFailResponse) response).getException();
        }
        return (ParamInstruction) ((ExecuteSuccessResponse) response).getResult();
    }

    /**
     * Yields 0 both when no proxy is set and when the binder call throws RemoteException, so
     * callers cannot tell those cases from a service that reports level 0.
     */
    @Override
    public int getServiceApiLevel() {
        try {
            if (remoteModule != null) {
                return remoteModule.getApiLevel();
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return 0;
    }

    @Deprecated
    public void setCustomerParam(String paramTag, String paramValue) throws ServiceNotRunningException, RemoteExecuteException {
        SetCustomerParamAction setCustomerParamAction = new SetCustomerParamAction(remoteModule, paramTag, paramValue);
        ExecuteResponse response = invoke(setCustomerParamAction);
        if (!response.isSuccess()) {
            throw ((ExecuteFailResponse) response).getException();
        }
    }

    /**
     * Same arguments and success-or-throw flow as addParam, but it builds an UpdateParamAction.
     */
    public void updateParam(String paramName, byte[] data, int rwMode, boolean selfDestruct) throws RemoteExecuteException, ServiceNotRunningException {
        UpdateParamAction action = new UpdateParamAction(remoteModule, paramName, data, rwMode, selfDestruct);
        ExecuteResponse response = invoke(action);
        if (!response.isSuccess()) {
            throw ((ExecuteFailResponse) response).getException();
        }
    }

    @Override
    public void updateProxy(ISystemFunction service) throws RemoteException {
        if (service != null) {
            remoteModule = service.getDataPersistModule();
        } else {
            remoteModule = null;
        }

    }
}
