/*
 * Reads one binary entry by key. execute passes key and a ByteArrayWrapper to module.getParam and
 * returns its int, and the success response copies the valid bytes out of that wrapper.
 */
package titan.android.core.action.systemfunction.persist;

import android.os.RemoteException;

import titan.android.common.ByteArrayWrapper;
import titan.android.core.ApiLevel;
import titan.android.core.ParamNonNull;
import titan.android.core.action.Action;
import titan.android.core.action.ExecuteSuccessResponse;
import titan.android.systemfunction.persist.IDataPersistModule;

@ApiLevel(2)
public class GetParamAction implements Action
{
    public IDataPersistModule module;

    @ParamNonNull
    public String key;

    public ByteArrayWrapper dataWrapper;

    public GetParamAction(IDataPersistModule module, String key)
    {
        this.module = module;
        this.key = key;
        this.dataWrapper = new ByteArrayWrapper();
    }

    @Override
    public ExecuteSuccessResponse<?> createSuccessResponse()
    {
        return new ExecuteSuccessResponse<byte[]>()
        {
            @Override
            public byte[] getResult()
            {
                int len = GetParamAction.this.dataWrapper.len;
                // A length of zero maps to null, not to an empty array.
                if (len == 0)
                {
                    return null;
                }

                byte[] data = GetParamAction.this.dataWrapper.data;
                // Only the first len bytes are copied, so a larger buffer is trimmed: len 3 with a
                // 16-byte buffer gives a 3-byte array. If len exceeds data.length,
                // System.arraycopy throws IndexOutOfBoundsException.
                byte[] result = new byte[len];
                System.arraycopy(data, 0, result, 0, len);

                return result;
            }
        };
    }

    @Override
    public int execute() throws RemoteException
    {
        return module.getParam(key, dataWrapper);
    }

    @Override
    public boolean isRemoteAlived()
    {
        return module != null;
    }
}
