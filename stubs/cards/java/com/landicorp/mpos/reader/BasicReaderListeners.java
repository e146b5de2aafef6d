/* Stand-in of the Bluetooth card reader SDK's listeners (vendor SDK, not served), for the trade SDK's Bluetooth reader path. */
package com.landicorp.mpos.reader;

import com.landicorp.mpos.reader.model.MPosException;
import com.landicorp.robert.comm.api.DeviceInfo;

public class BasicReaderListeners {
    public interface OpenDeviceListener {
        void onOpenDeviceSuccess();

        void onOpenDeviceFailed(MPosException e);
    }

    public interface CloseDeviceListener {
        void closeSucc();
    }

    public interface SearchDeviceListener {
        void discoverOneDevice(DeviceInfo device);

        void discoverComplete();
    }

    public interface QpbocStartListener {
        void onQpbocStartSuccess();

        void onQpbocStartForUnionPayFail();

        void onNoCardDetected();

        void onMultipleCardDetected();

        void onCardNotSupported(short code);

        void onQpbocStartFailed(MPosException e);
    }
}
