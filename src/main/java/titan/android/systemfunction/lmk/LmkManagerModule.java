/*
 * Gives apps a blocking, exception-based wrapper over the ILmkManagerModule binder. Each whitelist
 * operation wraps the current service reference in an action object and passes it to the inherited
 * invoke. A successful response is unwrapped into a typed result, or ignored for void operations;
 * any other response is treated as a failure, and the exception it carries is thrown. updateProxy
 * replaces the service reference when a new ISystemFunction arrives, and later calls use the
 * replacement.
 */
package titan.android.systemfunction.lmk;

import android.os.Bundle;
import android.os.RemoteException;

import java.util.List;

import titan.android.RemoteExecuteException;
import titan.android.ServiceNotRunningException;
import titan.android.core.TitanModule;
import titan.android.core.action.ExecuteFailResponse;
import titan.android.core.action.ExecuteResponse;
import titan.android.core.action.ExecuteSuccessResponse;
import titan.android.core.action.systemfunction.lmk.GetCustomNameAction;
import titan.android.core.action.systemfunction.lmk.GetWhitelistVersionAction;
import titan.android.core.action.systemfunction.lmk.PutWhitelistItemAction;
import titan.android.core.action.systemfunction.lmk.QueryWhitelistItemsAction;
import titan.android.core.action.systemfunction.lmk.RemoveWhitelistItemAction;
import titan.android.core.action.systemfunction.lmk.UpdateWhitelistItemAction;
import titan.android.systemfunction.ISystemFunction;

public class LmkManagerModule extends TitanModule<ISystemFunction, ILmkManagerModule> {

    public static final int ERR_LMK_ERROR = 176129;
    public static final int ERR_LMK_ITEM_EXIST = 176130;
    public static final int ERR_LMK_ITEM_NOT_EXIST = 176131;
    public static final int ERR_LMK_ITEM_CONFLICT = 176132;
    public static final int ERR_LMK_OVER_CAPACITY = 176133;

    public static final String BUNDLE_KEY_PACKAGE_NAME = "packageName";

    /**
     * May be null before a connection or after updateProxy receives null; each action is built
     * with whatever value this holds when the method is called.
     */
    public ILmkManagerModule service;

    public LmkManagerModule(ILmkManagerModule service) {
        this.service = service;
    }

    /**
     * Returns 0 when there is no service or the remote call throws; the exception is printed, not
     * propagated.
     */
    @Override
    public int getServiceApiLevel() {
        try {
            if(service != null){
                return service.getApiLevel();
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return 0;
    }

    public String getWhitelistVersion() throws ServiceNotRunningException, RemoteExecuteException {
        // The response is cast to a String result on the assumption that this action yields a
        // String on success; a different result type would fail with ClassCastException at the
        // return.
        ExecuteResponse response = invoke(new GetWhitelistVersionAction(service));
        if(response.isSuccess()){
            ExecuteSuccessResponse<String> successResponse=((ExecuteSuccessResponse<String>)response);
            return successResponse.getResult();
        }
        // Any response that is not a success is assumed to be an ExecuteFailResponse, and the
        // exception it holds is thrown to the caller.
        throw ((ExecuteFailResponse)response).getException();
    }

    public String getCustomName() throws ServiceNotRunningException, RemoteExecuteException {
        ExecuteResponse response = invoke(new GetCustomNameAction(service));
        if(response.isSuccess()){
            ExecuteSuccessResponse<String> successResponse=((ExecuteSuccessResponse<String>)response);
            return successResponse.getResult();
        }
        throw ((ExecuteFailResponse)response).getException();
    }

    /**
     * Success carries no value here, so only the failure path matters.
     */
    public void putWhitelistItem(Bundle item) throws ServiceNotRunningException, RemoteExecuteException {
        ExecuteResponse response = invoke(new PutWhitelistItemAction(service, item));
        if(response.isSuccess()){
            return;
        }
        throw ((ExecuteFailResponse)response).getException();
    }

    /**
     * Returns the list held by the success response, as produced by the action.
     */
    public List<Bundle> queryWhitelistItems() throws ServiceNotRunningException, RemoteExecuteException {
        ExecuteResponse response = invoke(new QueryWhitelistItemsAction(service));
        if(response.isSuccess()){
            ExecuteSuccessResponse<List<Bundle>> successResponse=((ExecuteSuccessResponse<List<Bundle>>)response);
            return successResponse.getResult();
        }
        throw ((ExecuteFailResponse)response).getException();
    }

    public void removeWhitelistItem(String packageName) throws ServiceNotRunningException, RemoteExecuteException {
        ExecuteResponse response = invoke(new RemoveWhitelistItemAction(service, packageName));
        if(response.isSuccess()){
            return;
        }
        throw ((ExecuteFailResponse)response).getException();
    }

    /**
     * The package name and Bundle are handed to the action together; the proxy sends the name
     * first.
     */
    public void updateWhitelistItem(String packageName, Bundle item) throws ServiceNotRunningException, RemoteExecuteException {
        ExecuteResponse response = invoke(new UpdateWhitelistItemAction(service, packageName,item));
        if(response.isSuccess()){
            return;
        }
        throw ((ExecuteFailResponse)response).getException();
    }

    @Override
    public void updateProxy(ISystemFunction iSystemFunction) throws RemoteException {
        if(iSystemFunction!=null){
            service = iSystemFunction.getLmkManagerModule();
        }else{
            service = null;
        }
    }
}
