/*
 * Forwards WebSocket lifecycle callbacks to the PushControlerIml singleton. Open is forwarded
 * without its WSInfo; close, error and message are forwarded only when the WSInfo is non-null, so
 * null events are silently dropped.
 */
package cyrabex.pushlibrary;

import cyrabex.pushlibrary.bean.WSInfo;

public class WSCallBackImpl implements WSCallBack {

    /**
     * onWbOpen:
     * 打开通道.
     */

    @Override
    public void onWbOpen(WSInfo info) {
        // The info argument is not passed on, and a null one is accepted.
        PushControlerIml.getInstance().onWebSocketOpen();

    }

    /**
     * onWbClose:
     * 关闭通道.
     */
    @Override
    public void onWbClose(WSInfo info) {
        if (info != null) {
            PushControlerIml.getInstance().onWebSocketclose(info);
        }
    }

    /**
     * onWbError:
     * 异常通道.
     */

    @Override
    public void onWbError(WSInfo info) {
        if (info != null) {
            PushControlerIml.getInstance().onWebSocketError(info);
        }
    }

    /**
     * onWbMessage:
     * 消息通道.
   */

    @Override
    public void onWbMessage(WSInfo info) {
        if (info != null) {
            PushControlerIml.getInstance().onWebSocketMessage(info);
        }

    }
}
