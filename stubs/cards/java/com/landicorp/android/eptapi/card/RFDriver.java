/* Stand-in of the device API's contactless card driver (vendor device API, not served), for the card engine: the activated card, until halted. */
package com.landicorp.android.eptapi.card;

import com.landicorp.android.eptapi.exception.RequestException;

public class RFDriver {
    public boolean active = true;

    public void halt() throws RequestException {
        active = false;
    }
}
