/*
 * Mutable holder for everything one row of the trade list shows. That covers identifiers, customer
 * and time text, amounts already formatted as strings, a status text with its color, tag views,
 * and two flags for an activated look and for refunds. It does no formatting or calculation of its
 * own. Callers fill it through setters and read it back through getters.
 */
package in.fenmevan.nearbymerchant.trade.model;

import android.net.Uri;
import android.widget.TextView;

import androidx.annotation.ColorInt;

import java.util.List;

/**
 * Represents a trade list item view
 * 表示交易列表中的各项元素，如"交易" "取消" "退款"，是一种ViewModel性质的JavaBean Model
 */

public class TradeListItemViewModel {
    private String id;
    private long groupId;

    private String orderId;
    private Uri iconUri;
    private String customerName;
    private String time;
    private String date;
    private String desc;
    private String confirmCode;
    private String currencySymbol;
    /**
     * Amounts are held as formatted strings, not numbers, so any sorting or summing has to go back
     * to the source data.
     */
    private String actualAmount;
    private String statusDesc;
    @ColorInt
    private int statusColor;
    private String orderAmountWithCurrencySymbol;

    /**
     * Both flags default to false until their setters are called.
     */
    private boolean isActivatedAppearance;
    private boolean isRefund;

    /**
     * Holds actual TextView objects rather than tag text, so the model is tied to the views that
     * built them. toString prints each view's own string form.
     */
    private List<TextView> tags;

    public String getActualAmount() {
        return actualAmount;
    }

    public String getConfirmCode() {
        return confirmCode;
    }

    public String getCurrencySymbol() {
        return currencySymbol;
    }

    public String getCustomerName() {
        return customerName;
    }

    public String getDate() {
        return date;
    }

    public String getDesc() {
        return desc;
    }

    public long getGroupId() {
        return groupId;
    }

    public Uri getIconUri() {
        return iconUri;
    }

    public String getId() {
        return id;
    }

    public String getOrderAmountWithCurrencySymbol() {
        return orderAmountWithCurrencySymbol;
    }

    public String getOrderId() {
        return orderId;
    }

    public int getStatusColor() {
        return statusColor;
    }

    public String getStatusDesc() {
        return statusDesc;
    }

    public List<TextView> getTags() {
        return tags;
    }

    public String getTime() {
        return time;
    }

    public boolean isActivatedAppearance() {
        return isActivatedAppearance;
    }

    /**
     * The setters for the two boolean flags drop the "is" prefix that the field and getter names
     * carry.
     */
    public void setActivatedAppearance(boolean activatedAppearance) {
        isActivatedAppearance = activatedAppearance;
    }

    public boolean isRefund() {
        return isRefund;
    }

    public void setRefund(boolean refund) {
        isRefund = refund;
    }

    public void setActualAmount(String actualAmount) {
        this.actualAmount = actualAmount;
    }

    public void setConfirmCode(String confirmCode) {
        this.confirmCode = confirmCode;
    }

    public void setCurrencySymbol(String currencySymbol) {
        this.currencySymbol = currencySymbol;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setGroupId(long groupId) {
        this.groupId = groupId;
    }

    public void setIconUri(Uri iconUri) {
        this.iconUri = iconUri;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setOrderAmountWithCurrencySymbol(String orderAmountWithCurrencySymbol) {
        this.orderAmountWithCurrencySymbol = orderAmountWithCurrencySymbol;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    /**
     * Pass an already resolved color, such as one read from resources, not the resource id itself.
     */
    public void setStatusColor(@ColorInt int statusColor) {
        this.statusColor = statusColor;
    }

    public void setStatusDesc(String statusDesc) {
        this.statusDesc = statusDesc;
    }

    public void setTags(List<TextView> tags) {
        this.tags = tags;
    }

    public void setTime(String time) {
        this.time = time;
    }

    @Override
    public String toString() {
        // date and isRefund are not printed, so two rows that differ only in those fields print
        // the same.
        return "TradeListItemViewModel{" +
                "id='" + id + '\'' +
                ", groupId=" + groupId +
                ", orderId='" + orderId + '\'' +
                ", iconUri=" + iconUri +
                ", customerName='" + customerName + '\'' +
                ", time='" + time + '\'' +
                ", desc='" + desc + '\'' +
                ", confirmCode='" + confirmCode + '\'' +
                ", currencySymbol='" + currencySymbol + '\'' +
                ", actualAmount='" + actualAmount + '\'' +
                ", statusDesc='" + statusDesc + '\'' +
                ", statusColor=" + statusColor +
                ", orderAmountWithCurrencySymbol='" + orderAmountWithCurrencySymbol + '\'' +
                ", tags=" + tags +
                ", isActivatedAppearance=" + isActivatedAppearance +
                '}';
    }
}
