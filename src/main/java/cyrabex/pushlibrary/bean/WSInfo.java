/*
 * A plain mutable holder that carries one websocket event to a WSCallBack method, with a type
 * number plus a message, a code, a reason, a remote flag and an exception. Nothing is set at
 * construction, so any field that is not set keeps the Java default of 0, false or null.
 */
package cyrabex.pushlibrary.bean;

/**
 * One websocket event: its type (101 open, 102 message, 103 close, 104 error) and what came with
 * it.
 */
public class WSInfo {
    private int type;
    private String message;
    private int code;
    private String reason;
    private boolean remote;
    private Exception e;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public boolean getRemote() {
        return remote;
    }

    public void setRemote(boolean remote) {
        this.remote = remote;
    }

    public Exception getE() {
        return e;
    }

    public void setE(Exception e) {
        this.e = e;
    }
}
