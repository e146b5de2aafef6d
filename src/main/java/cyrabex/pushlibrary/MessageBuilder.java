/*
 * Builds WSInfo records that each describe one websocket event: a type code plus only the fields
 * that event uses, such as message text, the close code, reason and remote flag, or the exception.
 * Each call returns a new instance.
 */
package cyrabex.pushlibrary;

import android.os.Message;

import cyrabex.pushlibrary.bean.WSInfo;

public class MessageBuilder {

    /**
     * Only the type is set here. The open event carries no other data.
     */
    public static WSInfo getMsgOpen(int type) {
        WSInfo info = new WSInfo();
        info.setType(type);
        return info;
    }

    /**
     * 创建消息
     */
    public static WSInfo getMsgMessage(int type, String message) {
        WSInfo info = new WSInfo();
        info.setType(type);
        info.setMessage(message);
        return info;
    }

    /**
     * 创建消息
     */
    public static WSInfo getMsgClose(int type, int code, String reason, boolean remote) {
        WSInfo info = new WSInfo();
        info.setType(type);
        info.setCode(code);
        info.setReason(reason);
        info.setRemote(remote);
        return info;
    }

    /**
     * 创建消息
     */
    public static WSInfo getMsgError(int type, Exception exception) {
        Message.obtain();
        WSInfo info = new WSInfo();
        info.setType(type);
        info.setE(exception);
        return info;
    }
}
