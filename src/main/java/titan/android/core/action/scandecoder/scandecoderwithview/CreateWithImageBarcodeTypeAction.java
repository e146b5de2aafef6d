/*
 * Same deferred-call shape as the barcode-type create action, with one extra image-type argument.
 * Fields are set once in the constructor, execute hands them to createWithScanImageBarcodeType and
 * returns its int status, and the response's result is always null.
 */
package titan.android.core.action.scandecoder.scandecoderwithview;

import android.os.RemoteException;

import titan.android.core.ApiLevel;
import titan.android.core.action.Action;
import titan.android.core.action.ExecuteSuccessResponse;
import titan.android.scandecoder.scandecoder.IResultCallback;
import titan.android.scandecoder.scandecoder.IScanDecoderWithViewModule;

@ApiLevel(1)
public class CreateWithImageBarcodeTypeAction implements Action {

    public IScanDecoderWithViewModule scanDecoder = null;
    public int barcodeType = 0;
    public IResultCallback resultCallback = null;
    public boolean firstFlag = false;
    public boolean secondFlag = false;
    public int scanImageType = 0;

    public CreateWithImageBarcodeTypeAction(IScanDecoderWithViewModule decoder, int barcodeType, IResultCallback resultCallback, boolean firstFlag, boolean secondFlag,
                                            int imageType) {
        this.scanDecoder = decoder;
        this.barcodeType = barcodeType;
        this.resultCallback = resultCallback;
        // The order of these assignments has no effect; what matters is execute, where the image
        // type is passed last, after the two flags, matching its position in the constructor.
        this.scanImageType = imageType;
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
        // True for any non-null module; no remote liveness check happens here, so a dead binder
        // only shows up when execute runs.
        return scanDecoder != null;
    }

    @Override
    public int execute() throws RemoteException {
        return this.scanDecoder.createWithScanImageBarcodeType(this.barcodeType, this.resultCallback, this.firstFlag, this.secondFlag, this.scanImageType);
    }
}
