/*
 * Holds a user record as a mutable bean of string fields, a nested currency pair and two nested
 * lists, and can turn itself into JSON with Gson. Every field is read and written through plain
 * getters and setters with no checks, so any field may be null until a setter or a deserializer
 * fills it. toJson reflects over the instance fields, so the field names, not the getter names,
 * become the JSON keys. getMobile and getSessionid compute nothing from that state and are not
 * fields, so they never appear in the JSON output.
 */
package in.fenmevan.nearbymerchant.data.entity;

import com.google.gson.Gson;

import java.util.List;

public class ChengduUser {

    private String busicd;
    private String change_pwd;
    private String chnlid;
    private String date_joined;
    private ExtendEntity extend;
    private String groupid;
    private String mchntnm;
    private String need_update;
    private String opuid;
    private String respcd;
    private String resperr;
    private String usercd;
    private String userid;
    private List<CardinfoEntity> cardinfo;
    /**
     * Declared with a wildcard element type, so callers can only read elements as Object, and the
     * setter accepts a list of any element type.
     */
    private List<?> opuids;
    private List<String> terminalids;

    public String getBusicd() {
        return busicd;
    }

    /**
     * Returns the stored list itself, not a copy, so changes the caller makes show up in this
     * object and in later toJson output.
     */
    public List<CardinfoEntity> getCardinfo() {
        return cardinfo;
    }

    public String getChange_pwd() {
        return change_pwd;
    }

    public String getChnlid() {
        return chnlid;
    }

    public String getDate_joined() {
        return date_joined;
    }

    public ExtendEntity getExtend() {
        return extend;
    }

    public String getGroupid() {
        return groupid;
    }

    public String getMchntnm() {
        return mchntnm;
    }

    public String getNeed_update() {
        return need_update;
    }

    public String getOpuid() {
        return opuid;
    }

    public List<?> getOpuids() {
        return opuids;
    }

    public String getRespcd() {
        return respcd;
    }

    public String getResperr() {
        return resperr;
    }

    public List<String> getTerminalids() {
        return terminalids;
    }

    public String getUsercd() {
        return usercd;
    }

    public String getUserid() {
        return userid;
    }

    public void setBusicd(String busicd) {
        this.busicd = busicd;
    }

    public void setCardinfo(List<CardinfoEntity> cardinfo) {
        this.cardinfo = cardinfo;
    }

    public void setChange_pwd(String change_pwd) {
        this.change_pwd = change_pwd;
    }

    public void setChnlid(String chnlid) {
        this.chnlid = chnlid;
    }

    public void setDate_joined(String date_joined) {
        this.date_joined = date_joined;
    }

    public void setExtend(ExtendEntity extend) {
        this.extend = extend;
    }

    public void setGroupid(String groupid) {
        this.groupid = groupid;
    }

    public void setMchntnm(String mchntnm) {
        this.mchntnm = mchntnm;
    }

    public void setNeed_update(String need_update) {
        this.need_update = need_update;
    }

    public void setOpuid(String opuid) {
        this.opuid = opuid;
    }

    public void setOpuids(List<?> opuids) {
        this.opuids = opuids;
    }

    public void setRespcd(String respcd) {
        this.respcd = respcd;
    }

    public void setResperr(String resperr) {
        this.resperr = resperr;
    }

    public void setTerminalids(List<String> terminalids) {
        this.terminalids = terminalids;
    }

    public void setUsercd(String usercd) {
        this.usercd = usercd;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    /**
     * Nested pair of currency strings held in the extend field; as a static nested class it has no
     * link to an enclosing ChengduUser instance, and Gson writes it as a nested JSON object.
     */
    public static class ExtendEntity {

        private String currency;
        private String currency_desc;

        public String getCurrency() {
            return currency;
        }

        public String getCurrency_desc() {
            return currency_desc;
        }

        public void setCurrency(String currency) {
            this.currency = currency;
        }

        public void setCurrency_desc(String currency_desc) {
            this.currency_desc = currency_desc;
        }
    }

    /**
     * One element of the cardinfo list, holding three strings; each element becomes a JSON object
     * inside the cardinfo array when toJson runs.
     */
    public static class CardinfoEntity {

        private String brchbank_code;
        private String card;
        private String name;

        public String getBrchbank_code() {
            return brchbank_code;
        }

        public String getCard() {
            return card;
        }

        public String getName() {
            return name;
        }

        public void setBrchbank_code(String brchbank_code) {
            this.brchbank_code = brchbank_code;
        }

        public void setCard(String card) {
            this.card = card;
        }

        public void setName(String name) {
            this.name = name;
        }
    }

    /**
     * Builds a new Gson instance on every call and serializes this object's fields by reflection;
     * with Gson's default settings null fields are left out, so a user with only userid set to
     * "42" yields {"userid":"42"}.
     */
    public String toJson() {
        return new Gson().toJson(this);
    }

    /**
     * Always returns the empty string whatever the fields hold, so callers cannot tell a missing
     * mobile from one that was never stored here.
     */
    public String getMobile() {
        return "";
    }

    /**
     * Always returns the same fixed string literal; it reads no field, so the value does not
     * change with the user's state.
     */
    public String getSessionid() {
        return "YOUR_SESSION_ID";
    }

}
