package in.fenmevan.nearbymerchant.model.member;

/**
 * The member service state shown on the time extend screen. payStatus holds the
 * AccountPayState codes "1" to "5".
 */
public class MemberTimeExtendModel {
    private String payStatus;
    private String serviceTitle;
    private String serviceExpireTime;

    public String getPayStatus() {
        return payStatus;
    }

    public void setPayStatus(String payStatus) {
        this.payStatus = payStatus;
    }

    public String getServiceTitle() {
        return serviceTitle;
    }

    public void setServiceTitle(String serviceTitle) {
        this.serviceTitle = serviceTitle;
    }

    public String getServiceExpireTime() {
        return serviceExpireTime;
    }

    public void setServiceExpireTime(String serviceExpireTime) {
        this.serviceExpireTime = serviceExpireTime;
    }
}
