/* Stand-in of the Bluetooth card reader SDK's key listeners (vendor SDK, not served), for the trade SDK's Bluetooth reader path. */
package com.landicorp.mpos.reader;

import com.landicorp.mpos.reader.model.MPosException;

public class QPayReaderListeners {
    public interface QPayUpdateWorkKeyListener {
        void onUpdateWorkKeySuccess();

        void onUpdateWorkKeyFailed(MPosException e);
    }
}
