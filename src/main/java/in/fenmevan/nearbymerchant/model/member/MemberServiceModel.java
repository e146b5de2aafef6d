package in.fenmevan.nearbymerchant.model.member;

import in.fenmevan.nearbymerchant.model.home.ServiceGroupModel;

import java.util.List;

/**
 * The merchant's current member service level ("card", "v1" or "v2") and the levels it can move
 * up to.
 */
public class MemberServiceModel {
    private String currentStatus;
    private String currentServiceIconUrl;
    private String currentServiceTitle;
    private String shopName;
    private String validTime;
    private List<ServiceGroupModel> services;

    public String getCurrentStatus() {
        return currentStatus;
    }

    public void setCurrentStatus(String currentStatus) {
        this.currentStatus = currentStatus;
    }

    public String getCurrentServiceIconUrl() {
        return currentServiceIconUrl;
    }

    public void setCurrentServiceIconUrl(String currentServiceIconUrl) {
        this.currentServiceIconUrl = currentServiceIconUrl;
    }

    public String getCurrentServiceTitle() {
        return currentServiceTitle;
    }

    public void setCurrentServiceTitle(String currentServiceTitle) {
        this.currentServiceTitle = currentServiceTitle;
    }

    public String getShopName() {
        return shopName;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    public String getValidTime() {
        return validTime;
    }

    public void setValidTime(String validTime) {
        this.validTime = validTime;
    }

    public List<ServiceGroupModel> getServices() {
        return services;
    }

    public void setServices(List<ServiceGroupModel> services) {
        this.services = services;
    }
}
