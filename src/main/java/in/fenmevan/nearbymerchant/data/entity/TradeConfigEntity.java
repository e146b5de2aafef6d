/*
 * Holds one trade configuration as plain fields plus a nested TradeRefundEntity for refund
 * settings, with getters and setters that only read and store values. Several accessor names
 * differ from their fields: for example, getPayType reads ptype and getChooseName reads
 * choose_name. Code that maps by field name therefore sees the snake_case or short names.
 * getPayTypeStr is the one derived value, joining ptype into a comma-separated string.
 */
package in.fenmevan.nearbymerchant.data.entity;

import java.util.List;

public class TradeConfigEntity {
    public static final int ALL_INDEX = 0;
    public static final int PAY_CUSTOM_INDEX = 1;
    private String user_type;
    private String choose_name;
    private String choose_icon;
    private int enable_choose;
    private List<String> ptype;
    private List<String> picon;
    private String pcode;
    private List<String> ptype_name;
    private TradeRefundEntity refund;
    private String payer_id;

    /**
     * Refund part of the configuration, holding two strings with plain accessors and no logic.
     */
    public static class TradeRefundEntity {
        private String businm;
        private String busicd;

        public String getBusinm() {
            return businm;
        }

        public void setBusinm(String businm) {
            this.businm = businm;
        }

        public String getBusicd() {
            return busicd;
        }

        public void setBusicd(String busicd) {
            this.busicd = busicd;
        }
    }

    /**
     * Appends each element followed by a comma except the last, so ["a", "b", "c"] becomes "a,b,c"
     * and a single element has no comma. A null or empty list gives an empty string, and a null
     * element is appended as the text null.
     */
    private String listToString(List list) {
        StringBuilder sb = new StringBuilder();
        if (list != null && list.size() > 0) {
            for (int i = 0; i < list.size(); i++) {
                if (i < list.size() - 1) {
                    sb.append(list.get(i)).append(",");
                } else {
                    sb.append(list.get(i));
                }
            }
        }
        return sb.toString();
    }

    public String getUser_type() {
        return user_type;
    }

    public void setUser_type(String user_type) {
        this.user_type = user_type;
    }

    public String getChooseName() {
        return choose_name;
    }

    public void setChooseName(String choose_name) {
        this.choose_name = choose_name;
    }

    public String getChooseIcon() {
        return choose_icon;
    }

    public void setChooseIcon(String choose_icon) {
        this.choose_icon = choose_icon;
    }

    public int getEnableChoose() {
        return enable_choose;
    }

    public void setEnableChoose(int enable_choose) {
        this.enable_choose = enable_choose;
    }

    public List<String> getPayType() {
        return ptype;
    }

    public void setPayType(List<String> ptype) {
        this.ptype = ptype;
    }

    public List<String> getPayIcon() {
        return picon;
    }

    public void setPayIcon(List<String> picon) {
        this.picon = picon;
    }

    public String getPcode() {
        return pcode;
    }

    public void setPcode(String pcode) {
        this.pcode = pcode;
    }

    public String getPayer_id() {
        return payer_id;
    }

    public void setPayer_id(String payer_id) {
        this.payer_id = payer_id;
    }

    /**
     * Derived on every call from the current ptype list; nothing is cached.
     */
    public String getPayTypeStr() {
        return listToString(ptype);
    }

    public void setPayTypeName(List<String> ptype_name) {
        this.ptype_name = ptype_name;
    }

    public List<String> getPayTypeName() {
        return ptype_name;
    }

    public TradeRefundEntity getRefund() {
        return refund;
    }

    public void setRefund(TradeRefundEntity refund) {
        this.refund = refund;
    }
}
