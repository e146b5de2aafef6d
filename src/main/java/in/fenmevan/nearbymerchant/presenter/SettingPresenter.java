/*
 * Drives the settings screen. init loads the "settings" tab list from the user repository and maps
 * it to a MeModel through executorTransformer. MeTabListSubscriber then appends a POS key group
 * and a logout group and hands the result to logicView for rendering. Taps are routed by tab tag
 * through clickItem, and switch toggles through itemSwitchChanged; these store flags, open screens
 * via interaction, or start log upload, update check or logout. setView must run before init or
 * any handler, because almost every path calls logicView.
 */
package in.fenmevan.nearbymerchant.presenter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.MotionEvent;

import com.cyrabex.essential.manager.SpManager;
import com.cyrabex.essential.reactive.ExecutorTransformer;
import com.cyrabex.essential.utils.DeviceUtil;
import com.cyrabex.essential.utils.FileUtil;
import com.cyrabex.essential.widget.dialog.DoubleBtnConfirmDialog;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.common.log.LogUploadManager;
import in.fenmevan.nearbymerchant.common.log.entity.Response;
import in.fenmevan.nearbymerchant.data.cache.UserCache;
import in.fenmevan.nearbymerchant.data.entity.AppInitEntity;
import in.fenmevan.nearbymerchant.data.entity.MeTabEntity;
import in.fenmevan.nearbymerchant.data.repository.EnvironmentDataRepo;
import in.fenmevan.nearbymerchant.data.repository.UserDataRepository;
import in.fenmevan.nearbymerchant.data.utils.CachePathUtil;
import in.fenmevan.nearbymerchant.manager.NearStatistic;
import in.fenmevan.nearbymerchant.manager.UpdateManager;
import in.fenmevan.nearbymerchant.model.AppInitModel;
import in.fenmevan.nearbymerchant.model.AppInitModelMapper;
import in.fenmevan.nearbymerchant.model.me.MeModel;
import in.fenmevan.nearbymerchant.model.me.MeTabMapper;
import in.fenmevan.nearbymerchant.model.me.MeTabModel;
import in.fenmevan.nearbymerchant.ui.activity.WebActivity;
import in.fenmevan.nearbymerchant.ui.activity.me.PosKeyActivity;
import in.fenmevan.nearbymerchant.utils.CommonUtils;
import in.fenmevan.nearbymerchant.utils.HybridUtil;
import in.fenmevan.nearbymerchant.utils.SettingConfigUtils;
import in.fenmevan.nearbymerchant.view.SettingLogicView;
import in.fenmevan.nearbymerchant.widget.MeTabView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import rx.Observable;
import rx.Subscriber;

import timber.log.Timber;

/**
 * 设置Presenter
 */
public class SettingPresenter extends BasePresenter implements UpdateManager.OnNeedUpdateVersionListener {

    /**
     * Tag that marks the device id entry; MeTabListSubscriber moves that entry out of the server
     * groups into the POS key group.
     */
    public static final String TAG_DEVICE_ID = "deviceid";

    /**
     * SpManager is taken from the context instead of being injected; logicView is not set here, so
     * setView has to follow before use.
     */
    @Inject
    public SettingPresenter(Context context, UserDataRepository userRepo, EnvironmentDataRepo environmentRepo,
                            AppInitModelMapper appInitMapper, MeTabMapper meTabMapper, ExecutorTransformer executorTransformer) {
        this.spManager = SpManager.getInstance(context);
        this.context = context;
        this.userRepo = userRepo;
        this.environmentRepo = environmentRepo;
        this.appInitMapper = appInitMapper;
        this.meTabMapper = meTabMapper;
        this.executorTransformer = executorTransformer;
    }

    public Context context;
    public SettingLogicView logicView;
    /**
     * These three views are captured only when the user touches the matching tab, so later
     * callbacks (dialog cancel, alert result, update result) can change that tab; they stay null
     * until then and every use checks for null.
     */
    public MeTabView voiceSwitchView;
    public MeTabView screenLightView;
    public MeTabView autoUpdateView;
    public SpManager spManager;
    public UserDataRepository userRepo;
    public EnvironmentDataRepo environmentRepo;
    public AppInitModelMapper appInitMapper;
    public MeTabMapper meTabMapper;
    public ExecutorTransformer executorTransformer;

    /**
     * Retrying from the error view reruns init, which reloads the tab list and registers the
     * update listener again.
     */
    @Override
    public boolean clickErrorView() {
        init();
        return true;
    }

    public void clickAppBar(MotionEvent motionEvent) {

    }

    /**
     * The "notice" and "auto_print" tabs are switches handled by itemSwitchChanged, so taps on
     * them do nothing here. Those two and "auto_update" are compared ignoring case, the rest
     * exactly. Any other tag opens its click URL through HybridUtil, and a null or empty URL does
     * nothing.
     */
    public void clickItem(MeTabView meTabView, MeTabModel meTabModel) {
        if (!"notice".equalsIgnoreCase(meTabModel.getTag()) &&
                !"auto_print".equalsIgnoreCase(meTabModel.getTag())) {
            if ("auto_update".equalsIgnoreCase(meTabModel.getTag())) {
                autoUpdateView = meTabView;
                checkUpdate();
            } else if ("license".equals(meTabModel.getTag())) {
                Intent intent = WebActivity.getIntent(context, meTabModel.getClickUrl(), context.getString(R.string.setting_module_software_auth_tip), true);
                interaction.startNearActivity(intent);
            } else if ("logout".equals(meTabModel.getTag())) {
                logout();
            } else if ("ps_call_up_key".equals(meTabModel.getTag())) {
                callUpPosKey();
            } else {
                String url = meTabModel.getClickUrl();
                if (!TextUtils.isEmpty(url)) {
                    interaction.startNearActivity(HybridUtil.getIntent(context, url, "", true));
                }
            }
        }
    }

    /**
     * Tags are compared ignoring case and unknown tags are ignored; "upload_log" starts an upload
     * whatever the value of isChecked.
     */
    public void itemSwitchChanged(MeTabView meTabView, MeTabModel meTabModel, boolean isChecked) {
        if ("notice".equalsIgnoreCase(meTabModel.getTag())) {
            voiceSwitchView = meTabView;
            handleVoiceSwitch(isChecked);
        } else if ("auto_print".equalsIgnoreCase(meTabModel.getTag())) {
            SettingConfigUtils.setAutoPrintOpen(context, isChecked);
        } else if ("screen_light_set".equalsIgnoreCase(meTabModel.getTag())) {
            screenLightView = meTabView;
            handleScreenLight(isChecked);
        } else if ("upload_log".equalsIgnoreCase(meTabModel.getTag())) {
            uploadLog();
        } else if ("barcode".equalsIgnoreCase(meTabModel.getTag())) {
            SettingConfigUtils.setBarCodeOpen(context, isChecked);
        } else if ("trade_rate".equalsIgnoreCase(meTabModel.getTag())) {
            SettingConfigUtils.setTradeRateOpen(context, isChecked);
        }
    }

    /**
     * A true argument stores the push voice flag as off. A false one turns the switch back on and
     * stores the flag as on, but only when a voice switch view has been captured; otherwise
     * nothing is stored.
     */
    public void clickVoiceCloseAlert(boolean isOpenSound) {
        if (isOpenSound) {
            spManager.save("settingPushVoiceSwitch", false);
        } else {
            if (voiceSwitchView != null) {
                voiceSwitchView.setSwitchChecked(true);
                spManager.save("settingPushVoiceSwitch", true);
            }
        }
    }

    @Override
    public void destroy() {
        super.destroy();
        UpdateManager.getUpdateManager().removeOnNeedUpdateVersionListener(this);
    }

    /**
     * Turning the switch off stores nothing yet: it only shows the alert, whose answer reaches
     * clickVoiceCloseAlert. Turning it on stores the flag at once.
     */
    public final void handleVoiceSwitch(boolean isChecked) {
        if (!isChecked) {
            logicView.showVoiceCloseAlertDialog();
        } else {
            if (voiceSwitchView != null) {
                voiceSwitchView.setSwitchChecked(true);
            }
            spManager.save("settingPushVoiceSwitch", true);
        }
    }

    /**
     * Turning off asks for confirmation: cancel puts the switch back on, and confirm stores false
     * and updates the tab. The statistic event is sent on the toggle itself, so a close event is
     * counted even when the dialog is then cancelled.
     */
    public final void handleScreenLight(boolean isChecked) {
        Timber.d("屏幕常亮开关：%b", isChecked);
        if (!isChecked) {
            String tip = context.getString(R.string.mine_setting_page_close_screen_light_tip);
            DoubleBtnConfirmDialog.DoubleBtnClickListener listener = new DoubleBtnConfirmDialog.DoubleBtnClickListener() {
                @Override
                public void onCancel() {
                    if (screenLightView != null) {
                        screenLightView.setSwitchChecked(true);
                    }
                }

                @Override
                public void onConfirm() {
                    spManager.save("boolean_screen_stay_lit", false);
                    logicView.setScreenStayLitTabStatus(false);
                }
            };

            interaction.showNormalDialog(tip, listener);
        } else {
            spManager.save("boolean_screen_stay_lit", true);
            logicView.setScreenStayLitTabStatus(true);
        }

        if (isChecked) {
            NearStatistic.onSdkEvent(context, "MYPAGE_SETTING_BRIGHT_OPEN");
        } else {
            NearStatistic.onSdkEvent(context, "MYPAGE_SETTING_BRIGHT_CLOSE");
        }
    }


    /**
     * Entry point for the screen; logicView must already be set.
     */
    public void init() {
        initTabList();
        UpdateManager.getUpdateManager().addOnNeedUpdateVersionListener(this);
    }

    /**
     * The swipe refresh shown here is hidden in MeTabListSubscriber.onFinally, which runs after
     * either success or error.
     */
    public final void initTabList() {
        logicView.showSwipeRefresh();
        addSubscription(userRepo.getMeTabList("settings")
                .map(this::transferMeTab)
                .compose(executorTransformer.transformer())
                .subscribe(new MeTabListSubscriber(context)));

    }

    private MeModel transferMeTab(MeTabEntity meTabEntity) {
        return meTabMapper.transfer(meTabEntity);
    }

    private AppInitModel transferAppInit(AppInitEntity appInitEntity) {
        return appInitMapper.transfer(appInitEntity);
    }

    /**
     * When the log directory does not exist, only a toast is shown and no loading indicator is
     * started.
     */
    public final void uploadLog() {
        final File dir = new File(CachePathUtil.getLogDir());
        if (!dir.exists()) {
            logicView.showToast("没有需要上传的日志！");
            return;
        }

        logicView.showLoading("正在上传，请稍后！");
        addSubscription(Observable.unsafeCreate((Observable.OnSubscribe<Boolean>) subscriber -> {
            uploadLogFiles(dir, subscriber);
        })
                .compose(executorTransformer.transformer())
                .subscribe(new DefaultSubscriber<Boolean>(context) {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        logicView.showToast("日志文件上传失败！");
                    }

                    @Override
                    public void onNext(Boolean aBoolean) {
                        super.onNext(aBoolean);
                        logicView.showToast("日志文件上传成功！");
                    }

                    @Override
                    public void onFinally() {
                        super.onFinally();
                        logicView.hideLoading();
                    }
                }));

    }

    /**
     * Files are uploaded one by one, and only those whose response reports success are deleted, so
     * failed files stay for a later upload. True is emitted after the loop whatever the per-file
     * results were.
     */
    public static void uploadLogFiles(File dir, Subscriber<? super Boolean> subscriber) {
        for (File file : dir.listFiles()) {
            Response response = LogUploadManager.uploadLogFile(file);
            if (response != null && response.isUploadSuccess()) {
                FileUtil.deleteFile(file);
            }
        }

        subscriber.onNext(true);
        subscriber.onCompleted();
    }

    public final void logout() {
        logicView.showProgress();
        doLogout();
    }

    /**
     * zip emits once, after each of the three calls has emitted, and the combined value is
     * ignored. retry(2) resubscribes the push token call up to two more times when it fails.
     */
    public final void doLogout() {
        addSubscription(Observable.zip(
                userRepo.pushTokenSet(true).retry(2),
                userRepo.logout(),
                userRepo.clearAccountPwd(),
                (pushResult, logoutResult, clearResult) -> true)
                .compose(executorTransformer.transformer())
                .subscribe(new LogoutSubscriber(context)));
    }

    /**
     * Both error and success go to reLoginAfterLogout, so the local session ends whatever the
     * server calls return.
     */
    public class LogoutSubscriber extends DefaultSubscriber<Object> {

        public LogoutSubscriber(Context context) {
            super(context);
        }

        @Override
        public void onError(Throwable e) {
            reLoginAfterLogout();
        }

        @Override
        public void onNext(Object o) {
            reLoginAfterLogout();
        }

        public final void reLoginAfterLogout() {
            // Resets the printer plan to 0 before returning to the login flow.
            SettingConfigUtils.savePrinterPlan(context, 0);
            CommonUtils.reLogin(context, false);
        }
    }

    @Override
    public void onNeedUpdateVersion(boolean isNeed) {
        if (null != autoUpdateView) autoUpdateView.setNewViewVisibility(isNeed);
    }

    public final void callUpPosKey() {
        Intent intent = PosKeyActivity.getCallingIntent(context);
        interaction.startNearActivity(intent);
    }

    /**
     * Records a statistic, shows loading, then asks the environment repository for app init data;
     * UpdateAppSubscriber hides loading in onFinally.
     */
    public final void checkUpdate() {
        NearStatistic.onSdkEvent(context, "MYPAGE_SETTING_UPDATE_COUNT");
        logicView.showLoading();
        addSubscription(environmentRepo.appInit("", "operate")
                .map(this::transferAppInit)
                .compose(executorTransformer.transformer())
                .subscribe(new UpdateAppSubscriber(context)));
    }

    public class UpdateAppSubscriber extends DefaultSubscriber<AppInitModel> {

        public UpdateAppSubscriber(Context context) {
            super(context);
        }

        @Override
        public void onNext(AppInitModel appInitModel) {
            super.onNext(appInitModel);
            logicView.updateApp(appInitModel.getUpdateInfo());
        }

        @Override
        public void onFinally() {
            super.onFinally();
            logicView.hideLoading();
        }
    }

    /**
     * onNext only keeps the model. The final list is built in onFinally, so the logout entry
     * renders even after an error.
     */
    public class MeTabListSubscriber extends DefaultSubscriber<MeModel> {
        public MeModel meModel;

        public MeTabListSubscriber(Context context) {
            super(context);
        }

        /**
         * Looks through every group for the device id tag. break leaves only the inner loop, so
         * when several groups hold one, the match in the last such group is chosen. Only that
         * entry is removed and the count lowered by one. Example: groups [[a, deviceid], [b]] give
         * indexes 0 and 1, leaving [[a], [b]] with the count going from 3 to 2. Returns null when
         * no model has arrived or nothing matches.
         */
        public final MeTabModel removeDeviceIdTab() {
            if (meModel == null) return null;
            List<List<MeTabModel>> meTabModels = meModel.getMeTabModels();
            MeTabModel deviceIdTabModel = null;
            int firstDex = -1;
            int secondDex = -1;

            for (int i = 0; i < meTabModels.size(); i++) {
                List<MeTabModel> subList = meTabModels.get(i);
                for (int j = 0; j < subList.size(); j++) {
                    MeTabModel tabModel = subList.get(j);
                    if (TAG_DEVICE_ID.equals(tabModel.getTag())) {
                        deviceIdTabModel = tabModel;
                        firstDex = i;
                        secondDex = j;
                        break;
                    }
                }
            }

            if (firstDex != -1 && secondDex != -1) {
                meTabModels.get(firstDex).remove(secondDex);
                meModel.setTabCount(meModel.getTabCount() - 1);
            }

            return deviceIdTabModel;
        }

        @Override
        public void onNext(MeModel meModel) {
            super.onNext(meModel);
            this.meModel = meModel;
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            logicView.showError(e.getMessage());
        }

        @Override
        public void onFinally() {
            super.onFinally();
            logicView.hideSwipeRefresh();
            //添加退出登录
            List<MeTabModel> logoutMeTabModels = new ArrayList<>();
            MeTabModel logoutModel;
            List<MeTabModel> posKeyMeTabModels = new ArrayList<>();
            MeTabModel posKeyMeTabModel;
            MeTabModel meTabModel;
            UserCache userCache = UserCache.getInstance(context);
            // The POS key group gets the moved device id entry plus a call-up key tab only for
            // non-"bigmerchant" users on A8 or Pax devices. Otherwise the group stays empty but is
            // still appended.
            if (!"bigmerchant".equals(userCache.getMerchantRole()) && (DeviceUtil.isA8posDevice() || DeviceUtil.isPaxDevice())) { //大商户和非POS设备没有回传key入口
                meTabModel = removeDeviceIdTab();
                if (meTabModel != null) posKeyMeTabModels.add(meTabModel);
                posKeyMeTabModel = new MeTabModel();
                posKeyMeTabModel.setText(context.getString(R.string.text_pos_call_up_key));
                posKeyMeTabModel.setTag("ps_call_up_key");
                posKeyMeTabModels.add(posKeyMeTabModel);
            }
            logoutModel = new MeTabModel();
            logoutModel.setText(context.getString(R.string.text_logout));
            logoutModel.setTag("logout");
            logoutMeTabModels.add(logoutModel);

            // With no model (error or no emission), a model is built from just the two new groups.
            // Example: on a POS device without a device id tab, the count is 1 + 1 = 2.
            if (meModel == null) {
                meModel = new MeModel();
                List<List<MeTabModel>> meTabModels = new ArrayList<>();
                meTabModels.add(posKeyMeTabModels);
                meTabModels.add(logoutMeTabModels);
                meModel.setTabCount(posKeyMeTabModels.size() + logoutMeTabModels.size());
                meModel.setMeTabModels(meTabModels);
            } else {
                // With a server model, both groups go after the server groups, and the count grows
                // by their sizes. Example: a device id tab was found, so it adds 2 + 1 = 3 after
                // the earlier decrement of 1.
                meModel.getMeTabModels().add(posKeyMeTabModels);
                meModel.getMeTabModels().add(logoutMeTabModels);
                int tabCount = meModel.getTabCount();
                meModel.setTabCount(tabCount + posKeyMeTabModels.size() + logoutMeTabModels.size());
            }
            logicView.renderClickItems(meModel);
        }
    }

    /**
     * Must be called before init, since loading and every handler report through logicView.
     */
    public void setView(SettingLogicView view) {
        this.logicView = view;
    }
}
