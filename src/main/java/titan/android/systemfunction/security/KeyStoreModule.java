/*
 * Wraps keystore operations (delete, export, grant, import, ungrant) as action objects and runs
 * each one through the inherited invoke, then unpacks the ExecuteResponse it returns. Each call
 * builds its action from the current service field, so a service that updateProxy has swapped or
 * cleared applies from the next call on. Failures surface as the exception carried by
 * ExecuteFailResponse, except in deleteData, which turns any failure into false. The public
 * constants give callers the import formats and the error codes to compare against.
 */
package titan.android.systemfunction.security;

import android.os.RemoteException;

import titan.android.RemoteExecuteException;
import titan.android.ServiceNotRunningException;
import titan.android.core.ApiLevel;
import titan.android.core.TitanModule;
import titan.android.core.action.ExecuteFailResponse;
import titan.android.core.action.ExecuteResponse;
import titan.android.core.action.ExecuteSuccessResponse;
import titan.android.core.action.systemfunction.security.DeleteDataAction;
import titan.android.core.action.systemfunction.security.ExportDataAction;
import titan.android.core.action.systemfunction.security.GrantDataAction;
import titan.android.core.action.systemfunction.security.ImportDataAction;
import titan.android.core.action.systemfunction.security.UngrantDataAction;
import titan.android.systemfunction.ISystemFunction;

/*****************************************************************
 * 此类是keyStore管理功能的类
 ******************************************************************/
@ApiLevel(7)
public class KeyStoreModule extends TitanModule<ISystemFunction, IKeyStoreModule> {
    
    /** 导入数据格式：CA证书 */
    public static final int FORMAT_CA_CERTIFICATE = 1;

    /** 导入数据格式：用户证书 */
    public static final int FORMAT_USER_CERTIFICATE = 2;

    /** 导入数据格式：用户密钥和证书 */
    public static final int FORMAT_USER_PRIVATE_DATA = 3;

    /** 错误码155649：指定的alias不存在 */
    public static final int ERR_ALIAS_NOT_EXIST = 155649;

    /** 错误码155650：授予访问权限失败 */
    public static final int ERR_ALIAS_GRANT_FIAL = 155650;

    /** 错误码155651：导入数据失败 */
    public static final int ERR_IMPORT_DATA_FIAL = 155651;

    /**
     * Remote keystore interface passed into every action. It is public and reassigned by
     * updateProxy, and becomes null when updateProxy is given a null proxy.
     */
    public IKeyStoreModule service;
    
    public KeyStoreModule(IKeyStoreModule service) {
        this.service = service;
    }
    
    /**
     * Asks the remote side for its API level. It returns 0 both when no service is set and when
     * the remote call throws RemoteException, which is only printed, so a 0 result cannot tell
     * these two cases apart.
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
     * 通过传入当前调用者的uid和alias来删除指定密钥
     * 
     * @param callerUid 调用者uid
     * @param alias 待删除的密钥的alias
     * @return 是否删除成功成功为true
     * @throws ServiceNotRunningException 服务实例不存在时抛出此异常
     * @throws RemoteExecuteException 远程方法执行失败时抛出此异常
     */
    public boolean deleteData(int callerUid, String alias) throws ServiceNotRunningException, RemoteExecuteException {
        // Any failure, including a remote exception carried in the fail response, is turned into
        // false here instead of being thrown. The Boolean payload of a success response is not
        // read, so every success response yields true.
        ExecuteResponse<Boolean> response = invoke(new DeleteDataAction(service, callerUid, alias));
        if (response.isSuccess()) {
            return true;
        }
        return false;
    }

    /**
     * 从keystore中导出和alias相对应的密钥和证书并返回 
     * 
     * @param callerUid 调用者uid
     * @param alias 需要导出的密钥或证书的alias
     * @param userAuthData  需要指定的密钥保护密码
     * @return 导出的密钥和证书
     * @throws ServiceNotRunningException 服务实例不存在时抛出此异常
     * @throws RemoteExecuteException 远程方法执行失败时抛出此异常
     */
    public byte[] exportData(int callerUid, String alias,
            byte[] userAuthData) throws ServiceNotRunningException, RemoteExecuteException {
        ExecuteResponse<byte[]> response = invoke(
                new ExportDataAction(service, callerUid, alias, userAuthData));
        if (!response.isSuccess()) {
            // A response that is not a success is treated as the fail subtype, and the exception
            // it carries is rethrown to the caller.
            ExecuteFailResponse<byte[]> failResponse = (ExecuteFailResponse<byte[]>) response;
            throw failResponse.getException();
        }
        // Reached only on success, so the response is the success subtype that holds the exported
        // bytes.
        ExecuteSuccessResponse<byte[]> successResponse = (ExecuteSuccessResponse<byte[]>) response;
        return successResponse.getResult();
    }

    /**
     * 授予alias对应数据的读写权限
     * 
     * @param callerUid 调用者uid
     * @param alias 需要授予权限的密钥或证书的alias
     * @return 服务返回的alias
     * @throws ServiceNotRunningException 服务实例不存在时抛出此异常
     * @throws RemoteExecuteException 远程方法执行失败时抛出此异常
     */
    public String grantData(int callerUid, String alias) throws ServiceNotRunningException, RemoteExecuteException {
        // The returned string is whatever the service put in the success response, and it is
        // passed through unchanged.
        ExecuteResponse<String> response = invoke(new GrantDataAction(service, callerUid, alias));
        if (!response.isSuccess()) {
            ExecuteFailResponse<String> failResponse = (ExecuteFailResponse<String>) response;
            throw failResponse.getException();
        }
        ExecuteSuccessResponse<String> successResponse = (ExecuteSuccessResponse<String>) response;
        return successResponse.getResult();
    }

    /**
     * 将数据导入keyStore
     * 
     * @param callerUid
     * @param alias 保存到keyStore的alias
     * @param certdata 导入的数据
     * @param extra 附加数据
     * @throws ServiceNotRunningException 服务实例不存在时抛出此异常
     * @throws RemoteExecuteException 远程方法执行失败时抛出此异常
     */
    public void importData(int callerUid, String alias, byte[] certdata,
            byte[] extra) throws ServiceNotRunningException, RemoteExecuteException {
        ExecuteResponse<Void> response = invoke(
                new ImportDataAction(service, callerUid, alias, certdata, extra));
        // With a Void result there is nothing to unpack, so only the failure branch does any work.
        if (!response.isSuccess()) {
            ExecuteFailResponse<Void> failResponse = (ExecuteFailResponse<Void>) response;
            throw failResponse.getException();
        }
    }

    /**
     * 取消对alias对应数据的读写权限
     * 
     * @param callerUid 调用者uid
     * @param alias 待取消授权的alias
     * @throws ServiceNotRunningException 服务实例不存在时抛出此异常
     * @throws RemoteExecuteException 远程方法执行失败时抛出此异常
     */
    public void ungrantData(int callerUid, String alias) throws ServiceNotRunningException, RemoteExecuteException {
        // Same failure-only handling as importData: a success returns nothing, and a failure
        // throws the carried exception.
        ExecuteResponse<Void> response = invoke(new UngrantDataAction(service, callerUid, alias));
        if (!response.isSuccess()) {
            ExecuteFailResponse<Void> failResponse = (ExecuteFailResponse<Void>) response;
            throw failResponse.getException();
        }
    }

    @Override
    public void updateProxy(ISystemFunction proxy) throws RemoteException {
        // A null proxy clears the service instead of keeping the old binder. A non-null proxy
        // supplies a fresh keystore module through getKeyStoreModule, and any RemoteException from
        // that call goes to the caller.
        if (proxy != null) {
            this.service = proxy.getKeyStoreModule();
        } else {
            this.service = null;
        }

    }

}
