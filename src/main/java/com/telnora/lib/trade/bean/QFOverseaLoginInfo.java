/*
 * Holds one record as a mutable bean of flat String fields, one nested ExtendEntity object and two
 * lists of nested entries, CardinfoEntity and OpuidsEntity. The three nested classes are static,
 * so each can be created without an outer instance and filled through its own setters. Every field
 * starts null, and setters store references unchanged, with no copying or validation. Nothing ties
 * the nested objects to the outer fields; for example, the top-level opuid is not checked against
 * the entries in opuids.
 */
package com.telnora.lib.trade.bean;

import java.util.List;

public class QFOverseaLoginInfo {

    private String respcd;
    private String busicd;
    private ExtendEntity extend;
    /**
     * need_update and change_pwd are Strings, not booleans. Callers must compare their text
     * themselves and handle null.
     */
    private String need_update;
    private String resperr;
    private String chnlid;
    private String date_joined;
    private String groupid;
    private String change_pwd;
    /**
     * terminalids is one String, not a list. Any splitting into parts is left to the caller.
     */
    private String terminalids;
    private String userid;
    private String usercd;
    private String opuid;
    private String mchntnm;
    /**
     * Both lists may be null or empty, and getters return them without copying.
     */
    private List<CardinfoEntity> cardinfo;
    private List<OpuidsEntity> opuids;

    public String getBusicd() {
        return busicd;
    }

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

    /**
     * Returns null until setExtend is called. Chained calls such as getExtend().getCurrency() need
     * a null check first.
     */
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

    /**
     * Returns the stored list itself. Changes made through it change this object's contents.
     */
    public List<OpuidsEntity> getOpuids() {
        return opuids;
    }

    public String getRespcd() {
        return respcd;
    }

    public String getResperr() {
        return resperr;
    }

    public String getTerminalids() {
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

    public void setOpuids(List<OpuidsEntity> opuids) {
        this.opuids = opuids;
    }

    public void setRespcd(String respcd) {
        this.respcd = respcd;
    }

    public void setResperr(String resperr) {
        this.resperr = resperr;
    }

    public void setTerminalids(String terminalids) {
        this.terminalids = terminalids;
    }

    public void setUsercd(String usercd) {
        this.usercd = usercd;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }


    /**
     * currency and currency_desc are stored separately. Setting one never fills or checks the
     * other.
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
     * Each entry's three fields are independent Strings with no required values.
     */
    public static class CardinfoEntity {
        private String brchbank_code;
        private String name;
        private String card;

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
     * An entry's opuid is separate from the outer class's opuid field. Nothing keeps the two in
     * sync.
     */
    public static class OpuidsEntity {
        private String opname;
        private String opuid;

        public String getOpname() {
            return opname;
        }

        public String getOpuid() {
            return opuid;
        }

        public void setOpname(String opname) {
            this.opname = opname;
        }

        public void setOpuid(String opuid) {
            this.opuid = opuid;
        }
    }
}
