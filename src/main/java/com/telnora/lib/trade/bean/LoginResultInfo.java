/*
 * Serializable holder of login-related values: fourteen String fields plus two collections, each
 * with a plain getter and setter and no checks. The collection setters store the caller's list
 * object itself, and the getters return that same list. Changes made through either reference are
 * therefore seen by every holder of the bean. Writing the bean out works only if every field value
 * is serializable; String, ArrayList and HashMap are.
 */
package com.telnora.lib.trade.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class LoginResultInfo implements Serializable {

    private String userid;
    private String respcd;
    private String opuid;
    private String chnlid;
    private String groupid;
    private String mchntnm;
    /**
     * need_update and change_pwd are Strings, not booleans, so any flag meaning is decided by
     * comparing text outside this class, and null stays distinct from empty.
     */
    private String need_update;
    /**
     * A list of string-to-string maps. This class does not fix which keys each map holds, and the
     * field is null if its setter was never called.
     */
    private ArrayList<HashMap<String,String>> opuids_list;
    private String resperr;
    private String usercd;
    private String change_pwd;
    private String date_joined;
    private String busicd;
    private String extend;
    private String bankCard;// 银联卡类型
    /**
     * Declared as the List interface, so whatever implementation a caller stores is kept;
     * serializing the bean then depends on that implementation being serializable too.
     */
    private List<String> terminalids;// psamid 或 pedid

    public String getUserid() {
        return userid;
    }

    public String getRespcd() {
        return respcd;
    }

    public String getOpuid() {
        return opuid;
    }

    public String getChnlid() {
        return chnlid;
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

    public ArrayList<HashMap<String,String>> getOpuids_list() {
        return opuids_list;
    }

    public String getResperr() {
        return resperr;
    }

    public String getUsercd() {
        return usercd;
    }

    public String getChange_pwd() {
        return change_pwd;
    }

    public String getDate_joined() {
        return date_joined;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    public void setRespcd(String respcd) {
        this.respcd = respcd;
    }

    public void setOpuid(String opuid) {
        this.opuid = opuid;
    }

    public void setChnlid(String chnlid) {
        this.chnlid = chnlid;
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

    /**
     * The setter requires the concrete ArrayList and HashMap types, so a plain List or Map must be
     * copied into those types before it can be stored.
     */
    public void setOpuids_list(ArrayList<HashMap<String,String>> opuids_list) {
        this.opuids_list = opuids_list;
    }

    public void setResperr(String resperr) {
        this.resperr = resperr;
    }

    public void setUsercd(String usercd) {
        this.usercd = usercd;
    }

    public void setChange_pwd(String change_pwd) {
        this.change_pwd = change_pwd;
    }

    public void setDate_joined(String date_joined) {
        this.date_joined = date_joined;
    }

    public String getBusicd() {
        return busicd;
    }

    public void setBusicd(String busicd) {
        this.busicd = busicd;
    }

    public String getExtend() {
        return extend;
    }

    public void setExtend(String extend) {
        this.extend = extend;
    }

    public String getBankCard() {
        return bankCard;
    }

    public void setBankCard(String bankCard) {
        this.bankCard = bankCard;
    }

    public List<String> getTerminalids() {
        return terminalids;
    }

    public void setTerminalids(List<String> terminalids) {
        this.terminalids = terminalids;
    }
}
