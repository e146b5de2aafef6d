/*
 * Display model for one message-center entry, filled by MessageModelMapper. Besides plain
 * accessors it derives a few values for display. It builds a header text from the timestamp and a
 * jump URL that gains an http prefix. It also offers two jump-type checks on actiontype.
 */
package in.fenmevan.nearbymerchant.model;

import android.text.TextUtils;

import com.cyrabex.essential.utils.DateUtil;

public class MessageModel extends BaseModel {

    /**
     * MessageModelMapper builds head image URLs from this same prefix followed by the message
     * type.
     */
    public static final String IMAGE_SERVER_URL = "https://images.example/msgcenter/";
    private int    actiontype;
    private String content;
    private String headImageUrl;
    private String msgId;
    private String refId;
    private int    refType;
    private String title;
    private String refTitle;
    private String url;
    private String timestamp;
    private int    type;
    private boolean isNew;
    private long headerId;

    public void setActiontype(int actiontype) {
        this.actiontype = actiontype;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setHeadImageUrl(String headImageUrl) {
        this.headImageUrl = headImageUrl;
    }

    public void setMsgId(String msgId) {
        this.msgId = msgId;
    }

    public void setRefId(String refId) {
        this.refId = refId;
    }

    public void setRefTitle(String refTitle) {
        this.refTitle = refTitle;
    }

    public void setRefType(int refType) {
        this.refType = refType;
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public int getActiontype() {
        return actiontype;
    }

    public String getContent() {
        return content;
    }

    public String getHeadImageUrl() {
        return headImageUrl;
    }

    /**
     * Returns "" for a null or empty timestamp; otherwise passes the raw timestamp string to
     * DateUtil.convertDateToDescStr.
     */
    public String getHeaderContent() {
        if (!TextUtils.isEmpty(getTimestamp())) {
            return DateUtil.convertDateToDescStr(getTimestamp(), false, "");
        } else {
            return "";
        }
    }

    /**
     * Not set by MessageModelMapper, so it stays 0 unless setHeaderId is called.
     */
    public long getHeaderId() {
        return headerId;
    }

    public String getJumpUrl() {
        if (!TextUtils.isEmpty(getUrl())) {
            if (getUrl().startsWith("www")) {
                setUrl("http://" + getUrl());
            }
            return getUrl();
        }
        return "";
    }

    /**
     * These snake_case getters return the camelCase fields msgId, refId, refTitle and refType.
     */
    public String getMsg_id() {
        return msgId;
    }

    public String getRef_id() {
        return refId;
    }

    public String getRef_title() {
        return refTitle;
    }

    public int getRef_type() {
        return refType;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public String getTitle() {
        return title;
    }

    public int getType() {
        return type;
    }

    public String getUrl() {
        return url;
    }

    /**
     * isJumpNativeActivity is true only for actiontype 1 and isJumpWebView only for 2; any other
     * value, including the default 0, makes both false.
     */
    public boolean isJumpNativeActivity() {
        return getActiontype() == 1;
    }

    public boolean isJumpWebView() {
        return getActiontype() == 2;
    }

    public boolean isNew() {
        return isNew;
    }

    public void setHeaderId(long headerId) {
        this.headerId = headerId;
    }

    public void setNew(boolean aNew) {
        isNew = aNew;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
