/*
 * Exposes the parameter-file service as blocking calls keyed by a ParamFile and turns failed
 * results into exceptions. Each operation wraps the current service reference and its arguments in
 * an action object and passes it to the inherited invoke. It then either throws the failure's
 * exception or casts the success result to the expected type. All operations share the service
 * field, which updateProxy replaces when the system-function proxy changes.
 */
package titan.android.systemfunction.paramfile;

import android.os.RemoteException;

import titan.android.RemoteExecuteException;
import titan.android.ServiceNotRunningException;
import titan.android.core.ApiLevel;
import titan.android.core.TitanModule;
import titan.android.core.action.ExecuteFailResponse;
import titan.android.core.action.ExecuteResponse;
import titan.android.core.action.ExecuteSuccessResponse;
import titan.android.core.action.systemfunction.paramfile.CreateParamFileAction;
import titan.android.core.action.systemfunction.paramfile.DeleteParamFileAction;
import titan.android.core.action.systemfunction.paramfile.GetBooleanAction;
import titan.android.core.action.systemfunction.paramfile.GetBytesAction;
import titan.android.core.action.systemfunction.paramfile.GetIntAction;
import titan.android.core.action.systemfunction.paramfile.GetStringAction;
import titan.android.core.action.systemfunction.paramfile.IsParamFileExistAction;
import titan.android.core.action.systemfunction.paramfile.PutBooleanAction;
import titan.android.core.action.systemfunction.paramfile.PutBytesAction;
import titan.android.core.action.systemfunction.paramfile.PutIntAction;
import titan.android.core.action.systemfunction.paramfile.PutStringAction;
import titan.android.core.action.systemfunction.paramfile.RemoveParamAction;
import titan.android.systemfunction.ISystemFunction;

@ApiLevel(6)
public class ParamFileModule extends TitanModule<ISystemFunction, IParamFileModule> {

    /**
     * Public error codes with consecutive values; none of them is referenced inside this class.
     */
    public static final int ERR_PARAM_FILE_EXIST = 184577;

    public static final int ERR_PARAM_FILE_NOT_EXIST = 184578;


    public static final int ERR_PARAM_EXIST = 184579;


    public static final int ERR_PARAM_NOT_EXIST = 184580;

    public static final int ERR_PARAM_ERROR = 184581;

    public static final int ERR_PARAM_ALLOCERR = 184582;

    /**
     * The current service binding, which is null after updateProxy receives null. Each action
     * receives the value this field holds when the action is built, so a later updateProxy does
     * not change an action already created.
     */
    public IParamFileModule service;

    public ParamFileModule(IParamFileModule service) {
        this.service = service;
    }


    public void createParamFile(ParamFile paramFile) throws ServiceNotRunningException, RemoteExecuteException {
        // The failure branch casts to ExecuteFailResponse, so invoke must return that type
        // whenever isSuccess is false; the exception thrown is the one that response carries.
        ExecuteResponse resp = invoke(new CreateParamFileAction(service, paramFile));
        if (!resp.isSuccess()) {
            throw ((ExecuteFailResponse) resp).getException();
        }
    }

    public void deleteParamFile(ParamFile paramFile) throws ServiceNotRunningException, RemoteExecuteException {
        ExecuteResponse resp = invoke(new DeleteParamFileAction(service, paramFile));
        if (!resp.isSuccess()) {
            throw ((ExecuteFailResponse) resp).getException();
        }
    }

    public boolean getBoolean(ParamFile paramFile, String key, boolean defaultValue) throws ServiceNotRunningException, RemoteExecuteException {
        ExecuteResponse resp = invoke(new GetBooleanAction(service, paramFile, key, defaultValue));
        if (!resp.isSuccess()) {
            throw ((ExecuteFailResponse) resp).getException();
        }
        // The result is unboxed, so a success response must carry a non-null Boolean; for example,
        // one holding Boolean.TRUE makes this return true.
        return (Boolean) ((ExecuteSuccessResponse) resp).getResult();
    }

    public byte[] getBytes(ParamFile paramFile, String key, byte[] defaultValue) throws ServiceNotRunningException, RemoteExecuteException {
        ExecuteResponse resp = invoke(new GetBytesAction(service, paramFile, key, defaultValue));
        if (!resp.isSuccess()) {
            throw ((ExecuteFailResponse) resp).getException();
        }
        // Casting null to byte[] succeeds, so a null success result is returned as null rather
        // than failing as it would for the boxed getters.
        return (byte[]) ((ExecuteSuccessResponse) resp).getResult();
    }

    public int getInt(ParamFile paramFile, String key, int defaultValue) throws ServiceNotRunningException, RemoteExecuteException {
        ExecuteResponse resp = invoke(new GetIntAction(service, paramFile, key, defaultValue));
        if (!resp.isSuccess()) {
            throw ((ExecuteFailResponse) resp).getException();
        }
        // Unboxed like getBoolean, so the success result must be a non-null Integer.
        return (Integer) ((ExecuteSuccessResponse) resp).getResult();
    }

    @Override
    public int getServiceApiLevel() {
        try {
            // Copies the field once so the null check and the call use the same reference, even if
            // updateProxy replaces the field between them.
            IParamFileModule service = this.service;
            if (service != null) {
                return service.getApiLevel();
            }

        } catch (RemoteException e) {
            e.printStackTrace();
        }
        // 0 is returned both when no service is bound and when the call fails with
        // RemoteException, so callers cannot tell these cases apart.
        return 0;
    }

    public String getString(ParamFile paramFile, String key, String defaultValue) throws ServiceNotRunningException, RemoteExecuteException {
        ExecuteResponse resp = invoke(new GetStringAction(service, paramFile, key, defaultValue));
        if (!resp.isSuccess()) {
            throw ((ExecuteFailResponse) resp).getException();
        }
        return (String) ((ExecuteSuccessResponse) resp).getResult();
    }

    public boolean isParamFileExist(ParamFile paramFile) throws ServiceNotRunningException, RemoteExecuteException {
        ExecuteResponse resp = invoke(new IsParamFileExistAction(service, paramFile));
        if (!resp.isSuccess()) {
            throw ((ExecuteFailResponse) resp).getException();
        }
        // Same unboxing rule as getBoolean: a success response must hold a non-null Boolean.
        return (Boolean) ((ExecuteSuccessResponse) resp).getResult();
    }

    public void putBoolean(ParamFile paramFile, String key, boolean value, boolean isFlush) throws ServiceNotRunningException, RemoteExecuteException {
        ExecuteResponse resp = invoke(new PutBooleanAction(service, paramFile, key, value, isFlush));
        if (!resp.isSuccess()) {
            throw ((ExecuteFailResponse) resp).getException();
        }
    }

    public void putBytes(ParamFile paramFile, String key, byte[] value, boolean isFlush) throws ServiceNotRunningException, RemoteExecuteException {
        ExecuteResponse resp = invoke(new PutBytesAction(service, paramFile, key, value, isFlush));
        if (!resp.isSuccess()) {
            throw ((ExecuteFailResponse) resp).getException();
        }
    }

    public void putInt(ParamFile paramFile, String key, int value, boolean isFlush) throws ServiceNotRunningException, RemoteExecuteException {
        ExecuteResponse resp = invoke(new PutIntAction(service, paramFile, key, value, isFlush));
        if (!resp.isSuccess()) {
            throw ((ExecuteFailResponse) resp).getException();
        }
    }

    public void putString(ParamFile paramFile, String key, String value, boolean isFlush) throws ServiceNotRunningException, RemoteExecuteException {
        ExecuteResponse resp = invoke(new PutStringAction(service, paramFile, key, value, isFlush));
        if (!resp.isSuccess()) {
            throw ((ExecuteFailResponse) resp).getException();
        }
    }

    public void removeParam(ParamFile paramFile, String key) throws ServiceNotRunningException, RemoteExecuteException {
        ExecuteResponse resp = invoke(new RemoveParamAction(service, paramFile, key));
        if (!resp.isSuccess()) {
            throw ((ExecuteFailResponse) resp).getException();
        }
    }

    @Override
    public void updateProxy(ISystemFunction proxy) throws RemoteException {
        if (proxy != null) {
            // If getParamFileModule throws RemoteException, the assignment does not happen: the
            // previous service stays in place and the exception reaches the caller.
            this.service = proxy.getParamFileModule();
        } else {
            this.service = null;
        }
    }
}
