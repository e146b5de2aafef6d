/*
 * Carries a packet for WSCall.execute: the message body is sent, and its sequence id keys the
 * request in WSClient.socketRequests. needRsp decides whether a timer is set, needResend picks
 * index -1 when it times out, and the param supplies the timeout and the handler. The WSCall
 * stored here lets the answer cancel the timer.
 */
package in.fenmevan.nearbymerchant.push.request;

/**
 * One packet sent on the order websocket, with its timeout settings and the call that sent it.
 */
public class SocketRequest {
    private final RequestParam param;
    private final TcpMessage message;
    private boolean needRsp;
    private boolean needResend;
    private WSCall http;

    public SocketRequest(RequestParam param, TcpMessage message) {
        this.param = param;
        this.message = message;
    }

    /**
     * This key must match the answer's pkg_id for the request to be found in
     * WSClient.socketRequests.
     */
    public String getSequenceNumber() {
        return message.getSequenceId();
    }

    public TcpMessage getMessage() {
        return message;
    }

    public RequestParam getParam() {
        return param;
    }

    public boolean isNeedRsp() {
        return needRsp;
    }

    public void setNeedRsp(boolean needRsp) {
        this.needRsp = needRsp;
    }

    public boolean isNeedResend() {
        return needResend;
    }

    public void setNeedResend(boolean needResend) {
        this.needResend = needResend;
    }

    public WSCall getHttp() {
        return http;
    }

    /**
     * Set by WSCall.execute before the message is sent.
     */
    public void setHttp(WSCall http) {
        this.http = http;
    }
}
