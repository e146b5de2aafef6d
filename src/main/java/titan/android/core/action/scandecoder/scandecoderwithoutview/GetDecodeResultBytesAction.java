/*
 * Retrieves the latest decode result as bytes. Execute passes a ByteArrayWrapper created in the
 * constructor to the module, and the success response returns a copy trimmed to the wrapper's
 * valid length. The wrapper is shared between execute and the anonymous response, so getResult
 * must follow execute to see the module's data.
 */
package titan.android.core.action.scandecoder.scandecoderwithoutview;

import android.os.RemoteException;

import titan.android.common.ByteArrayWrapper;
import titan.android.core.ApiLevel;
import titan.android.core.action.Action;
import titan.android.core.action.ExecuteSuccessResponse;
import titan.android.scandecoder.scandecoder.IScanDecoderWithoutViewModule;
import titan.android.util.Logger;

@ApiLevel(1)
public class GetDecodeResultBytesAction implements Action {
    public IScanDecoderWithoutViewModule module = null;
    public ByteArrayWrapper resultData = null;

    public GetDecodeResultBytesAction(IScanDecoderWithoutViewModule scanModule){
        this.module = scanModule;
        this.resultData = new ByteArrayWrapper();
    }

    @Override
    public boolean isRemoteAlived() {
        return (this.module != null);
    }

    @Override
    public int execute() throws RemoteException {
        return this.module.getDecodeResultBytes(this.resultData);
    }

    @Override
    public ExecuteSuccessResponse<?> createSuccessResponse() {
        return new ExecuteSuccessResponse<byte[]>() {
            @Override
            public byte[] getResult() {
                if (resultData != null) {
                    Logger.getDefault().debug("GetDecodeResultBytesAction getDecodeResultBytes resultData.length:" + resultData.data.length);
                    // Len, not data.length, marks how many bytes are valid; for example, a
                    // 4096-byte buffer with len 13 yields a 13-byte array.
                    int length = resultData.len;
                    // A zero-length result comes back as null, the same as a missing wrapper, so
                    // callers cannot tell empty from absent.
                    if(length == 0){
                        return null;
                    }
                    // copy only the valid part of the buffer
                    byte[] resultBytes = new byte[length];
                    // Length must lie between 0 and data.length, otherwise the allocation or
                    // arraycopy throws.
                    System.arraycopy(resultData.data,0,resultBytes,0,length);
                    return resultBytes;
                } else {
                    Logger.getDefault().debug("GetDecodeResultBytesAction getDecodeResultBytes resultData == null");
                    return null;
                }
            }
        };
    }
}
