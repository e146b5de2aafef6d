/*
 * Receives each websocket event as a WSInfo, with one method for open, close, error and message.
 */
package cyrabex.pushlibrary;

import cyrabex.pushlibrary.bean.WSInfo;

/**
 * Events of the push websocket.
 */
public interface WSCallBack {
    void onWbOpen(WSInfo info);

    void onWbClose(WSInfo info);

    void onWbError(WSInfo info);

    void onWbMessage(WSInfo info);
}
