/*
 * Represents a set of messages: a new_msg_count and a list of MessagesEntity beans, each holding
 * ids, texts, a url, a string timestamp and three int codes. The count is stored on its own and is
 * not derived from the list, so it can differ from messages.size(). All ints read 0 and all
 * references null until set.
 */
package in.fenmevan.nearbymerchant.data.entity;

import java.util.List;

public class MessageListEntity {

    private int new_msg_count;
    private List<MessagesEntity> messages;

    public List<MessagesEntity> getMessages() {
        return messages;
    }

    public int getNew_msg_count() {
        return new_msg_count;
    }

    public void setMessages(List<MessagesEntity> messages) {
        this.messages = messages;
    }

    public void setNew_msg_count(int new_msg_count) {
        this.new_msg_count = new_msg_count;
    }

    /**
     * Keeps ids and the timestamp as strings, so no numeric or date parsing happens here. The
     * ref_id, ref_title and ref_type fields are a separate group from the message's own msg_id,
     * title and msg_type.
     */
    public static class MessagesEntity {

        private String msg_id;
        private String ref_title;
        private int ref_type;
        private int msg_type;
        private String url;
        private String content;
        private String title;
        private int actiontype;
        private String timestamp;
        private String ref_id;

        public int getActiontype() {
            return actiontype;
        }

        public String getContent() {
            return content;
        }

        public String getMsg_id() {
            return msg_id;
        }

        public String getRef_id() {
            return ref_id;
        }

        public String getRef_title() {
            return ref_title;
        }

        public int getRef_type() {
            return ref_type;
        }

        public String getTimestamp() {
            return timestamp;
        }

        public String getTitle() {
            return title;
        }

        /**
         * Exposes the msg_type field under the name type, and setType writes that same field, so
         * after setType(3) getType() returns 3.
         */
        public int getType() {
            return msg_type;
        }

        public String getUrl() {
            return url;
        }

        public void setActiontype(int actiontype) {
            this.actiontype = actiontype;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setMsg_id(String msg_id) {
            this.msg_id = msg_id;
        }

        public void setRef_id(String ref_id) {
            this.ref_id = ref_id;
        }

        public void setRef_title(String ref_title) {
            this.ref_title = ref_title;
        }

        public void setRef_type(int ref_type) {
            this.ref_type = ref_type;
        }

        public void setTimestamp(String timestamp) {
            this.timestamp = timestamp;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setType(int type) {
            this.msg_type = type;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }
}
