/*
 * Mutable holder for the fields of one push message. Each field has a getter and a setter, and
 * toString prints all fourteen fields. There is only the default constructor, so the String fields
 * start as null. The int fields actiontype, print and type start at 0 until they are set.
 */
package in.fenmevan.nearbymerchant.model;

public class GooglePushModel {

    private String sound;
    private String notice;
    /**
     * paydtm and send_server_ts are kept as raw Strings; nothing here parses or checks them.
     */
    private String paydtm;
    private String title;
    private String msgid;
    /**
     * Kept as an int, so an unset value cannot be told apart from a real 0; the same holds for
     * print and type.
     */
    private int actiontype;
    private String content;
    private String link;

    private String syssn;
    private String send_server_ts;
    private String act;
    private int print;
    private String logo;

    private int type;

    /**
     * Getters return each field as stored, with no fallback for null.
     */
    public String getAct() {
        return act;
    }

    public int getActiontype() {
        return actiontype;
    }

    public String getContent() {
        return content;
    }

    public String getLink() {
        return link;
    }

    public String getLogo() {
        return logo;
    }

    public String getMsgid() {
        return msgid;
    }

    public String getNotice() {
        return notice;
    }

    public String getPaydtm() {
        return paydtm;
    }

    public int getPrint() {
        return print;
    }

    public String getSend_server_ts() {
        return send_server_ts;
    }

    public String getSound() {
        return sound;
    }

    public String getSyssn() {
        return syssn;
    }

    public String getTitle() {
        return title;
    }

    public int getType() {
        return type;
    }

    /**
     * Setters accept any value, null included, without checks.
     */
    public void setAct(String act) {
        this.act = act;
    }

    public void setActiontype(int actiontype) {
        this.actiontype = actiontype;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public void setMsgid(String msgid) {
        this.msgid = msgid;
    }

    public void setNotice(String notice) {
        this.notice = notice;
    }

    public void setPaydtm(String paydtm) {
        this.paydtm = paydtm;
    }

    public void setPrint(int print) {
        this.print = print;
    }

    public void setSend_server_ts(String send_server_ts) {
        this.send_server_ts = send_server_ts;
    }

    public void setSound(String sound) {
        this.sound = sound;
    }

    public void setSyssn(String syssn) {
        this.syssn = syssn;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * String values are wrapped in single quotes and ints printed bare, so a null String shows as
     * 'null' and an empty one as ''.
     */
    @Override
    public String toString() {
        return "GooglePushModel{" +
                "sound='" + sound + '\'' +
                ", notice='" + notice + '\'' +
                ", paydtm='" + paydtm + '\'' +
                ", title='" + title + '\'' +
                ", msgid='" + msgid + '\'' +
                ", actiontype=" + actiontype +
                ", content='" + content + '\'' +
                ", link='" + link + '\'' +
                ", syssn='" + syssn + '\'' +
                ", send_server_ts='" + send_server_ts + '\'' +
                ", act='" + act + '\'' +
                ", print=" + print +
                ", logo='" + logo + '\'' +
                ", type=" + type +
                '}';
    }

}
