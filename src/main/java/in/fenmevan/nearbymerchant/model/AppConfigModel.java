/*
 * Holds the merchant-wide configuration that AppConfigModelMapper builds from the server's config
 * entity. AppConfigModelCache stores it as JSON in shared preferences and reads it back. Gson
 * fills the public fields by reflection, and the getters and setters are used by the mapper and by
 * callers. Gson creates instances through the implicit no-arg constructor, so the initialised
 * defaults (coupon limits, trade rate, member-notify button) stay in place for any key that is
 * missing from the stored JSON.
 */
package in.fenmevan.nearbymerchant.model;

import in.fenmevan.nearbymerchant.data.entity.TradeConfigEntity;
import in.fenmevan.nearbymerchant.model.home.HomeAppConfigModel;

import java.util.List;

public class AppConfigModel {

    /**
     * Set from the server's pay sequence and stays null when the server leaves it out.
     */
    public List<String> supportPayType = null;
    /**
     * The three coupon limits keep these defaults unless the mapper finds an activity-info block,
     * which overwrites all three together.
     */
    public int couponExpireDays = 30;
    public int couponMaxPayCouponCount = 500;
    public int couponMaxShareCouponCount = 500;
    public AppInitModel appInitModel;//app初始化相应的config配置信息，包括启动页广告，自动升级，
    /**
     * The mapper sets this to true for any non-zero show-create-notify value and to false only for
     * zero.
     */
    public boolean showCreateMemberNotifyBtn = true;
    /**
     * Full trade config list as received; every cache lookup skips index 0, and the cache also
     * keeps this list in a shared soft reference.
     */
    public List<TradeConfigEntity> tradeConfigs;
    public HomeAppConfigModel homeAppConfigModel;//首页相关的信息
    /**
     * Held as a string; the cache falls back to "0" when no config can be read.
     */
    public String tradeRate = "0";
    /**
     * True only when the server's zip tag ranks above the locally stored hybrid tag; tag and
     * updateZipDownloadUrl describe that package.
     */
    public boolean h5NeedUpdate;
    public String updateZipDownloadUrl;
    public String tag;
    /**
     * Mapped from the server's refund flag, where any non-zero value means true.
     */
    public boolean supportRefund;

    /**
     * Both pay-method lists are filled only when the server sends a pay config block, and
     * otherwise stay null.
     */
    public List<String> wxSupportPayMethod;
    public List<String> alipaySupportPayMethod;

    public boolean isSupportRefund() {
        return supportRefund;
    }

    public void setSupportRefund(boolean supportRefund) {
        this.supportRefund = supportRefund;
    }

    /**
     * 处理包内H5静态资源更新的标志位
     *
     * @return true 更新 false 不更新
     */
    public boolean isH5NeedUpdate() {
        return h5NeedUpdate;
    }

    public void setH5NeedUpdate(boolean h5NeedUpdate) {
        this.h5NeedUpdate = h5NeedUpdate;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public String getUpdateZipDownloadUrl() {
        return updateZipDownloadUrl;
    }

    public void setUpdateZipDownloadUrl(String updateZipDownloadUrl) {
        this.updateZipDownloadUrl = updateZipDownloadUrl;
    }


    public List<TradeConfigEntity> getTradeConfigs() {
        return tradeConfigs;
    }

    public void setTradeConfigs(List<TradeConfigEntity> tradeConfigs) {
        this.tradeConfigs = tradeConfigs;
    }

    public List<String> getSupportPayType() {
        return supportPayType;
    }

    public void setSupportPayType(List<String> supportPayType) {
        this.supportPayType = supportPayType;
    }

    public int getCouponExpireDays() {
        return couponExpireDays;
    }

    public void setCouponExpireDays(int couponExpireDays) {
        this.couponExpireDays = couponExpireDays;
    }

    public int getCouponMaxPayCouponCount() {
        return couponMaxPayCouponCount;
    }

    public void setCouponMaxPayCouponCount(int couponMaxPayCouponCount) {
        this.couponMaxPayCouponCount = couponMaxPayCouponCount;
    }

    public int getCouponMaxShareCouponCount() {
        return couponMaxShareCouponCount;
    }

    public void setCouponMaxShareCouponCount(int couponMaxShareCouponCount) {
        this.couponMaxShareCouponCount = couponMaxShareCouponCount;
    }

    public AppInitModel getAppInitModel() {
        return appInitModel;
    }

    public void setAppInitModel(AppInitModel appInitModel) {
        this.appInitModel = appInitModel;
    }

    public HomeAppConfigModel getHomeAppConfigModel() {
        return homeAppConfigModel;
    }

    public void setHomeAppConfigModel(HomeAppConfigModel homeAppConfigModel) {
        this.homeAppConfigModel = homeAppConfigModel;
    }

    public String getTradeRate() {
        return tradeRate;
    }

    public void setTradeRate(String tradeRate) {
        this.tradeRate = tradeRate;
    }

    public boolean isShowCreateMemberNotifyBtn() {
        return showCreateMemberNotifyBtn;
    }

    public void setShowCreateMemberNotifyBtn(boolean showCreateMemberNotifyBtn) {
        this.showCreateMemberNotifyBtn = showCreateMemberNotifyBtn;
    }

    public List<String> getWxSupportPayMethod() {
        return wxSupportPayMethod;
    }

    public void setWxSupportPayMethod(List<String> wxSupportPayMethod) {
        this.wxSupportPayMethod = wxSupportPayMethod;
    }

    public List<String> getAlipaySupportPayMethod() {
        return alipaySupportPayMethod;
    }

    public void setAlipaySupportPayMethod(List<String> alipaySupportPayMethod) {
        this.alipaySupportPayMethod = alipaySupportPayMethod;
    }
}
