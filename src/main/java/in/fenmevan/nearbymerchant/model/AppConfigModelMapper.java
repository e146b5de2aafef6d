/*
 * Converts the server's AppConfigEntity into an AppConfigModel and writes several side values to
 * shared preferences along the way (hybrid page map, trade-list statistic flag, client-log upload
 * flag, share info, coupon video URL). transfer drives the work: it sets the H5 update and payment
 * fields itself, then delegates to mapAppInit for start-page and update data, and to
 * mapHomeAppConfig for head buttons, banner and notice. Each call writes these preference values
 * again, so mapping the same entity twice repeats the writes.
 */
package in.fenmevan.nearbymerchant.model;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.cyrabex.essential.manager.SpManager;
import com.cyrabex.essential.utils.DateUtil;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.data.entity.AppConfigEntity;
import in.fenmevan.nearbymerchant.model.home.Banner;
import in.fenmevan.nearbymerchant.model.home.BannerConfig;
import in.fenmevan.nearbymerchant.model.home.HomeAppConfigModel;
import in.fenmevan.nearbymerchant.trade.model.NotifyMsgModel;
import in.fenmevan.nearbymerchant.utils.CompareUtil;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * 数据 mapper
 */

public class AppConfigModelMapper {

    /**
     * Used for the preferences instance and for the string resources of the default head buttons.
     */
    public Context context;

    @Inject
    public AppConfigModelMapper(Context context) {

        this.context = context;
    }

    /**
     * Besides building the model, this call writes preference values, so it is more than a pure
     * conversion.
     */
    public AppConfigModel transfer(AppConfigEntity appConfigEntity) {

        AppConfigModel appConfigModel = new AppConfigModel();

        AppConfigEntity.ZipConfEntity zipConfEntity = appConfigEntity.getZip_conf();
        SpManager spManager = SpManager.getInstance(context);
        // Only read here; transfer compares it against the server tag but never writes it.
        String oldHybridVersion = spManager.getString("hybrid_update_zip_tag", "");
        // The update flag is true only when a zip config exists and the comparison helper, given
        // the dot separator, ranks the server tag above the stored one; an empty stored tag is
        // compared as it is.
        if (zipConfEntity != null && CompareUtil.compareStrOfInt(zipConfEntity.getTag(), oldHybridVersion, "\\.") > 0) {
            appConfigModel.setH5NeedUpdate(true);
        } else {
            appConfigModel.setH5NeedUpdate(false);
        }
        if (zipConfEntity != null) {
            appConfigModel.setTag(zipConfEntity.getTag());
            appConfigModel.setUpdateZipDownloadUrl(zipConfEntity.getZip_url());
            if (zipConfEntity.getPages() != null) {
                // The page map is saved as soon as it arrives, independent of the update flag.
                spManager.save("hybrid_update_map_jsonstr", zipConfEntity.getPages());
            }
        }
        appConfigModel.setSupportPayType(appConfigEntity.getPay_sequence());
        AppConfigEntity.ActivityInfo ticketInfo = appConfigEntity.getActivity_info();

        // Without activity info, the model keeps its coupon defaults of 30 days and 500 for both
        // counts.
        if (ticketInfo != null) {

            appConfigModel.setCouponExpireDays(ticketInfo.getLimit_expire_time());
            appConfigModel.setCouponMaxPayCouponCount(ticketInfo.getLimit_sponsor_num());
            appConfigModel.setCouponMaxShareCouponCount(ticketInfo.getLimit_share_num());
        }

        appConfigModel.setTradeConfigs(appConfigEntity.getTrade_config());

        // The entity's int flag becomes a boolean: 0 hides the button and any other value shows
        // it.
        appConfigModel.setShowCreateMemberNotifyBtn(appConfigEntity.getShow_create_notify() != 0);

        AppInitModel appInitModel = mapAppInit(appConfigEntity);

        appConfigModel.setAppInitModel(appInitModel);

        HomeAppConfigModel homeAppConfigModel = mapHomeAppConfig(appConfigEntity);

        appConfigModel.setHomeAppConfigModel(homeAppConfigModel);

        // Saved unconditionally, so a null value from the server is written as well.
        saveTradeStatistic(appConfigEntity.getTrade_statistics());

        // The upload flag is saved only when the client-log block exists, and otherwise keeps its
        // previous stored value.
        if (appConfigEntity.getClient_log() != null) {

            saveUploadClientLog(appConfigEntity.getClient_log().getIs_upload());
        }

        appConfigModel.setTradeRate(appConfigEntity.getTrade_rate());

        appConfigModel.setSupportRefund(appConfigEntity.getIs_refund() == 0 ? false : true);

        if (appConfigEntity.getPay_config() != null) {

            appConfigModel.setWxSupportPayMethod(appConfigEntity.getPay_config().getWx());

            appConfigModel.setAlipaySupportPayMethod(appConfigEntity.getPay_config().getAlipay());
        }

        return appConfigModel;
    }


    /**
     * Always returns a model; the start page, share info and update info are filled only when
     * their server blocks are present.
     */
    public final AppInitModel mapAppInit(AppConfigEntity appConfigEntity) {

        AppInitModel appInitModel = new AppInitModel();

        AppConfigEntity.StartPageBean startPageBean = appConfigEntity.getStart_page();

        if (startPageBean != null) {

            // The start-page duration arrives in seconds and fillStartPage converts it to
            // milliseconds.
            fillStartPage(appInitModel, startPageBean.getImg_url(), startPageBean.getTime(), startPageBean.getClick_url());
        }

        if (appConfigEntity.getApp_share_conf() != null) {
            // The share config is stored as its Gson JSON string, not as an object.
            saveAppShareInfo(new Gson().toJson(appConfigEntity.getApp_share_conf()));
        }

        // Always called; an empty URL is replaced by a built-in default before saving.
        saveCouponGuideVideoUrl(appConfigEntity.getCoupon_notice_video_url());

        if (appConfigEntity.getUpdate_info() != null) {
            // Update info passes through UpdateInfoModel.clone before it is attached.
            appInitModel.setUpdateInfo(UpdateInfoModel.clone(appConfigEntity.getUpdate_info()));
        }

        return appInitModel;
    }


    /**
     * Head buttons are always set, with defaults when needed; the banner and page notify are set
     * only when their data passes the checks below.
     */
    public final HomeAppConfigModel mapHomeAppConfig(AppConfigEntity appConfig) {

        HomeAppConfigModel homeAppConfigModel = new HomeAppConfigModel();

        buildHeadButtons(homeAppConfigModel, appConfig);
        AppConfigEntity.HomeBannerBean homeBannerBean = appConfig.getHome_banner();
        if (homeBannerBean != null) {
            List<AppConfigEntity.HomeBannerBean.ImgsBean> imgsBeanList = homeBannerBean.getImgs();
            // A null image list skips the banner; an empty list still yields a BannerConfig with
            // no banners.
            if (imgsBeanList != null) {

                // The two arrays have equal length, and buildBannerConfig relies on this when it
                // indexes clickUrl by the image count.
                int size = imgsBeanList.size();
                String[] imageUrlsArr = new String[size];
                String[] clickUrlsArr = new String[size];
                for (int i = 0; i < imgsBeanList.size(); ++i) {

                    imageUrlsArr[i] = imgsBeanList.get(i).getImg();
                    clickUrlsArr[i] = imgsBeanList.get(i).getClick_url();

                }

                buildBannerConfig(homeAppConfigModel, appConfig.getHome_banner().getTitle(),//
                        appConfig.getHome_banner().getColor(), appConfig.getHome_banner().getTime(), //
                        imageUrlsArr, clickUrlsArr);
            }
        }

        AppConfigEntity.ImportantNoticeBean importantNoticeBean = appConfig.getImportant_notice();

        if (importantNoticeBean != null) {

            // A missing target gives "", which keeps ">>" off the content in buildPageNotify.
            String clickUrl = importantNoticeBean.getTarget() != null ? importantNoticeBean.getTarget().getClick_url() : "";

            buildPageNotify(homeAppConfigModel, importantNoticeBean.getId(), importantNoticeBean.getStart_time(),//
                    importantNoticeBean.getEnd_time(), importantNoticeBean.getContent(), clickUrl);
        }

        return homeAppConfigModel;
    }

    /**
     * A null or empty head-service list falls back to the three built-in buttons; otherwise each
     * server entry becomes one button, in server order, with an icon URL instead of a drawable.
     */
    public final void buildHeadButtons(HomeAppConfigModel homeAppConfigModel, AppConfigEntity appConfig) {

        List<AppConfigEntity.HeadServiceBean> headServiceBeanList = appConfig.getHead_service();

        if (headServiceBeanList == null || headServiceBeanList.size() == 0) {
            createDefaultHeadBtn(homeAppConfigModel);
        } else {

            List<HomeAppConfigModel.HomeHeadBtnModel> homeHeadBtnModels = new ArrayList<>();

            for (int i = 0; i < headServiceBeanList.size(); i++) {

                AppConfigEntity.HeadServiceBean headServiceBean = headServiceBeanList.get(i);

                HomeAppConfigModel.HomeHeadBtnModel homeHeadBtnModel = new HomeAppConfigModel.HomeHeadBtnModel();

                homeHeadBtnModel.setBtnClickUrl(headServiceBean.getLink());

                homeHeadBtnModel.setBtnIconUrl(headServiceBean.getIcon());

                homeHeadBtnModel.setBtnText(headServiceBean.getName());

                homeHeadBtnModels.add(homeHeadBtnModel);

            }

            homeAppConfigModel.setHomeHeadBtnModels(homeHeadBtnModels);

        }

    }

    /**
     * 设置默认的首页顶部按钮
     */
    public void createDefaultHeadBtn(HomeAppConfigModel homeConfigModel) {

        // Built-in buttons use drawable ids and localized strings rather than icon URLs.
        List<HomeAppConfigModel.HomeHeadBtnModel> homeHeadBtnModels = new ArrayList<HomeAppConfigModel.HomeHeadBtnModel>();

        HomeAppConfigModel.HomeHeadBtnModel homeHeadBtnModel1 = new HomeAppConfigModel.HomeHeadBtnModel();

        homeHeadBtnModel1.setBtnClickUrl("nearmcht://view-collection-service");
        homeHeadBtnModel1.setBtnIconId(R.drawable.ic_gathering);
        homeHeadBtnModel1.setBtnText(context.getString(R.string.home_accquire));


        HomeAppConfigModel.HomeHeadBtnModel homeHeadBtnModel2 = new HomeAppConfigModel.HomeHeadBtnModel();

        homeHeadBtnModel2.setBtnClickUrl("nearmcht://view-trade-list");
        homeHeadBtnModel2.setBtnIconId(R.drawable.ic_trade_list);
        homeHeadBtnModel2.setBtnText(context.getString(R.string.home_tradelist));


        HomeAppConfigModel.HomeHeadBtnModel homeHeadBtnModel3 = new HomeAppConfigModel.HomeHeadBtnModel();

        homeHeadBtnModel3.setBtnClickUrl("http://wx.pay-service.example/arrival-record.html");
        homeHeadBtnModel3.setBtnIconId(R.drawable.ic_record);
        homeHeadBtnModel3.setBtnText(context.getString(R.string.home_account_record));


        // The order added here is the order in which the buttons are stored.
        homeHeadBtnModels.add(homeHeadBtnModel1);
        homeHeadBtnModels.add(homeHeadBtnModel2);
        homeHeadBtnModels.add(homeHeadBtnModel3);

        homeConfigModel.setHomeHeadBtnModels(homeHeadBtnModels);
    }


    /**
     * The image array sets the banner count, so clickUrl must be at least that long.
     */
    public final void buildBannerConfig(HomeAppConfigModel homeAppConfigModel, String bannerTitle,//
                                   String titleColor, String carouselInterval, //
                                   String[] imgaUrl, String[] clickUrl) {

        BannerConfig bannerConfig = new BannerConfig();

        int size = imgaUrl.length;

        List<Banner> bannerList = new ArrayList<>(size);

        for (int i = 0; i < size; ++i) {
            Banner banner = new Banner();
            banner.setImageUrl(imgaUrl[i]);
            banner.setClickUrl(clickUrl[i]);
            bannerList.add(banner);
        }
        bannerConfig.setBannerList(bannerList);
        bannerConfig.setBannerTitle(bannerTitle);
        bannerConfig.setBannerTitleColor(titleColor);
        if (!TextUtils.isEmpty(carouselInterval)) {
            // The interval is parsed as whole seconds, for example "5" becomes 5000 ms;
            // non-numeric text makes Integer.parseInt throw, and an empty value leaves the
            // BannerConfig default in place.
            bannerConfig.setCarouselInterval(Integer.parseInt(carouselInterval) * 1000); // 传入毫秒
        }

        homeAppConfigModel.setBannerConfig(bannerConfig);

    }


    public final void buildPageNotify(HomeAppConfigModel homeAppConfigModel, String id, //
                                 String startTime, String endTime, String content, //
                                 String clickUrl) {

        // 有跳转链接时在内容后追加 >>
        if (!TextUtils.isEmpty(clickUrl) && !TextUtils.isEmpty(content)) {
            // For example, content "Notice" with a click URL becomes "Notice>>".
            content = content + ">>";
        }
        // The notify is set only when content and both times are non-empty; otherwise the model
        // gets no page notify at all.
        if (!TextUtils.isEmpty(content) && !TextUtils.isEmpty(startTime) && !TextUtils.isEmpty(endTime)) {

            // Times must follow the yyyy-MM-dd HH:mm:ss pattern.
            long beginTime = DateUtil.strToLong(startTime, "yyyy-MM-dd HH:mm:ss");
            long finishTime = DateUtil.strToLong(endTime, "yyyy-MM-dd HH:mm:ss");
            // The visibility flag is fixed at mapping time; for example, a 10:00 to 12:00 window
            // mapped at 11:00 gives true, even if the notice is shown later.
            homeAppConfigModel.setPageNotify(new NotifyMsgModel(
                    id,
                    isWithinTimeRange(beginTime, finishTime),
                    content,
                    clickUrl));
        }
    }

    /**
     * Stores the server value as it is, null included.
     */
    public final void saveTradeStatistic(String is_show_tradelist_statistic) {

        SpManager.getInstance(context).save("is_show_tradelist_statistic", is_show_tradelist_statistic);
    }

    public final void saveUploadClientLog(boolean is_upload) {

        SpManager.getInstance(context).save("upload_client_log", is_upload);
    }


    /**
     * Both ends are inclusive: now equal to startTime or to finishTime counts as inside.
     */
    public final boolean isWithinTimeRange(long startTime, long finishTime) {

        long now = System.currentTimeMillis();

        return now >= startTime && now <= finishTime;
    }

    public final void saveCouponGuideVideoUrl(String url) {

        if (TextUtils.isEmpty(url)) {
            // An empty or null URL is replaced with the built-in fallback, so the key always holds
            // a value after mapping.
            url = "https://cdn.pay-service.example/coupon.mp4";
        }
        SpManager.getInstance(context).save("coupon_guide_video_url_download", url);

    }

    public final void fillStartPage(AppInitModel appInitModel, String img_url, String duration, String url) {

        appInitModel.setStartPageUrl(img_url);

        if (!TextUtils.isEmpty(duration)) {

            // Converts seconds to milliseconds in int arithmetic, for example "3" becomes 3000,
            // before the value is widened to long.
            appInitModel.setStartPageDelayTime(Integer.parseInt(duration) * 1000);
        }

        appInitModel.setClickUrl(url);
    }

    /**
     * Empty JSON is skipped, so an earlier stored share info stays in place.
     */
    public final void saveAppShareInfo(String share_info) {
        if (!TextUtils.isEmpty(share_info))
            SpManager.getInstance(context).save("app_share_info", share_info);
    }

}
