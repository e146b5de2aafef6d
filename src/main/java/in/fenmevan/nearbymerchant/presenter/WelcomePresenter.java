/*
 * Drives the welcome screen: on Android 6.0 and above it first asks for the needed and then the
 * important permission groups, and on older versions it skips straight to the welcome flow. The
 * welcome flow shows a cached start page if one has an http(s) address, schedules enterHome after
 * a stored delay, and refreshes the app-init data in the background. AppInitSubscriber caches that
 * data and may swap the start page and store the next delay. Clicking the ad, the timer and the
 * permission dialogs all end by opening the home or login screen and finishing this one.
 */
package in.fenmevan.nearbymerchant.presenter;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.text.TextUtils;

import com.cyrabex.essential.manager.SpManager;
import com.cyrabex.essential.reactive.ReactiveExecutor;
import com.cyrabex.essential.utils.DeviceUtil;
import com.cyrabex.essential.widget.dialog.DoubleBtnConfirmDialog;
import com.telnora.lib.trade.init.callback.InitCallBack;

import in.fenmevan.nearbymerchant.app.MerchantEnvironment;
import in.fenmevan.nearbymerchant.data.cache.UserCache;
import in.fenmevan.nearbymerchant.data.entity.AppInitEntity;
import in.fenmevan.nearbymerchant.data.repository.EnvironmentDataRepo;
import in.fenmevan.nearbymerchant.model.AppConfigModel;
import in.fenmevan.nearbymerchant.model.AppConfigModelCache;
import in.fenmevan.nearbymerchant.model.AppInitModel;
import in.fenmevan.nearbymerchant.model.AppInitModelCache;
import in.fenmevan.nearbymerchant.model.AppInitModelMapper;
import in.fenmevan.nearbymerchant.ui.activity.LoginActivity;
import in.fenmevan.nearbymerchant.ui.activity.MainActivity;
import in.fenmevan.nearbymerchant.ui.activity.register.PhoneVerifyActivity;
import in.fenmevan.nearbymerchant.utils.CommonUtils;
import in.fenmevan.nearbymerchant.utils.HybridUtil;
import in.fenmevan.nearbymerchant.utils.PermissionUtil;
import in.fenmevan.nearbymerchant.view.Interaction;
import in.fenmevan.nearbymerchant.view.WelcomeView;

import java.util.List;

import javax.inject.Inject;

import timber.log.Timber;

public class WelcomePresenter extends BasePresenter {

    public WelcomeView view;

    /**
     * Set when the user is sent to the app's system settings page from the permission dialog, so
     * that resume() repeats the permission check once they come back.
     */
    public boolean returnFromSettings = false;
    public EnvironmentDataRepo environmentRepo;
    public Context context;
    public MerchantEnvironment merchantEnvironment;
    public AppInitModelMapper appInitModelMapper;

    public AppInitModelCache appInitCache;
    public AppConfigModelCache appConfigCache;

    public UserCache userCache;

    public SpManager spManager;

    /**
     * Created in startWelcomeFlow(); until then it and startPageRunnable are null, which is why
     * each removeCallbacks call checks both.
     */
    public Handler handler;

    public Runnable startPageRunnable;


    @Inject
    public WelcomePresenter(Context context, EnvironmentDataRepo environmentDataRepo, MerchantEnvironment merchantEnvironment, AppInitModelMapper appInitModelMapper, AppConfigModelCache appConfigModelCache, AppInitModelCache appInitCache, SpManager spManager) {
        this.environmentRepo = environmentDataRepo;
        this.context = context;
        this.merchantEnvironment = merchantEnvironment;
        this.appInitModelMapper = appInitModelMapper;
        this.appConfigCache = appConfigModelCache;
        this.appInitCache = appInitCache;
        // The user cache comes from its singleton with the context, not from the injected
        // arguments.
        this.userCache = UserCache.getInstance(context);
        this.spManager = spManager;

    }

    /**
     * Runs inside the app-init stream, so each fresh result is saved before the subscriber sees it
     * and a later startWelcomeFlow() can read it from appInitCache.
     */
    private AppInitModel transformAndSaveAppInit(AppInitEntity appInitEntity) {
        AppInitModel appInitModel = appInitModelMapper.transfer(appInitEntity);
        appInitCache.save(appInitModel);
        return appInitModel;
    }


    //点击广告
    public void clickAdImage(Object tag) {
        if (tag == null) {
            return;
        }
        // Cancels the pending timer so enterHome() does not run a second time after the click has
        // already left this screen.
        if (handler != null && startPageRunnable != null) {
            handler.removeCallbacks(startPageRunnable);
        }
        // Home or login is opened first and the ad page opened by the tag's address is started
        // after it, so the ad is the last screen launched.
        enterHome();
        Intent intent = HybridUtil.getIntent(context, tag.toString(), "", true);
        interaction.startNearActivity(intent);
    }

    public void clickLogin() {
        interaction.startNearActivity(LoginActivity.getCallingIntent(context));
        interaction.finishActivity();
    }

    public void clickRegister() {
        interaction.startNearActivity(PhoneVerifyActivity.getCallingIntent(context));
    }

    @Override
    public void create() {
        super.create();
        CommonUtils.startPushService(context);
    }

    @Override
    public void destroy() {
        super.destroy();
        // Removes the pending enterHome() so it cannot start a screen after this presenter is
        // destroyed.
        if (handler != null && startPageRunnable != null) {
            handler.removeCallbacks(startPageRunnable);
        }
    }

    public void init() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            startWelcomeFlow();
        } else {
            requestNeededPermissions();
        }
    }

    //Entry Point
    public final void startWelcomeFlow() {
        merchantEnvironment.initInFirstActivity();

        handler = new Handler();
        startPageRunnable = this::enterHome;
        // The delay is the one stored by an earlier AppInitSubscriber, defaulting to 3000 ms, so a
        // newly fetched delay only takes effect on the next launch.
        handler.postDelayed(startPageRunnable, spManager.getLong("start_page_show_time", 3000));

        AppConfigModel appConfigModel = appConfigCache.get();
        AppInitModel appInitModel = appInitCache.get();
        // A start page from the config cache wins; the fetch then runs with false, so its result
        // is cached but does not replace the page already shown.
        if (appConfigModel != null && appConfigModel.getAppInitModel() != null && isHttpUrl(appConfigModel.getAppInitModel().getStartPageUrl())) {
            showStartPage(appConfigModel.getAppInitModel().getStartPageUrl(), appConfigModel.getAppInitModel().getClickUrl());
            requestAppInit(false);
        } else if (appInitModel != null && isHttpUrl(appInitModel.getStartPageUrl())) {
            showStartPage(appInitModel.getStartPageUrl(), appInitModel.getClickUrl());
            // A start page from the app-init cache may be replaced by the fresh result, and the
            // fresh delay is stored.
            requestAppInit(true);
        } else {
            requestAppInit(true);
        }
    }

    @Override
    public void resume() {
        super.resume();
        //from settings
        if (returnFromSettings) {
            requestNeededPermissions();
            returnFromSettings = false;
        }
    }

    public final void enterHome() {
        // The screen is finished afterwards so this one is not left behind the screen it opens.
        if (userCache.hasLogin()) {
            interaction.startNearActivity(MainActivity.getCallingIntent(context));
        } else {
            interaction.startNearActivity(LoginActivity.getCallingIntent(context));
        }

        interaction.finishActivity();
    }

    public final void requestNeededPermissions() {
        final String[] neededPermGroups = PermissionUtil.getNeededPermGroups(context);

        // With nothing missing, the flow goes on to the important groups without showing a
        // request.
        if (neededPermGroups.length == 0) {
            //go to the next stage
            requestImportantPermissions();
            return;
        }

        interaction.requestPermission(1, neededPermGroups, new Interaction.RequestPermissionCallback() {
            @Override
            public void onPermissionGranted(int i) {
                Timber.d("'%s' permission granted.", i);
                // The card-swiper setup is done here only for a logged-in user on a device that
                // the device check accepts.
                if (userCache.hasLogin() && DeviceUtil.isA8posCnDevice()) {
                    configureSwiperSdk();
                }
                requestImportantPermissions();
            }

            @Override
            public void onPermissionDeny(int i) {
                Timber.d("'%s' permission deny.", i);
                // A denial of the needed groups stops the flow and shows the explain dialog;
                // nothing else runs until the user picks settings or cancel.
                showPermissionExplain(PermissionUtil.getPermName(context, neededPermGroups));
            }
        });
    }

    public final void requestImportantPermissions() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return;
        }
        String[] imperPermGroups = PermissionUtil.getImportantPermGroups(context);

        // Unlike the needed groups, the important ones do not block: granted, denied or none at
        // all, startWelcomeFlow() runs.
        if (imperPermGroups.length == 0) {
            // go to next step
            startWelcomeFlow();
            return;
        }

        // request
        interaction.requestPermission(2, imperPermGroups, new Interaction.RequestPermissionCallback() {
            @Override
            public void onPermissionGranted(int i) {
                Timber.d("'%s' permission granted.", i);
                startWelcomeFlow();
            }

            @Override
            public void onPermissionDeny(int i) {
                Timber.d("'%s' permission deny.", i);
                startWelcomeFlow();
            }
        });
    }

    public final void configureSwiperSdk() {
        String opId = userCache.getOpId();
        // An empty or null operator id is sent as "0".
        opId = TextUtils.isEmpty(opId) ? "0" : opId;
        MerchantEnvironment.configCyrabexManager(userCache.getUserId(), userCache.getSessionId(), opId, userCache.getTerminalIds(), new InitCallBack() {
            @Override
            public void onSuccess(String s) {
                Timber.d("config swiping card success");
            }

            @Override
            public void onFailure(String s, String s1) {

            }
        });
    }

    public final void requestAppInit(boolean showStartPage) {
        String userId = UserCache.getInstance(context).getUserId();
        // A null user id is sent as an empty string.
        userId = TextUtils.isEmpty(userId) ? "" : userId;
        environmentRepo.appInit(userId, "auto")
                .compose(ReactiveExecutor.<AppInitEntity>asycTransformer())
                .map(appInitEntity -> transformAndSaveAppInit(appInitEntity))
                .subscribe(new AppInitSubscriber(context, showStartPage));
    }

    public final boolean isHttpUrl(String textUrl) {
        return !TextUtils.isEmpty(textUrl) && (textUrl.startsWith("http://") || textUrl.startsWith("https://"));
    }

    public final void showDefaultStartPage() {
        // The view checks here and in showStartPage() let late stream results be ignored after
        // releaseResource() has cleared the view.
        if (view != null) {
            view.showDefaultStartPage();
        }
    }

    public final void showStartPage(String imageUrl, String tagUrl) {
        if (view != null) {
            view.showStartPage(imageUrl, tagUrl);
        }
    }

    public void setView(WelcomeView view) {
        this.view = view;
    }

    public void releaseResource() {
        view = null;
        interaction = null;
    }

    public final void showPermissionExplain(List<String> permNames) {
        // Joins the names with single spaces and drops the trailing one, so ["Camera", "Location"]
        // becomes "Camera Location".
        StringBuilder permMsg = new StringBuilder("");
        for (String name : permNames) {
            permMsg.append(name);
            permMsg.append(" ");
        }
        permMsg.deleteCharAt(permMsg.length() - 1);

        view.showPermissionExplainDialog(permMsg.toString(), new DoubleBtnConfirmDialog.DoubleBtnClickListener() {
            @Override
            public void onConfirm() {
                view.hidePermissionExplainDialog();
                CommonUtils.startAppDetail(context);
                // Marked after opening the settings page so the next resume() asks for the
                // permissions again.
                returnFromSettings = true;
            }

            @Override
            public void onCancel() {
                interaction.finishActivity();
            }
        });
    }

    public class AppInitSubscriber extends DefaultSubscriber<AppInitModel> {

        /**
         * False when a config-cache start page is already showing; then onNext only lets the base
         * class handle the result.
         */
        public boolean shouldShowStartPage;

        public AppInitSubscriber(Context context, boolean showStartPage) {
            super(context);
            shouldShowStartPage = showStartPage;
        }

        @Override
        public void onNext(AppInitModel appInitModel) {
            super.onNext(appInitModel);
            if (!shouldShowStartPage) return;

            // A delay of 0 means the default: 0 gives 3000, 5000 stays 5000, and that value is
            // stored for the next launch's timer.
            long stayTime = appInitModel.getStartPageDelayTime() == 0 ? 3000 : appInitModel.getStartPageDelayTime();

            if (isHttpUrl(appInitModel.getStartPageUrl())) {
                showStartPage(appInitModel.getStartPageUrl(), appInitModel.getClickUrl());
                spManager.save("start_page_show_time", stayTime);
            } else {
                showDefaultStartPage();
            }
        }

        @Override
        public void onError(Throwable e) {
            // On failure "signup_control" is cleared and the default start page is shown whatever
            // shouldShowStartPage holds.
            spManager.save("signup_control", "");
            super.onError(e);
            showDefaultStartPage();
        }

        @Override
        public void onFinally() {
            super.onFinally();
            // Each subscriber handles one app-init result and then unsubscribes itself.
            this.unsubscribe();
        }
    }
}
