/*
 * Reads a byte array by key from a parameter file. execute hands module name, file name, key, a
 * ByteArrayWrapper and a fallback array to IParamFileModule.getBytes, and returns that call's int
 * code. getResult later turns the wrapper into a standalone array.
 */
package titan.android.core.action.systemfunction.paramfile;

import android.os.RemoteException;

import titan.android.common.ByteArrayWrapper;
import titan.android.core.ApiLevel;
import titan.android.core.ParamNonNull;
import titan.android.core.action.Action;
import titan.android.core.action.ExecuteSuccessResponse;
import titan.android.systemfunction.paramfile.IParamFileModule;
import titan.android.systemfunction.paramfile.ParamFile;

@ApiLevel(1)
public class GetBytesAction implements Action {
    public IParamFileModule paramFileModule;

    @ParamNonNull
    public ParamFile paramFile;
    @ParamNonNull
    public String key;
    public byte[] defaultValue;

    public ByteArrayWrapper result;

    public GetBytesAction(IParamFileModule paramFileModule,
                          ParamFile paramFile,
                          String key,
                          byte[] defaultValue) {
        this.paramFileModule = paramFileModule;
        this.paramFile = paramFile;
        this.key = key;
        this.defaultValue = defaultValue;
        this.result = new ByteArrayWrapper();
    }

    @Override
    public ExecuteSuccessResponse<?> createSuccessResponse() {
        return new ExecuteSuccessResponse<byte[]>() {
            @Override
            public byte[] getResult() {
                // The wrapper carries a buffer and a length, and only the first len bytes are
                // taken. For example, a 16-byte data buffer with len 5 yields a 5-byte result.
                int len = result.len;
                // A zero length gives null rather than an empty array, so an empty value reaches
                // the caller as null.
                if (len == 0) {
                    return null;
                }
                byte[] bytes = new byte[len];
                // Copies out of the wrapper, so the returned array does not share storage with
                // result.data.
                System.arraycopy(result.data, 0, bytes, 0, len);
                return bytes;
            }
        };
    }

    @Override
    public int execute() throws RemoteException {
        return paramFileModule.getBytes(paramFile.getModuleName(), paramFile.getFileName(), key, result, defaultValue);
    }

    @Override
    public boolean isRemoteAlived() {
        return paramFileModule != null;
    }
}
