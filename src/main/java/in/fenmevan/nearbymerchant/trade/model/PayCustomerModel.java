/*
 * Holds the customer section shown after a payment: name, avatar URL, an HTML pay info string,
 * order time, an optional stored value balance line and a loading flag. PayCustomerModelMapper
 * fills it in three states: a loading placeholder, an error state and a full result.
 */
package in.fenmevan.nearbymerchant.trade.model;

public class PayCustomerModel {
    /**
     * True only in the placeholder built by PayCustomerModelMapper.empty; false in its error and
     * transfer results.
     */
    private boolean isLoading;
    private String userName;
    /**
     * Built by the mapper from FormatUtil.formatColorHtml pieces placed into a string resource.
     */
    private String payInfoHtmlStr;
    private String orderTime;
    private String avatarUrl;
    /**
     * Stays null unless the entity has a non-empty balance, because the mapper sets it only in
     * that case.
     */
    private String storedValueBalance;//储值余额情况展示

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public String getOrderTime() {
        return orderTime;
    }

    public String getPayInfoHtmlStr() {
        return payInfoHtmlStr;
    }

    public String getStoredValueBalance() {
        return storedValueBalance;
    }

    public String getUserName() {
        return userName;
    }

    public boolean isLoading() {
        return isLoading;
    }

    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }

    public void setLoading(boolean loading) {
        isLoading = loading;
    }

    public void setOrderTime(String orderTime) {
        this.orderTime = orderTime;
    }

    public void setPayInfoHtmlStr(String payInfoHtmlStr) {
        this.payInfoHtmlStr = payInfoHtmlStr;
    }

    public void setStoredValueBalance(String storedValueBalance) {
        this.storedValueBalance = storedValueBalance;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    @Override
    public String toString() {
        final StringBuffer sb = new StringBuffer("PayCustomerModel{");
        sb.append("isLoading=").append(isLoading);
        sb.append(", avatarUrl='").append(avatarUrl).append('\'');
        sb.append(", userName='").append(userName).append('\'');
        sb.append(", payInfoHtmlStr='").append(payInfoHtmlStr).append('\'');
        sb.append(", orderTime='").append(orderTime).append('\'');
        sb.append(", storedValueBalance='").append(storedValueBalance).append('\'');
        sb.append('}');
        return sb.toString();
    }
}
