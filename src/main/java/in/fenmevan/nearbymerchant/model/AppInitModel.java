/*
 * Holds the app-start data that the mapper fills: the start-page image and its delay, the click
 * URL and the update info. AppInitModelCache stores it as JSON.
 */
package in.fenmevan.nearbymerchant.model;

/**
 * 数据model
 */

public class AppInitModel {

    public String startPageUrl;//启动页的图片地址
    /**
     * Stored in milliseconds; the mapper multiplies the server's seconds by 1000, and the value
     * stays 0 when no duration is sent.
     */
    public long startPageDelayTime;//启动页的等待时间，从服务端获取ms(毫秒)
    public String resetPwdUrl;
    /**
     * Set only when the server sends update info.
     */
    public UpdateInfoModel updateInfo;
    public String clickUrl; //跳转的url

    public void setStartPageDelayTime(long startPageDelayTime) {
        this.startPageDelayTime = startPageDelayTime;
    }

    public void setStartPageUrl(String startPageUrl) {
        this.startPageUrl = startPageUrl;
    }


    public void setUpdateInfo(UpdateInfoModel updateInfo) {
        this.updateInfo = updateInfo;
    }

    public String getClickUrl() {
        return clickUrl;
    }

    public String getResetPwdUrl() {
        return resetPwdUrl;
    }

    public long getStartPageDelayTime() {
        return startPageDelayTime;
    }

    public String getStartPageUrl() {
        return startPageUrl;
    }

    public UpdateInfoModel getUpdateInfo() {
        return updateInfo;
    }

    public void setClickUrl(String clickUrl) {
        this.clickUrl = clickUrl;
    }

    public void setResetPwdUrl(String resetPwdUrl) {
        this.resetPwdUrl = resetPwdUrl;
    }
}
