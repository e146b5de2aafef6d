/*
 * Wraps a single set-decode-property request to an IDecodePropertyModule as an Action. The
 * constructor captures the module and three ints, and execute forwards them in id, key, value
 * order and returns the module's int status. The success response carries no data.
 */
package titan.android.core.action.scandecoder.decodeproperty;

import android.os.RemoteException;

import titan.android.core.ApiLevel;
import titan.android.core.action.Action;
import titan.android.core.action.ExecuteSuccessResponse;
import titan.android.scandecoder.decodeproperty.IDecodePropertyModule;

@ApiLevel(1)
public class SetDecodePropertyAction implements Action {
    public IDecodePropertyModule module = null;

    public int propertyId = 0;
    public int propertyKey = 0;
    public int propertyValue = 0;

    public SetDecodePropertyAction(IDecodePropertyModule decodePropertyModule, int id, int key, int value){
        this.module = decodePropertyModule;
        this.propertyId = id;
        this.propertyKey = key;
        this.propertyValue = value;
    }

    @Override
    public boolean isRemoteAlived() {
        // This is only a null check on the captured module; execute dereferences it, so calling
        // execute while this returns false throws NullPointerException.
        return (this.module != null);
    }

    @Override
    public int execute() throws RemoteException {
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
