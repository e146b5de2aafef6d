/* Stand-in of the Bluetooth card reader SDK's online-result listener (vendor SDK, not served), for the trade SDK. */
package com.landicorp.android.mpos.reader;

import com.landicorp.android.mpos.reader.model.PBOCOnlineData;

public interface PBOCOnlineDataProcessListener {
    void onProccessResult(boolean accepted, PBOCOnlineData data);
}
