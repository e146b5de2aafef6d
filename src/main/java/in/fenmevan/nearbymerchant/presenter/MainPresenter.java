/*
 * Drives the main screen after login. initData checks the cached user and may redirect to password
 * reset or shop-info completion. It then starts loading the app config, tabs, receipt logo, push
 * registration and, on ECR-capable devices, the outside-trade channel. Each network load takes a
 * repository Observable, composes it with executorTransformer, maps and caches the result in a
 * private helper, and hands it to an inner DefaultSubscriber subclass that updates MainView. All
 * but the POS key request are registered through addSubscription. setView must be called first,
 * and spManager keeps the coupon video, hybrid tag and POS key state between runs.
 */
package in.fenmevan.nearbymerchant.presenter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.cyrabex.ecrcompluginlib.io.ErcDevice;
import com.cyrabex.essential.hybrid.update.WebProUpdateManager;
import com.cyrabex.essential.manager.FileDownLoader;
import com.cyrabex.essential.manager.SpManager;
import com.cyrabex.essential.reactive.ExecutorTransformer;
import com.cyrabex.essential.utils.ApkUtil;
import com.cyrabex.essential.utils.DeviceUtil;
import com.cyrabex.essential.utils.FileUtil;

import in.fenmevan.nearbymerchant.common.log.CyrabexLogLibrary;
import in.fenmevan.nearbymerchant.data.cache.UserCache;
import in.fenmevan.nearbymerchant.data.common.SpKey;
import in.fenmevan.nearbymerchant.data.entity.AppConfigEntity;
import in.fenmevan.nearbymerchant.data.entity.MainTabsEntity;
import in.fenmevan.nearbymerchant.data.entity.ReceiptLogoEntity;
import in.fenmevan.nearbymerchant.data.entity.UserLoginEntity;
import in.fenmevan.nearbymerchant.data.entity.msg.NewMsgCount;
import in.fenmevan.nearbymerchant.data.entity.outsidetrade.GetPosKeyResponseEntity;
import in.fenmevan.nearbymerchant.data.repository.EnvironmentDataRepo;
import in.fenmevan.nearbymerchant.data.repository.MessageDataRepository;
import in.fenmevan.nearbymerchant.data.repository.PrinterDataRepository;
import in.fenmevan.nearbymerchant.data.repository.UserDataRepository;
import in.fenmevan.nearbymerchant.data.utils.CachePathUtil;
import in.fenmevan.nearbymerchant.manager.NearStatistic;
import in.fenmevan.nearbymerchant.manager.NewMessageManager;
import in.fenmevan.nearbymerchant.model.AppConfigModel;
import in.fenmevan.nearbymerchant.model.AppConfigModelCache;
import in.fenmevan.nearbymerchant.model.AppConfigModelMapper;
import in.fenmevan.nearbymerchant.model.AppInitModel;
import in.fenmevan.nearbymerchant.model.ReceiptLogoModel;
import in.fenmevan.nearbymerchant.model.ReceiptLogoModelMapper;
import in.fenmevan.nearbymerchant.model.TabCache;
import in.fenmevan.nearbymerchant.model.TabModel;
import in.fenmevan.nearbymerchant.model.TabModelMapper;
import in.fenmevan.nearbymerchant.outsidetrade.DataHandler;
import in.fenmevan.nearbymerchant.outsidetrade.OutSideTradeActionHandler;
import in.fenmevan.nearbymerchant.outsidetrade.OutSideTradeConfig;
import in.fenmevan.nearbymerchant.outsidetrade.usb.UsbConnectUtil;
import in.fenmevan.nearbymerchant.outsidetrade.wlan.WlanService;
import in.fenmevan.nearbymerchant.service.PushManager;
import in.fenmevan.nearbymerchant.ui.activity.ResetPwdActivity;
import in.fenmevan.nearbymerchant.ui.activity.ShopInfoUpdateActivity;
import in.fenmevan.nearbymerchant.utils.CommonUtils;
import in.fenmevan.nearbymerchant.utils.SettingConfigUtils;
import in.fenmevan.nearbymerchant.view.MainView;

import java.io.File;
import java.util.List;

import javax.inject.Inject;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;

import timber.log.Timber;

public class MainPresenter extends BasePresenter implements FileDownLoader.DownLoadProgressCallBack {
    public Context context;
    public MainView view;
    public ExecutorTransformer executorTransformer;
    public EnvironmentDataRepo environmentDataRepo;
    public GooglePushPresenter googlePushPresenter;
    public TabModelMapper tabModelMapper;
    public AppConfigModelMapper appConfigModelMapper;
    public TabCache tabCache;
    public UserCache userCache;
    public SpManager spManager;
    public MessageDataRepository messageDataRepository;
    /**
     * Tabs built from the cached tab entity. It stays null until loadCachedTabs finds a cache.
     * TabsSubscriber reads it to skip redrawing identical tabs and to decide whether a failed load
     * leaves the screen with no tabs at all.
     */
    public List<TabModel> tabModels;
    public PrinterDataRepository printerDataRepository;
    public UserDataRepository userDataRepository;
    public ReceiptLogoModelMapper receiptLogoModelMapper;

    /**
     * Dagger supplies the parameters (see MainPresenter_Factory). The user cache singleton and a
     * GooglePushPresenter are created here from the context instead.
     */
    @Inject
    public MainPresenter(Context context, ExecutorTransformer executorTransformer,
                         EnvironmentDataRepo environmentDataRepo, MessageDataRepository messageDataRepository,
                         PrinterDataRepository printerDataRepository,
                         TabModelMapper tabModelMapper, TabCache tabCache,
                         SpManager spManager,
                         AppConfigModelMapper appConfigModelMapper,
                         UserDataRepository userDataRepository,
                         ReceiptLogoModelMapper receiptLogoModelMapper) {
        this.context = context;
        this.executorTransformer = executorTransformer;
        this.environmentDataRepo = environmentDataRepo;
        this.tabModelMapper = tabModelMapper;
        this.tabCache = tabCache;
        this.userCache = UserCache.getInstance(context);
        this.spManager = spManager;
        this.messageDataRepository = messageDataRepository;
        this.printerDataRepository = printerDataRepository;
        this.userDataRepository = userDataRepository;
        this.appConfigModelMapper = appConfigModelMapper;
        this.googlePushPresenter = new GooglePushPresenter(context);
        this.receiptLogoModelMapper = receiptLogoModelMapper;
    }

    /**
     * Must run before initData or any load, because the subscribers and helpers use view without a
     * null check.
     */
    public void setView(MainView view) {
        this.view = view;
    }

    /**
     * Shows cached tabs at once, before the network result arrives. When nothing is cached,
     * tabModels stays null, so a later network failure turns on the error page.
     */
    public final void loadCachedTabs() {
        if (tabCache.getMainTabsEntity() != null) {
            tabModels = tabModelMapper.transfer(tabCache.getMainTabsEntity());
            initTabView(tabModels);
        }
    }

    /**
     * Removes the stored print logo entry before requesting the logo config. The progress shown
     * here is hidden again in ReceiptLogoSubscriber.onFinally.
     */
    @SuppressWarnings("unchecked") //ignore transform warning!!!!
    public void getLogo() {
        view.showProgress();
        spManager.remove("receipt_print_logo");
        Subscription getLogoSubscription = userDataRepository.getLogoConfig()
                .compose(executorTransformer.transformer())
                .map(ReceiptLogoEntity -> transferReceiptLogo(ReceiptLogoEntity))
                .subscribe(new ReceiptLogoSubscriber(context));
        addSubscription(getLogoSubscription);
    }

    /**
     * Fetches the tab list. prepareTabs swaps an empty or null response for default tabs and
     * caches it, and TabsSubscriber then decides whether to redraw.
     */
    @SuppressWarnings("unchecked") //ignore transform warning!!!!
    public void getTabs() {
        view.showProgress();

        Subscription getTabSubscription = environmentDataRepo.getTabs()
                .compose(executorTransformer.transformer())
                .map(MainTabsEntity -> prepareTabs(MainTabsEntity))
                .subscribe(new TabsSubscriber(context));
        addSubscription(getTabSubscription);
    }

    /**
     * Order matters here. With no user id it sends the user to log in and stops. A required
     * password change only opens the reset screen and carries on. Missing shop information opens
     * the shop-info screen, finishes this activity and stops before any data is loaded.
     */
    public void initData() {
        String userId = userCache.getUserId();
        if (TextUtils.isEmpty(userId)) {
            CommonUtils.reLogin(context, true);
            return;
        }

        if (UserCache.getInstance(context).needChangePwd()) {
            interaction.startNearActivity(ResetPwdActivity.getCallIntent(context));
        }

        if (redirectToShopInfoIfNeeded()) {
            return;
        }

        NearStatistic.setUserId(context, userId);
        CyrabexLogLibrary.getInstance().addExtraParam("user_id", userId);

        ApkUtil.setAlreadyInstalled(context);

        // When the config arrives, AppConfigSubscriber triggers printer binding, the app update
        // prompt, the hybrid update and the coupon video download.
        loadAppConfig();
        // Cached tabs are drawn before getTabs so that the fetched list can be compared with them
        // and an identical redraw skipped.
        loadCachedTabs();

        getTabs();
        getLogo();
        initPushService(context);
        initOutSideTrade();

        fetchPosKeyConfig();
    }

    @SuppressWarnings("unchecked") //ignore transform warning!!!!
    public final void loadAppConfig() {
        // The mapping step also writes the model to AppConfigModelCache, so the cache is filled
        // before AppConfigSubscriber.onNext runs.
        Subscription subscription = environmentDataRepo.appConfig()
                .compose(executorTransformer.transformer())
                .map(appConfigEntity -> cacheAppConfig(appConfigEntity))
                .subscribe(new AppConfigSubscriber(context));
        addSubscription(subscription);
    }

    /**
     * Binds the printer recorded in settings to the current shop. It returns without a request
     * when no bound device id is stored, and uses an empty shop name when shop info or its name is
     * missing.
     */
    public final void bindBoundPrinter() {

        String storeId = SettingConfigUtils.getBindDeviceId(context);

        if (TextUtils.isEmpty(storeId)) {
            return;
        }

        UserLoginEntity.ShopInfoEntity shopInfo = UserCache.getInstance(context).getShopInfo();

        String shopName = shopInfo != null ? shopInfo.getShopname() : "";

        if (TextUtils.isEmpty(shopName)) {
            shopName = "";
        }
        String TAG = "";
        Subscription subscription = printerDataRepository
                .bindSunmiAndBtPrinter(storeId, shopName, TAG)
                .compose(executorTransformer.transformer())
                .subscribe(new DefaultSubscriber(context));

        addSubscription(subscription);
    }

    /**
     * Keeps the local coupon guide video in step with config. coupon_guide_video_url_download
     * holds the newest URL, coupon_guide_video_url the URL last taken up, and
     * coupon_guide_video_path the saved file, which onSuccess writes. Example: newest B with no
     * taken-up URL stores B and downloads. Taken-up A stores B, clears the path and downloads.
     * Taken-up B downloads again only when the saved file no longer exists.
     */
    public final void downloadCouponVideo() {

        String saveUrl = spManager.getString("coupon_guide_video_url_download", "");
        String realUrl = spManager.getString("coupon_guide_video_url", "");
        // Config supplied no video URL, so there is nothing to fetch.
        if (TextUtils.isEmpty(saveUrl)) {
            return;
        } else {
            // Every branch downloads to the same coupon.mp4 name in the video cache directory.
            FileDownLoader downLoader = FileDownLoader.newInstance(context)
                    .filePath(CachePathUtil.getVideoCacheDir()).fileName("coupon.mp4")
                    .setDownLoadModel(4);
            if (TextUtils.isEmpty(realUrl)) {
                spManager.save("coupon_guide_video_url", saveUrl);
                downLoader.url(saveUrl).setListener(this).downLoad();
            } else {
                if (realUrl.equals(saveUrl)) {
                    String fileName = spManager.getString("coupon_guide_video_path", "");
                    if (!FileUtil.isFileExist(fileName)) {
                        downLoader.url(realUrl).setListener(this).downLoad();
                    }
                } else {
                    spManager.save("coupon_guide_video_url", saveUrl);
                    // The path is cleared before downloading, so the old file's path is never
                    // paired with the new URL.
                    spManager.remove("coupon_guide_video_path");
                    downLoader.url(saveUrl).setListener(this).downLoad();
                }
            }

        }

    }


    /**
     * Maps and persists the config as a side effect of the Rx map step, then passes the same model
     * on to the subscriber.
     */
    private AppConfigModel cacheAppConfig(AppConfigEntity appConfigEntity) {
        AppConfigModel appConfigModel = appConfigModelMapper.transfer(appConfigEntity);
        new AppConfigModelCache(context).save(appConfigModel);
        return appConfigModel;
    }

    private List<ReceiptLogoModel> transferReceiptLogo(ReceiptLogoEntity receiptLogoEntity) {
        List<ReceiptLogoModel> list = receiptLogoModelMapper.transfer(receiptLogoEntity);

        return list;
    }

    /**
     * Null and empty responses both fall back to TabCache's default tabs. isEmptyTabs returns
     * false for null, so null needs its own branch. The chosen entity is saved before mapping, so
     * the next loadCachedTabs finds it.
     */
    private List<TabModel> prepareTabs(MainTabsEntity mainTabsEntity) {
        if (isEmptyTabs(mainTabsEntity)) {
            mainTabsEntity = tabCache.createDefaultTabsEntity();
        } else if (mainTabsEntity == null) {
            mainTabsEntity = tabCache.createDefaultTabsEntity();
        }

        tabCache.save(mainTabsEntity);
        return tabModelMapper.transfer(mainTabsEntity);
    }

    /**
     * True only for a non-null entity whose tab list is null or empty. A null entity gives false.
     */
    public final boolean isEmptyTabs(MainTabsEntity entity) {
        return entity != null &&
                (entity.getTabs() == null || entity.getTabs().size() == 0);
    }

    /**
     * Compares element by element with TabModel.equals, so order counts: [A, B] against [B, A]
     * fails at index 0. A null list on either side counts as different, so with no cached tabs the
     * fetched tabs are always drawn.
     */
    public final boolean isSameTabList(List<TabModel> left, List<TabModel> right) {
        if (left == null || right == null) {
            return false;
        }
        if (left.size() != right.size()) {
            return false;
        }
        for (int i = 0; i < left.size(); i++) {
            if (!left.get(i).equals(right.get(i))) {
                return false;
            }
        }
        return true;
    }

    /**
     * When the cached user still has to add shop information, this opens ShopInfoUpdateActivity
     * and finishes the current activity. Returning true tells initData to stop.
     */
    public final boolean redirectToShopInfoIfNeeded() {
        UserCache userCache = UserCache.getInstance(context);
        if (userCache.needAddUserInformation()) {
            interaction.startNearActivity(ShopInfoUpdateActivity.getCallingIntent(context));
            interaction.finishActivity();
            return true;
        }
        return false;
    }

    /**
     * Starts PushManager's service. It serves as the body of the Observable built in
     * initPushService, which is why it receives the subscriber.
     */
    public static void startPushService(Context context, Subscriber<? super Object> s) {
        PushManager.getInstance(context).startService();
    }

    /**
     * The system and data badge counts are stored in NewMessageManager before the local broadcast
     * is sent. The intent carries no extras, so receivers read the counts from NewMessageManager.
     */
    public final void broadcastNewMsgCount(NewMsgCount newMsgCount) {
        LocalBroadcastManager manager = LocalBroadcastManager.getInstance(context);
        Intent intent = new Intent("in.fenmevan.action.new_message_num_change");
        NewMessageManager.getInstance().setNewSystemMsgCount(newMsgCount.getMsg_badges());
        NewMessageManager.getInstance().setNewDataMsgCount(newMsgCount.getData_badges());
        manager.sendBroadcast(intent);
    }

    /**
     * Starting the push service is wrapped in an Observable so it is scheduled through
     * executorTransformer like the other loads. The Google push client id is rebound right after
     * subscribing.
     */
    public final void initPushService(Context context) {
        Subscription subscription = Observable
                .unsafeCreate(subscriber -> startPushService(context, subscriber))
                .compose(executorTransformer.transformer())
                .subscribe(new DefaultSubscriber<Object>(context) {
                    @Override
                    public void onFinally() {
                        super.onFinally();
                    }
                });
        googlePushPresenter.rebindClientId();
        addSubscription(subscription);
    }

    //下载并更新h5组件
    public final void updateWebComponent(final String updateZipDownloadUrl, final String tag) {
        // The tag is saved under hybrid_update_zip_tag only after a finished update. The manager
        // is cancelled after both success and error.
        final WebProUpdateManager updateManager = WebProUpdateManager.getInstance();
        updateManager.update(context, updateZipDownloadUrl, new WebProUpdateManager.UpdateListener() {
            @Override
            public void onStart() {
                Timber.v("开始下载Web组件");

            }

            @Override
            public void onDownloading(float progress) {
            }

            @Override
            public void onUnzip() {
                Timber.v("开始解压");
            }

            @Override
            public void onFinish(String dir) {
                Timber.v("更新完成, dir = %s", dir);
                spManager.save("hybrid_update_zip_tag", tag);
                updateManager.cancel();
            }

            @Override
            public void onError(int code, String msg) {
                Timber.e("update web component fail, the error code is %s, the error message is %s.", code, msg);
                updateManager.cancel();
            }
        });
    }

    /**
     * Ignores null or empty lists, so the view is never asked to build zero tabs.
     */
    public final void initTabView(List<TabModel> models) {
        if (models == null || models.size() == 0) {
            return;
        }
        view.initTab(models);
    }

    /**
     * Reacts to the freshly cached config in a fixed order: bind the printer, offer an app update
     * when init info is present, start a hybrid update when flagged, sync the coupon video, then
     * refresh the trade rate.
     */
    public class AppConfigSubscriber extends DefaultSubscriber<AppConfigModel> {
        public AppConfigSubscriber(Context context) {
            super(context);
        }

        @Override
        public void onNext(AppConfigModel appConfigModel) {
            super.onNext(appConfigModel);
            // Printer binding runs on every delivery, even when the model is null.
            bindBoundPrinter();
            if (appConfigModel != null && appConfigModel.getAppInitModel() != null) {
                AppInitModel appInitModel = appConfigModel.getAppInitModel();
                view.updateApp(appInitModel.getUpdateInfo());
            }

            //获取h5组件是否需要更新的标识，判断是否进行更新动作
            if (appConfigModel != null && appConfigModel.isH5NeedUpdate()) {
                updateWebComponent(appConfigModel.getUpdateZipDownloadUrl(), appConfigModel.getTag());
            } else {
                Timber.v("h5 已是最新版本");
            }

            //进行视频的下载与更新
            downloadCouponVideo();

            view.updateTradeRate();

        }
    }

    /**
     * The logo list is not used here. The subscriber only closes the progress shown by getLogo.
     */
    public class ReceiptLogoSubscriber extends DefaultSubscriber<List<ReceiptLogoModel>> {

        public ReceiptLogoSubscriber(Context context) {
            super(context);
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
        }

        @Override
        public void onNext(List<ReceiptLogoModel> list) {
            super.onNext(list);
        }

        @Override
        public void onFinally() {
            super.onFinally();
            view.hideProgress();
        }
    }

    public class TabsSubscriber extends DefaultSubscriber<List<TabModel>> {

        public TabsSubscriber(Context context) {
            super(context);
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            // The error page appears only when no cached tabs were drawn; otherwise the cached
            // tabs stay on screen.
            if (tabModels == null) {
                view.setErrorPageVisible(true);
            }
        }

        @Override
        public void onNext(List<TabModel> tabModels) {
            super.onNext(tabModels);
            // The parameter shadows the field, so MainPresenter.this.tabModels is the cached list.
            // That field is not updated here.
            if (!isSameTabList(tabModels, MainPresenter.this.tabModels)) {
                initTabView(tabModels);
            }
        }

        @Override
        public void onFinally() {
            super.onFinally();
            view.hideProgress();
        }
    }

    /**
     * Runs only on devices that report ECR support. It loads the stored key settings into
     * OutSideTradeConfig, installs the action handler and user cache on DataHandler, then opens
     * USB and starts WlanService.
     */
    public final void initOutSideTrade() {
        if (!DeviceUtil.isSupportECRSystem()) {
            return;
        }
        // Stored key and flag are placed in OutSideTradeConfig before any connection is opened.
        loadOutSideTradeConfig();
        DataHandler.getInstance().setDataHandler(new OutSideTradeActionHandler(context));
        DataHandler.getInstance().setUserCache(UserCache.getInstance(context));

        connectUsb(context);
        //wlan连接基本不需要其他参数
        startWlanService();
    }

    public final void connectUsb(Context context) {
        UsbConnectUtil.connectUsb(context);
    }

    /**
     * Encryption defaults to true when it was never stored. An empty stored key leaves
     * OUTSIDETRADE_AES_KEY at its current value, while the flag is always overwritten.
     */
    public final void loadOutSideTradeConfig() {
        String posKey = spManager.getString("out_side_trade_pos_key", "");
        boolean isNeedEncrypt = spManager.getBoolean("flag_outside_trade_need_encrypt", true);
        if (!TextUtils.isEmpty(posKey)) {
            OutSideTradeConfig.OUTSIDETRADE_AES_KEY = posKey;
        }
        OutSideTradeConfig.IS_NEED_ENCRYPT = isNeedEncrypt;
    }


    /**
     * Starts WlanService with an explicit intent naming the class.
     */
    public final void startWlanService() {
        Intent intent = new Intent();
        intent.setClass(context, WlanService.class);
        context.startService(intent);
    }

    /**
     * Asks the server for the POS key and encryption flag on ECR devices only. savePosKey applies
     * the result.
     */
    public final void fetchPosKeyConfig() {
        if (!DeviceUtil.isSupportECRSystem()) {
            //如果设备不支持 ecr 系统则无需获取 poskey
            return;
        }
        environmentDataRepo.queryPoskeyConfig()
                .compose(executorTransformer.transformer())
                .subscribe(new DefaultSubscriber<GetPosKeyResponseEntity>(context) {
                    @Override
                    public void onNext(GetPosKeyResponseEntity getPosKeyResponseEntity) {
                        super.onNext(getPosKeyResponseEntity);
                        savePosKey(getPosKeyResponseEntity);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }

                    @Override
                    public void onFinally() {
                        super.onFinally();
                    }
                });
    }

    /**
     * Does nothing when the response has no data. Otherwise it saves the key and flag under the
     * keys loadOutSideTradeConfig reads, updates OutSideTradeConfig and sets both on the ErcDevice
     * instance.
     */
    public final void savePosKey(GetPosKeyResponseEntity getPosKeyResponseEntity) {
        if (getPosKeyResponseEntity.getData() == null) {
            return;
        }
        boolean isNeedEncrypt = getPosKeyResponseEntity.getData().isIs_encrypt();
        String posKey = getPosKeyResponseEntity.getData().getPos_key();
        SpManager spManager = SpManager.getInstance(context);
        spManager.save("out_side_trade_pos_key", posKey);
        spManager.save("flag_outside_trade_need_encrypt", isNeedEncrypt);
        OutSideTradeConfig.OUTSIDETRADE_AES_KEY = posKey;
        OutSideTradeConfig.IS_NEED_ENCRYPT = isNeedEncrypt;
        ErcDevice ercDevice = ErcDevice.getInstance(context);
        ercDevice.setAesKey(OutSideTradeConfig.OUTSIDETRADE_AES_KEY);
        ercDevice.setIsEncrypt(OutSideTradeConfig.IS_NEED_ENCRYPT);
    }

    /**
     * Requests counts of messages newer than the stored latest data and system timestamps, using 0
     * when none is stored. A broadcast is sent only when the total is above zero.
     */
    public void requestNewMsgCount() {
        long dataTime = spManager.getLong(SpKey.LONG_TIMESTAMP_LATEST_DATA_MSG, 0);
        long msgTime = spManager.getLong(SpKey.LONG_TIMESTAMP_LATEST_SYSTEM_MSG, 0);

        Subscription subscription = messageDataRepository.getNewMsgCount(dataTime, msgTime)
                .compose(executorTransformer.transformer())
                .subscribe(new DefaultSubscriber<NewMsgCount>(context) {
                    @Override
                    public void onNext(NewMsgCount newMsgCount) {
                        super.onNext(newMsgCount);
                        if (newMsgCount.getTotal() > 0) {
                            broadcastNewMsgCount(newMsgCount);
                        }
                    }

                    @Override
                    public void onFinally() {
                        super.onFinally();
                    }
                });
        addSubscription(subscription);
    }


    /**
     * Progress, failure and cancel need no handling. Only onSuccess records state for
     * downloadCouponVideo.
     */
    @Override
    public void onProgress(int value) {
    }

    @Override
    public void onSuccess(File file) {
        // The saved absolute path is what downloadCouponVideo checks before downloading again for
        // an unchanged URL.
        spManager.save("coupon_guide_video_path", file.getAbsolutePath());
    }

    @Override
    public void onFailure(Exception e) {
    }

    @Override
    public void onCancel() {
    }
}
