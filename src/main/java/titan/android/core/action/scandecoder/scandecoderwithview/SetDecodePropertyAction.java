/*
 * Sends one decode property setting to the remote module. A property id, its value and an extra
 * value are captured at construction and passed in that order by execute, which returns the
 * module's int status; the success response yields null.
 */
package titan.android.core.action.scandecoder.scandecoderwithview;

import android.os.RemoteException;

import titan.android.core.ApiLevel;
import titan.android.core.action.Action;
import titan.android.core.action.ExecuteSuccessResponse;
import titan.android.scandecoder.scandecoder.IScanDecoderWithViewModule;

@ApiLevel(1)
public class SetDecodePropertyAction implements Action {

    public IScanDecoderWithViewModule scanDecoder = null;
    public int propertyId = 0;
    public int propertyValue = 0;
    public int extraValue = 0;

    public SetDecodePropertyAction(IScanDecoderWithViewModule decoder, int propertyId, int propertyValue, int extraValue) {
        this.scanDecoder = decoder;
        this.propertyId = propertyId;
        this.propertyValue = propertyValue;
        this.extraValue = extraValue;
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
        return scanDecoder != null;
    }

    @Override
    public int execute() throws RemoteException {
        // Argument order matters because all three are plain ints: swapping propertyValue and
        // extraValue in a constructor call still compiles but sends different settings.
        return this.scanDecoder.setDecodeProperty(this.propertyId, this.propertyValue, this.extraValue);
    }
}
