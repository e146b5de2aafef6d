/*
 * Exports keystore data for a uid and alias through an IKeyStoreModule. execute passes the uid,
 * the alias, an output ByteArrayWrapper and the caller's exportData bytes to exportData. The
 * success response returns the wrapper's data field, so the result bytes are whatever the module
 * wrote there.
 */
package titan.android.core.action.systemfunction.security;

import android.os.RemoteException;

import titan.android.common.ByteArrayWrapper;
import titan.android.core.ApiLevel;
import titan.android.core.ParamNonNull;
import titan.android.core.action.Action;
import titan.android.core.action.ExecuteSuccessResponse;
import titan.android.systemfunction.security.IKeyStoreModule;

@ApiLevel(1)
public class ExportDataAction implements Action {
    public IKeyStoreModule module;
    public int uid;
    @ParamNonNull
    public String alias;
    public ByteArrayWrapper exportBuffer;
    /**
     * These caller-supplied bytes are forwarded unchanged as the last argument; unlike alias they
     * carry no required marker, so a null reaches the module as is.
     */
    public byte[] exportData;

    public ExportDataAction(IKeyStoreModule module, int uid, String alias, byte[] exportData) {
        this.module = module;
        this.uid = uid;
        this.alias = alias;
        this.exportBuffer = new ByteArrayWrapper();
        this.exportData = exportData;
    }

    @Override
    public ExecuteSuccessResponse<?> createSuccessResponse() {
        return new ExecuteSuccessResponse<byte[]>() {

            @Override
            public byte[] getResult() {
                return exportBuffer.data;
            }
        };
    }

    @Override
    public int execute() throws RemoteException {
        return module.exportData(uid, alias, exportBuffer, exportData);
    }

    @Override
    public boolean isRemoteAlived() {
        return module != null;
    }
}
