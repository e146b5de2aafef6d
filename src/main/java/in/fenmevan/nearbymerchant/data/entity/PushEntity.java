/*
 * Holds one push message as a mutable bean: twelve payload fields, among them link, title,
 * content, msgid, syssn and the int codes actiontype and type, followed by send_server_ts, a
 * hasPushed flag and an int id. Every accessor reads or writes its field directly, with no checks
 * or derived values. Until set, strings are null, the ints and the long are 0, and hasPushed is
 * false.
 */
package in.fenmevan.nearbymerchant.data.entity;

public class PushEntity {
    private int actiontype;
    private String link;
    private String title;
    private String sound;
    private String content;
    private String msgid;
    private String logo;
    private String paydtm;
    private String act;
    private String syssn;
    private int type;
    private String notice;

    /**
     * Kept as a long, unlike the int fields, so values above 2147483647 fit without overflow.
     */
    private long send_server_ts;
    private boolean hasPushed;
    /**
     * A plain int with no generation logic here; it reads 0 until setId assigns a value, so two
     * unset entities share the id 0.
     */
    private int id;

    public String getAct() {
        return act;
    }

    public int getActiontype() {
        return actiontype;
    }

    public String getContent() {
        return content;
    }

    public int getId() {
        return id;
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

    public long getSend_server_ts() {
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
     * Uses the boolean is-prefix, so JavaBeans introspection reports the property as hasPushed; it
     * reads false until setHasPushed(true) is called.
     */
    public boolean isHasPushed() {
        return hasPushed;
    }

    public void setAct(String act) {
        this.act = act;
    }

    public void setActiontype(int actiontype) {
        this.actiontype = actiontype;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setHasPushed(boolean hasPushed) {
        this.hasPushed = hasPushed;
    }

    public void setId(int id) {
        this.id = id;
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

    public void setSend_server_ts(long send_server_ts) {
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


}
