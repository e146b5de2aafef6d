/*
 * Plain holder for one notification message: its id, whether it should be shown, its text, and a
 * link to open on click. The single constructor sets all four values, setters can change them
 * later, and toString prints every field for logs.
 */
package in.fenmevan.nearbymerchant.trade.model;

/**
 * 通知消息的model
 */
public class NotifyMsgModel {
    /**
     * 唯一标识符
     */
    private String id;
    /**
     * 是否展示
     */
    private boolean displayable;
    /**
     * 通知内容
     */
    private String content;
    /**
     * 跳转连接
     */
    private String clickUrl;

    public NotifyMsgModel(String id, boolean displayable, String content, String clickUrl) {
        this.id = id;
        this.displayable = displayable;
        this.content = content;
        this.clickUrl = clickUrl;
    }

    public String getClickUrl() {
        return clickUrl;
    }

    public String getContent() {
        return content;
    }

    public String getId() {
        return id;
    }

    public boolean isDisplayable() {
        return displayable;
    }

    public void setClickUrl(String clickUrl) {
        this.clickUrl = clickUrl;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setDisplayable(boolean displayable) {
        this.displayable = displayable;
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * Built with StringBuffer. String fields are quoted, and a null field prints as null.
     */
    @Override
    public String toString() {
        final StringBuffer sb = new StringBuffer("NotifyMsgModel{");
        sb.append("id='").append(id).append('\'');
        sb.append(", displayable=").append(displayable);
        sb.append(", content='").append(content).append('\'');
        sb.append(", clickUrl='").append(clickUrl).append('\'');
        sb.append('}');
        return sb.toString();
    }
}
