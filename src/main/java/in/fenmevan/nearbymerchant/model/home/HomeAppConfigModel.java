/*
 * Groups the settings the home page reads: the header button list, the banner carousel settings,
 * and a page notice. Each part is a plain field with a getter and setter, and none is required; a
 * part that is never set stays null.
 */
package in.fenmevan.nearbymerchant.model.home;

import in.fenmevan.nearbymerchant.trade.model.NotifyMsgModel;

import java.util.List;

public class HomeAppConfigModel {

    public List<HomeHeadBtnModel> homeHeadBtnModels;
    public BannerConfig bannerConfig;
    public NotifyMsgModel pageNotify;

    public BannerConfig getBannerConfig() {
        return bannerConfig;
    }

    public List<HomeHeadBtnModel> getHomeHeadBtnModels() {
        return homeHeadBtnModels;
    }

    public NotifyMsgModel getPageNotify() {
        return pageNotify;
    }

    public void setBannerConfig(BannerConfig bannerConfig) {
        this.bannerConfig = bannerConfig;
    }

    public void setHomeHeadBtnModels(List<HomeHeadBtnModel> homeHeadBtnModels) {
        this.homeHeadBtnModels = homeHeadBtnModels;
    }

    public void setPageNotify(NotifyMsgModel pageNotify) {
        this.pageNotify = pageNotify;
    }

    /**
     * One header button with its label, click address and two icon sources, an integer id and a
     * URL. The class stores both sources and leaves the choice between them to the code that draws
     * the button.
     */
    public static class HomeHeadBtnModel {
        public int btnIconId;
        public String btnIconUrl;
        public String btnText;
        public String btnClickUrl;

        public String getBtnClickUrl() {
            return btnClickUrl;
        }

        public int getBtnIconId() {
            return btnIconId;
        }

        public String getBtnIconUrl() {
            return btnIconUrl;
        }

        public String getBtnText() {
            return btnText;
        }

        public void setBtnClickUrl(String btnClickUrl) {
            this.btnClickUrl = btnClickUrl;
        }

        public void setBtnIconId(int btnIconId) {
            this.btnIconId = btnIconId;
        }

        public void setBtnIconUrl(String btnIconUrl) {
            this.btnIconUrl = btnIconUrl;
        }

        public void setBtnText(String btnText) {
            this.btnText = btnText;
        }
    }
}
