/*
 * Has the same shape as the decodeproperty package's class of this name but targets
 * IScanDecoderWithoutViewModule. The constructor captures three ints, and execute forwards them as
 * id, key, value and returns the module's status. The success response has a null result.
 */
package titan.android.core.action.scandecoder.scandecoderwithoutview;

import android.os.RemoteException;

import titan.android.core.ApiLevel;
import titan.android.core.action.Action;
import titan.android.core.action.ExecuteSuccessResponse;
import titan.android.scandecoder.scandecoder.IScanDecoderWithoutViewModule;

@ApiLevel(1)
public class SetDecodePropertyAction implements Action {
    public IScanDecoderWithoutViewModule module = null;

    public int propertyId = 0;
    public int propertyKey = 0;
    public int propertyValue = 0;

    public SetDecodePropertyAction(IScanDecoderWithoutViewModule scanModule, int id, int key, int value){
        this.module = scanModule;
        this.propertyId = id;
        this.propertyKey = key;
        this.propertyValue = value;
    }

    @Override
    public boolean isRemoteAlived() {
        return (this.module != null);
    }

    @Override
    public int execute() throws RemoteException {
        // Argument order matters: the three values are all positional ints, so mixing up id and
        // key at construction would not be caught by the compiler.
        return this.module.setDecodeProperty(this.propertyId, propertyKey, propertyValue);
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
