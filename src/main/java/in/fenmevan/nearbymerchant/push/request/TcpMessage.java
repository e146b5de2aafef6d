/*
 * Wraps one outgoing request for the socket channel. setRequest copies the request's pkg_id into
 * sequenceId and stores the Gson JSON of the request as body, along with its byte length. The
 * multiMessage flag is only stored and returned here.
 */
package in.fenmevan.nearbymerchant.push.request;

import android.text.TextUtils;

import com.google.gson.Gson;

import in.fenmevan.nearbymerchant.push.entity.WSBaseRequest;

public class TcpMessage {

    public String body = "";
    public int bodyLength = 0;
    public String sequenceId = "";
    public Gson gson = new Gson();
    public WSBaseRequest request;
    public boolean multiMessage = false;

    public TcpMessage() {
    }

    public String getBody() {
        return body;
    }

    public int getBodyLength() {
        return bodyLength;
    }

    public WSBaseRequest getRequest() {
        return request;
    }

    public String getSequenceId() {
        return sequenceId;
    }

    public boolean isMultiMessage() {
        return multiMessage;
    }

    public void setBody(String body) {
        // A null or empty body is ignored, so the previous body and bodyLength stay unchanged.
        if (!TextUtils.isEmpty(body)) {
            this.body = body;
            // The length is in bytes using the platform default charset, so multibyte text makes
            // it larger than body.length().
            bodyLength = body.getBytes().length;
        }
    }

    public void setBodyLength(int bodyLength) {
        this.bodyLength = bodyLength;
    }

    public void setMultiMessage(boolean multiMessage) {
        this.multiMessage = multiMessage;
    }

    public void setRequest(WSBaseRequest request) {
        this.request = request;
        // The request must be non-null, since getPkg_id is called on it before serialization.
        setSequenceId(request.getPkg_id());
        setBody(gson.toJson(request));
    }

    public void setSequenceId(String sequenceId) {
        this.sequenceId = sequenceId;
    }
}
