/*
 * Wraps an init-default call as an Action. A default type and a result callback captured at
 * construction are forwarded by execute to initDefault, whose int return is passed back unchanged,
 * and the success response yields null. Info-level logging marks both construction and execution,
 * so the log shows whether a created action was ever run.
 */
package titan.android.core.action.scandecoder.scandecoderwithoutview;

import android.os.RemoteException;

import titan.android.core.ApiLevel;
import titan.android.core.action.Action;
import titan.android.core.action.ExecuteSuccessResponse;
import titan.android.scandecoder.scandecoder.IResultCallback;
import titan.android.scandecoder.scandecoder.IScanDecoderWithoutViewModule;
import titan.android.util.Logger;

@ApiLevel(1)
public class InitDefaultAction implements Action {
    public IScanDecoderWithoutViewModule module = null;

    public int defaultType = 0;
    public IResultCallback callback = null;

    public InitDefaultAction(IScanDecoderWithoutViewModule scanModule, int defaultType, IResultCallback iResultCallback){
        Logger.getDefault().info("InitDefaultAction");
        this.module = scanModule;
        this.defaultType = defaultType;
        this.callback = iResultCallback;
    }

    @Override
    public boolean isRemoteAlived() {
        return (this.module != null);
    }

    @Override
    public int execute() throws RemoteException {
        Logger.getDefault().info("InitDefaultAction mScanDecoderWithoutViewModule.initDefault");
        // The callback is handed over as given, null included; this class never calls it.
        return this.module.initDefault(defaultType, callback);
    }

    @Override
    public ExecuteSuccessResponse<?> createSuccessResponse() {
        return new ExecuteSuccessResponse<Void>() {
            @Override
            public Void getResult() {
                return null;
            }
        };
    }
}
