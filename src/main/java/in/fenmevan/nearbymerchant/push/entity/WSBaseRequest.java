/*
 * Gives each request a message id from a shared counter when it is constructed.
 */
package in.fenmevan.nearbymerchant.push.entity;

import in.fenmevan.nearbymerchant.push.request.MessageId;

public class WSBaseRequest {

    /**
     * 消息id
     */
    public String pkg_id;

    public WSBaseRequest(){
        setPkg_id();
    }

    public String getPkg_id() {
        return pkg_id;
    }

    public void setPkg_id() {
        pkg_id = MessageId.messageId + "";
        // If the counter is at 32766, this request gets 32766 and the counter resets to 1.
        if (++MessageId.messageId >= Short.MAX_VALUE) {
            MessageId.messageId = 1;
        }
    }
}
