/*
 * Lets a client set decode properties on a remote scanner service. setDecodeProperty runs the call
 * through the inherited invoke as a SetDecodePropertyAction and turns a failed response into a
 * thrown exception. updateProxy swaps the binder that the action uses whenever the parent service
 * connection changes.
 */
package titan.android.scandecoder.decodeproperty;

import android.os.RemoteException;

import titan.android.RemoteExecuteException;
import titan.android.ServiceNotRunningException;
import titan.android.core.TitanModule;
import titan.android.core.action.ExecuteFailResponse;
import titan.android.core.action.ExecuteResponse;
import titan.android.core.action.scandecoder.decodeproperty.SetDecodePropertyAction;
import titan.android.scandecoder.IScanDecoderService;

public class DecodePropertyModule extends TitanModule<IScanDecoderService, IDecodePropertyModule> {
    public static final int ERROR_MODULE_NOT_INIT_SUCC = 525313;
    public static final int ERROR_MODULE_OCCUPIED = 525316;
    public static final int ERROR_SETPROPERTY_FAIL = 525315;
    public static final int ERROR_SETPROPERTY_NOT_SOPPORTED = 525314;
    public IDecodePropertyModule service;

    public DecodePropertyModule(IDecodePropertyModule service) {
        this.service = service;
    }

    /**
     * Reports 0 both when no proxy is bound and when the remote call fails, so a 0 result cannot
     * tell those cases apart.
     */
    @Override
    public int getServiceApiLevel() {
        try {
            if (this.service != null) {
                return this.service.getApiLevel();
            }
            return 0;
        } catch (RemoteException e) {
            e.printStackTrace();
            return 0;
        }
    }

    public void setDecodeProperty(int listenerTag, int propertyTag, int propertyValue) throws ServiceNotRunningException, RemoteExecuteException {
        ExecuteResponse r = this.invoke(new SetDecodePropertyAction(
                this.service, listenerTag, propertyTag, propertyValue));
        // Any non-success response is cast to ExecuteFailResponse, so a failure must arrive as
        // that type. The exception it carries is rethrown to the caller.
        if (!r.isSuccess()){
            throw ((ExecuteFailResponse) r).getException();
        }
    }

    @Override
    public void updateProxy(IScanDecoderService service) throws RemoteException {
        // A null parent service clears the proxy, after which getServiceApiLevel returns 0.
        if (service != null){
            this.service = service.getDecodePropertyModule();
        } else {
            this.service = null;
        }
    }
}
