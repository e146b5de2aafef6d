/*
 * Holds the text shown for a notice being created: its content, its notify time, and a validity
 * range that the mapper builds from two reformatted dates joined by a tilde.
 */
package in.fenmevan.nearbymerchant.model.shopnotice;

public class ShopNoticeCreateModel {
    public String content;
    public String notifyTime;
    public String validTime;

    public String getContent() {
        return content;
    }

    public String getNotifyTime() {
        return notifyTime;
    }

    public String getValidTime() {
        return validTime;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setNotifyTime(String notifyTime) {
        this.notifyTime = notifyTime;
    }

    public void setValidTime(String validTime) {
        this.validTime = validTime;
    }
}
