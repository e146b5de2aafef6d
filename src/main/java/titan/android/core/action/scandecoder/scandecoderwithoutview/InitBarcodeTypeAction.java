/*
 * Wraps an init-barcode-type call as an Action. The constructor fixes a barcode type, a result
 * callback and two boolean flags, and execute forwards them to the module in that exact order and
 * returns its int status. The success response carries no data.
 */
package titan.android.core.action.scandecoder.scandecoderwithoutview;

import android.os.RemoteException;

import titan.android.core.ApiLevel;
import titan.android.core.action.Action;
import titan.android.core.action.ExecuteSuccessResponse;
import titan.android.scandecoder.scandecoder.IResultCallback;
import titan.android.scandecoder.scandecoder.IScanDecoderWithoutViewModule;

@ApiLevel(1)
public class InitBarcodeTypeAction implements Action {
    public IScanDecoderWithoutViewModule module = null;

    public int barcodeType = 0;
    /**
     * The callback is passed through to the module as given, including null; this class never
     * invokes it itself.
     */
    public IResultCallback callback = null;
    public boolean flagOne = false;
    public boolean flagTwo = false;

    public InitBarcodeTypeAction(IScanDecoderWithoutViewModule scanModule, int barcodeType, IResultCallback iResultCallback, boolean flagOne, boolean flagTwo){
        this.module = scanModule;
        this.barcodeType = barcodeType;
        this.callback = iResultCallback;
        this.flagOne = flagOne;
        this.flagTwo = flagTwo;
    }

    @Override
    public boolean isRemoteAlived() {
        return (this.module != null);
    }

    @Override
    public int execute() throws RemoteException {
        // FlagOne and flagTwo are positional, so swapping them at construction changes which
        // module parameter each one sets.
        return this.module.initBarcodeType(barcodeType, callback, flagOne, flagTwo);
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
