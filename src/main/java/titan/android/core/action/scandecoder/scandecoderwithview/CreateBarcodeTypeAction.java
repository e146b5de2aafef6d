/*
 * Wraps one remote createBarcodeType request as an Action. The constructor captures the module and
 * its four arguments, and execute forwards them in the same order and returns the module's int
 * code unchanged. The success response carries no value.
 */
package titan.android.core.action.scandecoder.scandecoderwithview;

import android.os.RemoteException;

import titan.android.core.ApiLevel;
import titan.android.core.action.Action;
import titan.android.core.action.ExecuteSuccessResponse;
import titan.android.scandecoder.scandecoder.IResultCallback;
import titan.android.scandecoder.scandecoder.IScanDecoderWithViewModule;

@ApiLevel(1)
public class CreateBarcodeTypeAction implements Action {

    /**
     * Only null-checked by isRemoteAlived; execute calls it directly, so a null module makes
     * execute throw NullPointerException.
     */
    public IScanDecoderWithViewModule scanDecoder = null;
    public int barcodeType = 0;
    public IResultCallback resultCallback = null;
    public boolean firstFlag = false;
    public boolean secondFlag = false;

    public CreateBarcodeTypeAction(IScanDecoderWithViewModule decoder, int barcodeType, IResultCallback resultCallback, boolean firstFlag, boolean secondFlag) {
        this.scanDecoder = decoder;
        this.barcodeType = barcodeType;
        this.resultCallback = resultCallback;
        this.firstFlag = firstFlag;
        this.secondFlag = secondFlag;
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

    @Override
    public boolean isRemoteAlived() {
        // Reports alive whenever a module reference was given; it does not probe the remote side,
        // so a dead binder still passes and execute may then throw the declared RemoteException.
        return scanDecoder != null;
    }

    @Override
    public int execute() throws RemoteException {
        return this.scanDecoder.createBarcodeType(this.barcodeType, this.resultCallback, this.firstFlag, this.secondFlag);
    }
}
