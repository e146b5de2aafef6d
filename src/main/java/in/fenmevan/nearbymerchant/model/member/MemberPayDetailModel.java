/*
 * Plain holder for the pay detail screen, filled by MemberPayDetailModelMapper. The codes identify
 * the goods and the chosen price, the names and icon are for display, and serviceGroupModel lists
 * the services the level includes.
 */
package in.fenmevan.nearbymerchant.model.member;

import in.fenmevan.nearbymerchant.model.home.ServiceGroupModel;

/**
 * A chosen member service price, as the pay detail screen shows it. The money texts carry the
 * currency unit (R.string.yuan); expireTime is "yyyy.MM.dd".
 */
public class MemberPayDetailModel {
    /**
     * The mapper also uses this code as the id of serviceGroupModel.
     */
    private String goodsCode;
    private String priceCode;
    private String goodsName;
    private String expireTime;
    /**
     * originMoney, cheapMoney and actualMoney are finished display texts with the currency suffix,
     * so amounts should be computed from the entity's numbers, not parsed from these.
     */
    private String originMoney;
    private String cheapMoney;
    private String actualMoney;
    /**
     * The mapper stores an empty string rather than null when the goods have no logo.
     */
    private String serviceIconUrl;
    /**
     * Holds the level's colour, name and services; its services list is never null when set by the
     * mapper.
     */
    private ServiceGroupModel serviceGroupModel;

    public String getGoodsCode() {
        return goodsCode;
    }

    public void setGoodsCode(String goodsCode) {
        this.goodsCode = goodsCode;
    }

    public String getPriceCode() {
        return priceCode;
    }

    public void setPriceCode(String priceCode) {
        this.priceCode = priceCode;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public String getExpireTime() {
        return expireTime;
    }

    public void setExpireTime(String expireTime) {
        this.expireTime = expireTime;
    }

    public String getOriginMoney() {
        return originMoney;
    }

    public void setOriginMoney(String originMoney) {
        this.originMoney = originMoney;
    }

    public String getCheapMoney() {
        return cheapMoney;
    }

    public void setCheapMoney(String cheapMoney) {
        this.cheapMoney = cheapMoney;
    }

    public String getActualMoney() {
        return actualMoney;
    }

    public void setActualMoney(String actualMoney) {
        this.actualMoney = actualMoney;
    }

    public String getServiceIconUrl() {
        return serviceIconUrl;
    }

    public void setServiceIconUrl(String serviceIconUrl) {
        this.serviceIconUrl = serviceIconUrl;
    }

    public ServiceGroupModel getServiceGroupModel() {
        return serviceGroupModel;
    }

    public void setServiceGroupModel(ServiceGroupModel serviceGroupModel) {
        this.serviceGroupModel = serviceGroupModel;
    }
}
