/*
 * Holds the parameters parsed from a register request and rebuilds a parameter string for each
 * function from a chosen set of its fields. Each get*ContentString method lists the keys for its
 * function and adds optional keys only when the raw request text contains their names. It then
 * passes that list, with getAllFildsMap, to RequestParamsUtils.getSortParam. The int fields start
 * at set defaults, so a chosen key still has a value even when the request left it out.
 */
package in.fenmevan.nearbymerchant.outsidetrade;

import com.cyrabex.essential.utils.TextUtils;

import java.util.ArrayList;
import java.util.HashMap;

public class OutsideRequestDataBean {
    public String orderId;
    public String refund_amount;
    /**
     * allow_modify_flag and camera_id start at -1 and wait_card_timeout at 120. func_type is a
     * plain int field, so it starts at 0.
     */
    public int allow_modify_flag = -1;
    public String amt;
    public String channel;
    public int func_type;
    public int camera_id = -1;
    public String out_trade_no;
    public int wait_card_timeout = 120;

    private String formatEmptyString(String content) {
        return TextUtils.isEmpty(content) ? "" : content;
    }

    /**
     * Builds a new map on every call. Int fields are boxed to Integer, and unset String fields are
     * stored as null values, which HashMap allows.
     */
    public HashMap<String, Object> getAllFildsMap() {
        HashMap<String, Object> paramsHashMap = new HashMap<String, Object>();
        paramsHashMap.put("amt", amt);
        paramsHashMap.put("channel", channel);
        paramsHashMap.put("func_type", func_type);
        paramsHashMap.put("orderId", orderId);
        paramsHashMap.put("out_trade_no", out_trade_no);
        paramsHashMap.put("refund_amount", refund_amount);
        paramsHashMap.put("camera_id", camera_id);
        paramsHashMap.put("allow_modify_flag", allow_modify_flag);
        paramsHashMap.put("wait_card_timeout", wait_card_timeout);
        return paramsHashMap;
    }

    /**
     * content must not be null, because contains is called on it. The check is a plain substring
     * test on the raw text, so a key name appearing anywhere, even inside a value, adds that key.
     * For example, content holding refund_amount but not allow_modify_flag yields func_type,
     * orderId and refund_amount.
     */
    public String getCancelContentString( String content) {
        ArrayList<String> element = new ArrayList<String>();
        element.add("func_type");
        element.add("orderId");
        if (content.contains("refund_amount")) {
            element.add("refund_amount");
        }
        if (content.contains("allow_modify_flag")) {
            element.add("allow_modify_flag");
        }
        return RequestParamsUtils.getSortParam(element, getAllFildsMap());
    }

    /**
     * Chooses func_type alone, the same single key that getPrintTransactionContentString uses.
     */
    public String getCancelLastRequestContentString() {
        ArrayList<String> element = new ArrayList<String>();
        element.add("func_type");
        return RequestParamsUtils.getSortParam(element, getAllFildsMap());
    }

    /**
     * Chooses func_type and orderId, the same fixed pair that getCancelContentString starts from.
     */
    public String getPrintReceiptContentString() {
        ArrayList<String> element = new ArrayList<String>();
        element.add("func_type");
        element.add("orderId");
        return RequestParamsUtils.getSortParam(element, getAllFildsMap());
    }

    public String getPrintTransactionContentString() {
        ArrayList<String> element = new ArrayList<String>();
        element.add("func_type");
        return RequestParamsUtils.getSortParam(element, getAllFildsMap());
    }

    /**
     * The three branches amount to adding orderId when content contains it and out_trade_no when
     * content contains it. With neither, only func_type is chosen. content must not be null.
     */
    public String getQueryTransactionContentString(String content) {
        ArrayList<String> element = new ArrayList<String>();
        element.add("func_type");

        if (content.contains("out_trade_no") && content.contains("orderId")) {
            element.add("orderId");
            element.add("out_trade_no");
        } else if (content.contains("orderId") && !content.contains("out_trade_no")){
            element.add("orderId");
        } else if (content.contains("out_trade_no") && !content.contains("orderId")) {
            element.add("out_trade_no");
        }
        return RequestParamsUtils.getSortParam(element, getAllFildsMap());
    }

    /**
     * amt, channel, func_type and out_trade_no are always in the key list, whatever their values.
     * camera_id and wait_card_timeout join only when content names them, so otherwise their
     * defaults of -1 and 120 are left out.
     */
    public String getTradeContentString(String content) {
        ArrayList<String> element = new ArrayList<String>();
        element.add("amt");
        element.add("channel");
        element.add("func_type");
        element.add("out_trade_no");
        if (content.contains("camera_id")) {
            element.add("camera_id");
        }
        if (content.contains("wait_card_timeout")) {
            element.add("wait_card_timeout");
        }
        return RequestParamsUtils.getSortParam(element, getAllFildsMap());
    }




    public int getAllow_modify_flag() {
        return allow_modify_flag;
    }

    public void setAllow_modify_flag(int allow_modify_flag) {
        this.allow_modify_flag = allow_modify_flag;
    }

    public String getAmt() {
        return amt;
    }

    public void setAmt(String amt) {
        this.amt = amt;
    }

    public int getCamera_id() {
        return camera_id;
    }

    public void setCamera_id(int camera_id) {
        this.camera_id = camera_id;
    }

    public String getChannel() {
        return channel;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public int getFunc_type() {
        return func_type;
    }

    public void setFunc_type(int func_type) {
        this.func_type = func_type;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getOut_trade_no() {
        return out_trade_no;
    }

    public void setOut_trade_no(String out_trade_no) {
        this.out_trade_no = out_trade_no;
    }

    public String getRefund_amount() {
        return refund_amount;
    }

    public void setRefund_amount(String refund_amount) {
        this.refund_amount = refund_amount;
    }

    public int getWait_card_timeout() {
        return wait_card_timeout;
    }

    public void setWait_card_timeout(int wait_card_timeout) {
        this.wait_card_timeout = wait_card_timeout;
    }
}
