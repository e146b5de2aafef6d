/*
 * Drives the merchant home screen: it loads app config, service entries, data cards and advice,
 * turns them into an ordered list of typed blocks for HomeView, and routes taps to activities.
 * There are two load paths. loadCachedHome zips the cached app config with the cached services,
 * and refreshData zips four repository calls. Both pass through toBlockList, switch threads with
 * the executor transformer, and hand the result to view.renderData. toBlockList also stores each
 * part in fields that the click handlers read later, so clicks act on whatever the last successful
 * load delivered. setView must be called before a load result arrives, and interaction is
 * inherited from BasePresenter.
 */
package in.fenmevan.nearbymerchant.presenter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.cyrabex.essential.manager.SpManager;
import com.cyrabex.essential.reactive.ExecutorTransformer;
import com.cyrabex.essential.widget.dialog.DoubleBtnConfirmDialog;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.common.AppScheme;
import in.fenmevan.nearbymerchant.data.cache.MchtServiceTipCache;
import in.fenmevan.nearbymerchant.data.cache.UserCache;
import in.fenmevan.nearbymerchant.data.entity.AppConfigEntity;
import in.fenmevan.nearbymerchant.data.entity.home.MerchantAdviceEntity;
import in.fenmevan.nearbymerchant.data.entity.home.UserMainServiceConfigAndStateEntity;
import in.fenmevan.nearbymerchant.data.entity.home.UserStatisticsDataListEntity;
import in.fenmevan.nearbymerchant.data.repository.EnvironmentDataRepo;
import in.fenmevan.nearbymerchant.data.repository.UserDataRepository;
import in.fenmevan.nearbymerchant.manager.NearStatistic;
import in.fenmevan.nearbymerchant.model.AppConfigModel;
import in.fenmevan.nearbymerchant.model.AppConfigModelCache;
import in.fenmevan.nearbymerchant.model.AppConfigModelMapper;
import in.fenmevan.nearbymerchant.model.home.Banner;
import in.fenmevan.nearbymerchant.model.home.BannerConfig;
import in.fenmevan.nearbymerchant.model.home.HomeAppConfigModel;
import in.fenmevan.nearbymerchant.model.home.HomeConfigModel;
import in.fenmevan.nearbymerchant.model.home.HomeConfigModelMapper;
import in.fenmevan.nearbymerchant.model.home.HomeDataCardMapper;
import in.fenmevan.nearbymerchant.model.home.HomeDataCardModel;
import in.fenmevan.nearbymerchant.model.home.HomeGroupModelData;
import in.fenmevan.nearbymerchant.model.home.MchtAdviceModel;
import in.fenmevan.nearbymerchant.model.home.MchtAdviceModelMapper;
import in.fenmevan.nearbymerchant.model.home.MchtServiceModel;
import in.fenmevan.nearbymerchant.model.home.ServiceGroupModelMapper;
import in.fenmevan.nearbymerchant.trade.model.NotifyMsgModel;
import in.fenmevan.nearbymerchant.utils.CommonUtils;
import in.fenmevan.nearbymerchant.utils.HybridUtil;
import in.fenmevan.nearbymerchant.utils.IntentHelper;
import in.fenmevan.nearbymerchant.view.HomeView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

import rx.Observable;
import rx.Subscriber;

/**
 * 1. load data
 * 2. status transform
 * 3. interaction control
 * 4. setter methods
 */

public class HomePresenter extends BasePresenter {

    /**
     * Set through setView. The load and click callbacks dereference it without a null check, so it
     * must be in place before any subscription emits.
     */
    public HomeView view;
    public UserDataRepository userRepository;
    public EnvironmentDataRepo environmentRepository;
    public ExecutorTransformer executorTransformer;
    public Context context;

    public HomeConfigModelMapper homeConfigMapper;
    public HomeDataCardMapper homeDataCardMapper;
    public ServiceGroupModelMapper serviceGroupMapper;
    public MchtAdviceModelMapper mchtAdviceMapper;
    public MchtServiceTipCache mchtServiceTipCache;

    public SpManager spManager;
    public UserCache userCache;
    public AppConfigModelMapper appConfigMapper;

    /**
     * Snapshot of the last rendered data, written by toBlockList (mchtAdvice also by wrapAdvice).
     * clickHomeService, clickDataCard, clickBanner, clickNotify, clickAdvice and getAdviceIndex
     * read these fields.
     */
    public List<MchtServiceModel> homeServices;
    public HomeConfigModel homeConfigModel;
    public List<HomeDataCardModel> dataCards;
    public HomeAppConfigModel homeAppConfig;
    public MchtAdviceModel mchtAdvice;

    /**
     * Becomes true after any successful render, from cache or network. Only the cached load's
     * onError resets it to false. hasCacheData reports it.
     */
    public boolean dataLoaded = false;

    @Inject
    public HomePresenter(Context context, UserDataRepository userRepository,
                         EnvironmentDataRepo environmentRepository,
                         HomeConfigModelMapper homeConfigMapper,
                         HomeDataCardMapper homeDataCardMapper,
                         ServiceGroupModelMapper serviceGroupMapper,
                         MchtAdviceModelMapper mchtAdviceMapper,
                         MchtServiceTipCache mchtServiceTipCache,
                         ExecutorTransformer executorTransformer,
                         SpManager spManager, AppConfigModelMapper appConfigMapper) {
        this.userRepository = userRepository;
        this.environmentRepository = environmentRepository;
        this.homeConfigMapper = homeConfigMapper;
        this.homeDataCardMapper = homeDataCardMapper;
        this.serviceGroupMapper = serviceGroupMapper;
        this.mchtAdviceMapper = mchtAdviceMapper;
        this.mchtServiceTipCache = mchtServiceTipCache;
        this.context = context;
        this.executorTransformer = executorTransformer;
        this.spManager = spManager;
        // Taken from the UserCache singleton rather than injected. clickHomeService reads the
        // merchant role from it.
        this.userCache = UserCache.getInstance(context);
        this.appConfigMapper = appConfigMapper;

        spManager.setCommitMode(false);
    }

    private List mapServices(List entities) {
        return serviceGroupMapper.mapServices(entities);
    }

    private HomeConfigModel mapHomeConfig(UserMainServiceConfigAndStateEntity entity) {
        return homeConfigMapper.map(entity);
    }

    /**
     * Only the panels of the statistics entity are mapped. Any other part of the entity is
     * dropped.
     */
    private List mapDataCards(UserStatisticsDataListEntity entity) {
        return homeDataCardMapper.map(entity.getPanels());
    }

    private MchtAdviceModel mapAdviceEntity(MerchantAdviceEntity entity) {
        return mchtAdviceMapper.map(entity);
    }

    /**
     * Storing the advice before wrapping means the next getAdviceIndex call uses this advice's
     * index. Type 3 is the same advice block type that toBlockList uses, so the view can treat
     * both alike.
     */
    private BlockDataWrapper wrapAdvice(MchtAdviceModel mchtAdvice) {
        this.mchtAdvice = mchtAdvice;
        return new BlockDataWrapper<>(3, mchtAdvice);
    }

    /**
     * Maps the full config and persists it to AppConfigModelCache, which loadAppConfigFromCache
     * reads on a later cached load. Only the home part is returned to the caller.
     */
    private HomeAppConfigModel transformAppConfig(AppConfigEntity entity) {
        AppConfigModel applicationModel = appConfigMapper.transfer(entity);
        new AppConfigModelCache(context).save(applicationModel);
        return applicationModel.getHomeAppConfigModel();
    }

    // block types: 0 app config, 1 services, 2 data cards, 3 advice, 4 banner
    public final List<BlockDataWrapper> toBlockList(HomeGroupModelData result) {
        // Capacity 5 matches the five block types, at most one block of each.
        List<BlockDataWrapper> blockDataWrappers = new ArrayList<>(5);

        // A null group yields an empty list and leaves all snapshot fields untouched.
        if (result == null) return blockDataWrappers;

        HomeAppConfigModel appConfigData = result.homeAppConfigModel;
        BannerConfig dynamicBanner = null;
        if (appConfigData != null) {
            dynamicBanner = appConfigData.getBannerConfig();
        }

        List homeService = null;
        HomeConfigModel homeConfig = result.homeConfigModel;
        if (homeConfig != null) {
            homeService = homeConfig.getHomeService();
        }

        List<HomeDataCardModel> dataCard = result.dataCards;
        MchtAdviceModel mchtAdvice = result.mchtAdviceModel;

        // Fields are overwritten before any filtering, even with null or empty values. A cached
        // load, which has no data cards or advice, therefore clears dataCards and mchtAdvice.
        this.homeAppConfig = result.homeAppConfigModel;
        this.homeServices = homeService;
        this.homeConfigModel = result.homeConfigModel;
        this.dataCards = dataCard;
        this.mchtAdvice = mchtAdvice;

        // Blocks are added in this order: app config, services, banner, data cards, advice. The
        // banner (type 4) sits between types 1 and 2, so list order is not type order. Example:
        // config with two banners, three services, empty cards and no advice gives types [0, 1,
        // 4].
        if (appConfigData != null) {
            blockDataWrappers.add(new BlockDataWrapper(0, appConfigData));
        }

        if (homeService != null && homeService.size() > 0) {
            blockDataWrappers.add(new BlockDataWrapper(1, homeService));
        }

        // The banner block is added only when the banner list has at least one entry. Its config
        // comes from the app config block, not from a separate source.
        if (dynamicBanner != null && dynamicBanner.getBannerList() != null && dynamicBanner.getBannerList().size() > 0) {
            blockDataWrappers.add(new BlockDataWrapper(4, dynamicBanner));
        }

        if (dataCard != null && dataCard.size() > 0) {
            blockDataWrappers.add(new BlockDataWrapper(2, dataCard));
        }

        // Advice is filtered through its own isEmpty check, not just a null check.
        if (mchtAdvice != null && !mchtAdvice.isEmpty()) {
            blockDataWrappers.add(new BlockDataWrapper(3, mchtAdvice));
        }

        return blockDataWrappers;
    }

    // ====================== Subscription sections ==================
    public final Observable<HomeAppConfigModel> fetchAppConfig() {
        // The map runs after the executor transformer, so transformAppConfig and its cache save
        // run downstream of that thread switch.
        return environmentRepository.appConfig()
                .compose(executorTransformer.transformer())
                .map(this::transformAppConfig);
    }

    public final Observable<HomeAppConfigModel> cachedAppConfig() {
        // Each subscription rereads the cache, emits exactly one value and completes.
        return Observable.<HomeAppConfigModel>unsafeCreate(this::loadAppConfigFromCache);
    }

    private void loadAppConfigFromCache(Subscriber<? super HomeAppConfigModel> subscriber) {
        AppConfigModelCache cache = new AppConfigModelCache(context);
        AppConfigModel applicationConfigModel = cache.get();

        HomeAppConfigModel res = new HomeAppConfigModel();
        // When there is no cached config, or it has no home part, a fresh model filled with
        // default header buttons is emitted instead. This path therefore never emits null.
        if (applicationConfigModel != null && applicationConfigModel.getHomeAppConfigModel() != null) {
            res = applicationConfigModel.getHomeAppConfigModel();
        } else {
            appConfigMapper.createDefaultHeadBtn(res);
        }
        subscriber.onNext(res);
        subscriber.onCompleted();
    }

    public final Observable<List<MchtServiceModel>> cachedServices() {
        // Reads services only from the repository cache and maps them through
        // ServiceGroupModelMapper.
        return userRepository.getHomeServiceFromCache()
                .map(this::mapServices);
    }

    /**
     * load data from cache
     */
    public final void loadCachedHome() {
        Observable<HomeAppConfigModel> cachedAppConfig = cachedAppConfig();
        Observable<List<MchtServiceModel>> cachedServices = cachedServices();
        // Each source emits once, so zip yields a single group. buildServiceGroupData fills only
        // the config and services, so a cached render holds at most block types 0, 1 and 4.
        addSubscription(Observable.zip(cachedAppConfig, cachedServices, HomePresenter::buildServiceGroupData)
                .map(this::toBlockList)
                .compose(executorTransformer.transformer())
                .subscribe(new DefaultSubscriber<List<BlockDataWrapper>>(context) {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // A failed cached load marks the presenter as having no usable data, so
                        // hasCacheData returns false.
                        dataLoaded = false;
                    }

                    @Override
                    public void onNext(List<BlockDataWrapper> blockDataWrappers) {
                        super.onNext(blockDataWrappers);
                        view.renderData(blockDataWrappers);
                        // Set only after renderData returns, so a render that throws leaves the
                        // flag unchanged.
                        dataLoaded = true;
                    }
                }));
    }

    public final void updateHomeConfig(HomeConfigModel homeConfigModel) {
        // An empty shop name is treated as a lost session: the user is sent to log in again and
        // none of the flags below are saved.
        String shopName = UserCache.getInstance(context).getShopName();
        if (TextUtils.isEmpty(shopName)) {
            CommonUtils.reLogin(context, true);
            return;
        }
        // update cache
        spManager.save("show_balance", homeConfigModel.isShowBalance());
        // Both flags are saved before overdue handling and the audit check run, so they are stored
        // even if a dialog opens.
        spManager.save("is_qf_group", homeConfigModel.isQfGroup());
        handleOverdueStatus(homeConfigModel.getStatus(), homeConfigModel.getNote());
        if (homeConfigModel.isAuditUpdate()) {
            showAuditUpdate();
        }
    }

    public final void showAuditUpdate() {
        view.showAuditUpdateDialog();
    }

    /**
     * Shows the overdue note at most once per user while status stays 1. The per-user key is
     * userId appended to a fixed prefix. Example: status 1, note present, key unset: the dialog
     * shows and the key is set to true. On the next refresh with status 1, nothing shows. Status 0
     * removes the key, so a later return to 1 shows it again. Status 1 with an empty note keeps
     * the key. An empty userId skips everything.
     */
    public final void handleOverdueStatus(int status, String note) {
        String userId = UserCache.getInstance(context).getUserId();
        if (!TextUtils.isEmpty(userId)) {
            String key = "user_pay_overdue_hasshow" + userId;
            if (status == 1 && !TextUtils.isEmpty(note) && !spManager.getBoolean(key, false)) {
                showTipDialog(note);
                spManager.save(key, true);
            } else if (status != 1) {
                spManager.remove(key);
            }
        }
    }

    public final void showTipDialog(String note) {
        // The title is empty. Confirm opens the member pay screen and cancel does nothing.
        interaction.showNormalDialog("", note, context.getString(R.string.home_dialog_gotopay),
                context.getString(R.string.i_know_it), new DoubleBtnConfirmDialog.DoubleBtnClickListener() {
                    @Override
                    public void onConfirm() {
                        Intent i = IntentHelper.getInstance().getMemberPayIntent(context, true);
                        interaction.startNearActivity(i);
                    }

                    @Override
                    public void onCancel() {

                    }
                });
    }

    public final int getAdviceIndex() {
        // Returns 1 before any advice is loaded, otherwise the current advice's index. This value
        // is the page requested by refreshData and clickNextAdvice.
        return mchtAdvice == null ? 1 : mchtAdvice.getIndex();
    }

    public final String cardStatKey(String action) {
        // The substrings are checked in this order and the first match wins. When none matches,
        // the method returns an empty string. action must not be null, because contains would
        // throw.
        if (action.contains("nearmcht://view-coupon-activity")) {
            return "CARD_COUPON_COUNT";
        } else if (action.contains("nearmcht://view-member-card")) {
            return "CARD_MEMBER_COUNT";
        } else if (action.contains("nearmcht://view-member-notify")) {
            return "CARD_NOTIFY_COUPON_COUNT";
        } else if (action.contains("nearmcht://view-special-sale")) {
            return "CARD_SALE_COUNT";
        } else if (action.contains("https://pay.example/prepaid/v1/page/b/index.html")) {
            return "CARD_RECHARGE_COUNT";
        }
        return "";
    }

    /**
     * combine the loaded home data into one group
     */
    public static HomeGroupModelData buildGroupData(HomeAppConfigModel homeAppConfigModel,
                                                    HomeConfigModel home,
                                                    List dataCards,
                                                    MchtAdviceModel adviceModel) {
        // Used as the zip function in refreshData, so the parameters follow the order of the four
        // zipped sources.
        HomeGroupModelData result = new HomeGroupModelData();
        result.homeAppConfigModel = homeAppConfigModel;
        result.homeConfigModel = home;
        result.dataCards = dataCards;
        result.mchtAdviceModel = adviceModel;
        return result;
    }

    public static HomeGroupModelData buildServiceGroupData(HomeAppConfigModel appConfigModel, List services) {
        // Wraps the services in a new HomeConfigModel whose other fields keep their defaults.
        // updateHomeConfig is not called on the cached path, so those defaults are never saved.
        HomeGroupModelData res = new HomeGroupModelData();
        HomeConfigModel homeConfig = new HomeConfigModel();
        homeConfig.setHomeService(services);
        res.homeConfigModel = homeConfig;
        res.homeAppConfigModel = appConfigModel;
        return res;
    }

    public void setView(HomeView view) {
        this.view = view;
    }

    public void clickBanner(final int pos) {
        // Reads the app config stored by the last toBlockList. A position outside the banner list,
        // or a banner with an empty click URL, is ignored.
        HomeAppConfigModel config = homeAppConfig;
        if (config != null) {
            BannerConfig bannerConfig = config.getBannerConfig();
            if (bannerConfig != null) {
                List<Banner> banners = bannerConfig.getBannerList();
                if (banners != null && pos < banners.size() && pos >= 0) {
                    Banner banner = banners.get(pos);
                    String clickUrl = banner.getClickUrl();

                    if (!TextUtils.isEmpty(clickUrl)) {
                        Intent intent = HybridUtil.getIntent(context, clickUrl, "", true);
                        interaction.startNearActivity(intent);
                    }
                }
            }
        }
    }

    public void clickNotify() {
        // Does nothing until a load has stored an app config, or when the page notify has no click
        // URL.
        if (homeAppConfig == null) return;
        NotifyMsgModel model = homeAppConfig.getPageNotify();
        if (model != null && !TextUtils.isEmpty(model.getClickUrl())) {
            Intent intent = HybridUtil.getIntent(context, model.getClickUrl(), "", true);
            interaction.startNearActivity(intent);
        }
    }

    public void clickHomeService(final int pos) {
        // Records the tip as seen when the service had a recommend view. It then logs a
        // HOME_<id>_MODULE_COUNT event with the merchant role under "cate". Finally it either
        // switches to the all-services page or opens the service's scheme intent.
        if (homeServices != null && homeServices.size() > 0 && pos < homeServices.size()) {
            MchtServiceModel model = homeServices.get(pos);
            if (model.isHasRecommendView()) {
                mchtServiceTipCache.addTipIp(model.getRecommendId());
            }
            String spCate = userCache.getMerchantRole();
            HashMap params = new HashMap(1);
            params.put("cate", spCate);
            NearStatistic.onSdkEvent(context, "HOME_" + model.getId() + "_MODULE_COUNT", params);
            String clickAction = model.getId();
            String rawUrl = model.getClickUrl();
            String moduleName = model.getName();
            String toAllServiceUrl = "nearmcht://tab_all_service";
            // The comparison ignores case. rawUrl must not be null.
            if (rawUrl.equalsIgnoreCase(toAllServiceUrl)) {
                view.gotoAllServicePage();
            } else {
                Intent intent = AppScheme.genIntentBySchemeAndCode(context, rawUrl, clickAction, moduleName);
                interaction.startNearActivity(intent);
            }
        }
    }

    public boolean hasCacheData() {
        return dataLoaded;
    }

    public void initData() {
        // Only the cached data is loaded here; the network load is started separately through
        // refreshData.
        loadCachedHome();
    }

    public void refreshData() {
        // zip waits for all four sources and fails as a whole if any one fails. Advice is
        // requested with the index of the advice currently held.
        Observable<HomeAppConfigModel> appConfig = fetchAppConfig();
        Observable<HomeConfigModel> serviceObservable = userRepository.getUserServiceConfigAndState().map(this::mapHomeConfig);
        Observable<List<HomeDataCardModel>> dataCard = userRepository.getUserStatisticsData().map(this::mapDataCards);
        Observable<MchtAdviceModel> mchtAdviceObservable = userRepository.getMchtAdvice("normal", getAdviceIndex()).map(this::mapAdviceEntity);
        addSubscription(Observable.zip(appConfig, serviceObservable, dataCard, mchtAdviceObservable, HomePresenter::buildGroupData)
                .map(this::toBlockList)
                .compose(executorTransformer.transformer())
                .subscribe(new DefaultSubscriber<List<BlockDataWrapper>>(context) {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        view.showToast(e.getMessage());
                        // The error page is shown only when no services list is held, so content
                        // from an earlier successful load stays visible on a failed refresh.
                        if (homeServices == null) {
                            view.setErrorPageVisible(true);
                            view.setRefreshable(false);
                        }
                    }

                    @Override
                    public void onFinally() {
                        // Runs on both success and failure, so the refresh spinner and loading
                        // indicator are always cleared.
                        super.onFinally();
                        view.stopRefresh();
                        view.hideLoading();
                    }

                    @Override
                    public void onNext(List<BlockDataWrapper> blockDataWrappers) {
                        super.onNext(blockDataWrappers);
                        view.renderData(blockDataWrappers);
                        view.setErrorPageVisible(false);
                        view.setRefreshable(true);
                        dataLoaded = true;
                        // Reads the field that toBlockList just set from this result, so the
                        // overdue, flag and audit handling always use the freshest config.
                        updateHomeConfig(homeConfigModel);
                    }
                }));
    }

    /**
     * Pairs a block type code (0 to 4, see toBlockList) with its payload. The type tells the view
     * how to cast blockData.
     */
    public static class BlockDataWrapper<T> {

        public T blockData;
        public int blockType;

        public BlockDataWrapper(int blockType, T blockData) {
            this.blockType = blockType;
            this.blockData = blockData;
        }

        public T getBlockData() {
            return blockData;
        }

        public int getBlockType() {
            return blockType;
        }
    }

    public void clickAdvice() {

        NearStatistic.onSdkEvent(context, "ADVICE_CREATE_CLICK");
        // Opens the link of the advice currently held, which was set by the last load or by
        // clickNextAdvice.
        Intent intent = HybridUtil.getIntent(context, mchtAdvice.getLink(), "", true);
        interaction.startNearActivity(intent);
    }


    public void clickDataCard(final int pos) {
        // Cards without a click URL do nothing. Otherwise a statistics event keyed by cardStatKey
        // is logged and the URL is opened as a hybrid page.
        if (dataCards != null && pos < dataCards.size()) {
            HomeDataCardModel item = dataCards.get(pos);
            String actionUrl = item.getClickUrl();
            if (!TextUtils.isEmpty(actionUrl)) {
                String keyCount = cardStatKey(actionUrl);
                NearStatistic.onSdkEvent(context, keyCount);
                Intent intent = HybridUtil.getIntent(context, actionUrl, "", true);
                interaction.startNearActivity(intent);
            }
        }
    }

    public void clickNextAdvice() {
        // Requests the advice page given by the current index. wrapAdvice then stores the result,
        // so the next tap continues from the new index. Only the single type 3 block is handed to
        // view.refreshAdvice.
        NearStatistic.onSdkEvent(context, "ADVICE_NEXT_CLICK");
        addSubscription(userRepository.getMchtAdvice("normal", getAdviceIndex())
                .map(this::mapAdvice)
                .map(this::wrapAdvice)
                .compose(executorTransformer.transformer())
                .subscribe(new DefaultSubscriber<BlockDataWrapper>(context) {
                    @Override
                    public void onNext(BlockDataWrapper blockDataWrapper) {
                        super.onNext(blockDataWrapper);
                        view.refreshAdvice(blockDataWrapper);
                    }

                    @Override
                    public void onFinally() {
                        super.onFinally();

                    }
                }));
    }

    private MchtAdviceModel mapAdvice(MerchantAdviceEntity entity) {
        return mchtAdviceMapper.map(entity);
    }

    public void clickHeaderBtn(String action) {
        // The action string is opened directly as a hybrid page intent, with no check for an empty
        // action.
        Intent intent = HybridUtil.getIntent(context, action, "", true);
        interaction.startNearActivity(intent);
    }
}
