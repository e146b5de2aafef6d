/*
 * Gives callers reads and writes of the NFC state over an INfcModule service. Each call builds an
 * action, runs it through invoke from TitanModule, and either throws the failure response's
 * exception or returns the success result. updateProxy replaces the service whenever the
 * ISystemFunction proxy changes.
 */
package titan.android.systemfunction.nfc;

import android.os.RemoteException;

import titan.android.RemoteExecuteException;
import titan.android.ServiceNotRunningException;
import titan.android.core.TitanModule;
import titan.android.core.action.ExecuteFailResponse;
import titan.android.core.action.ExecuteResponse;
import titan.android.core.action.ExecuteSuccessResponse;
import titan.android.core.action.systemfunction.nfc.GetNfcStateAction;
import titan.android.core.action.systemfunction.nfc.SetNfcStateAction;
import titan.android.systemfunction.ISystemFunction;

/*****************************************************************
 * NFC管理类
 ******************************************************************/
public class NfcModule extends TitanModule<ISystemFunction, INfcModule> {
    /**
     * Replaced by updateProxy; null while there is no service.
     */
    public INfcModule service;

    public NfcModule(INfcModule service) {
        this.service = service;
    }

    /**
     * Returns 0 when no service is bound or the remote call throws.
     */
    @Override
    public int getServiceApiLevel() {
        try {
            // The local copy keeps the null check and the call on the same reference, even if
            // updateProxy runs on another thread.
            INfcModule service = this.service;
            if (service != null) {
                return service.getApiLevel();
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return 0;
    }

    /**
     * A null proxy clears the service.
     */
    @Override
    public void updateProxy(ISystemFunction proxy) throws RemoteException {
        // If getNfcModule throws, the old service stays in place.
        this.service = proxy != null ? proxy.getNfcModule() : null;
    }

    public int getNfcState() throws ServiceNotRunningException, RemoteExecuteException {
        ExecuteResponse resp = invoke(new GetNfcStateAction(service));
        if (!resp.isSuccess()) {
            throw ((ExecuteFailResponse) resp).getException();
        }
        // The result is unboxed, so the action must produce a non-null Integer or this line
        // throws.
        return (Integer) ((ExecuteSuccessResponse) resp).getResult();
    }

    public void setNfcState(int state) throws ServiceNotRunningException, RemoteExecuteException {
        // The action captures the service held at this moment.
        ExecuteResponse resp = invoke(new SetNfcStateAction(service, state));
        if (!resp.isSuccess()) {
            throw ((ExecuteFailResponse) resp).getException();
        }
    }

}
