/*
 * Runs the main screen as a bottom-tab shell. The tab list reaches initTab, which builds one
 * weighted button per tab that has a non-empty link and then calls switchTab. switchTab marks the
 * matching button selected, takes the tab's fragment from a soft-reference cache keyed by link
 * (creating it when absent), and swaps it into the container. onNewIntent maps a tab extra or deep
 * link onto the same switchTab path. A local broadcast and the presenter drive the message-tab
 * badge, and update-manager callbacks toggle a dot on the "me" tab.
 */
package in.fenmevan.nearbymerchant.ui.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cyrabex.essential.di.HasComponent;
import com.cyrabex.essential.ui.NearFragment;
import com.cyrabex.essential.widget.dialog.DoubleBtnConfirmDialog;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.app.MerchantEnvironment;
import in.fenmevan.nearbymerchant.common.AppScheme;
import in.fenmevan.nearbymerchant.di.components.DaggerMainComponent;
import in.fenmevan.nearbymerchant.di.components.MainComponent;
import in.fenmevan.nearbymerchant.di.modules.MainModule;
import in.fenmevan.nearbymerchant.log.ClientLogUtil;
import in.fenmevan.nearbymerchant.manager.AppManager;
import in.fenmevan.nearbymerchant.manager.NearStatistic;
import in.fenmevan.nearbymerchant.manager.NewMessageManager;
import in.fenmevan.nearbymerchant.manager.UpdateManager;
import in.fenmevan.nearbymerchant.model.TabModel;
import in.fenmevan.nearbymerchant.model.UpdateInfoModel;
import in.fenmevan.nearbymerchant.outsidetrade.usb.USBReceiver;
import in.fenmevan.nearbymerchant.presenter.MainPresenter;
import in.fenmevan.nearbymerchant.trade.fragment.AcquiringFragment;
import in.fenmevan.nearbymerchant.trade.fragment.TradeListContainerFragment;
import in.fenmevan.nearbymerchant.ui.BaseActivity;
import in.fenmevan.nearbymerchant.ui.BaseFragment;
import in.fenmevan.nearbymerchant.ui.fragment.HomeFragment;
import in.fenmevan.nearbymerchant.ui.fragment.HomeServiceFragment;
import in.fenmevan.nearbymerchant.ui.fragment.MeFragment;
import in.fenmevan.nearbymerchant.ui.fragment.message.MessageFragment;
import in.fenmevan.nearbymerchant.utils.ResourceUtil;
import in.fenmevan.nearbymerchant.view.HomeViewListener;
import in.fenmevan.nearbymerchant.view.MainView;
import in.fenmevan.nearbymerchant.widget.ImageTextButton;
import in.fenmevan.nearbymerchant.widget.NotifyPointView;

import java.lang.ref.SoftReference;
import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

import timber.log.Timber;

public class MainActivity extends BaseActivity implements HasComponent<MainComponent>, UpdateManager.OnNeedUpdateVersionListener, HomeViewListener, MainView {

    /**
     * These six links are both the fragment cache keys and the values onNewIntent matches;
     * createFragmentForLink builds a fragment only for these six.
     */
    public static final String LINK_HOME_TAB = "nearmcht://view-home-module";
    public static final String LINK_SERVICE_TAB = "nearmcht://view-more-module";
    public static final String LINK_MESSAGE_TAB = "nearmcht://view-message-module";
    public static final String LINK_ME_TAB = "nearmcht://view-mine-module";
    public static final String LINK_COLLECT_TAB = "nearmcht://view-collect-money";
    public static final String LINK_TRADE_LIST_TAB = "nearmcht://view-trade-list";
    private static final String INTENT_EXTRA_TAB = "tab";
    /**
     * Milliseconds between a badge request and the badge appearing; showNewMsgNotifyCount posts it
     * on the badge view.
     */
    private static final int MESSAGE_BADGE_DELAY_TIME = 150;

    @Inject public MainPresenter             presenter;
    @Inject public MerchantEnvironment       merchantEnvironment;
    @BindView(R.id.ll_bottom_layout) public LinearLayout      llBottomLayout;
    @BindView(R.id.sl_tab)           public View              tabView;
    public List<TabModel>                         tabs;
    /**
     * SoftReference lets the garbage collector reclaim a hidden tab's fragment, so every read must
     * also check get() for null, as isFragmentCached does; switchTab recreates a reclaimed
     * fragment the next time its tab is chosen.
     */
    public HashMap<String, SoftReference<NearFragment>> fragmentCache;
    /**
     * The fragment now shown in rl_main_container; switchContentFragment hides it before showing
     * another one, and onActivityResult forwards results to it.
     */
    public Fragment                               currentFragment;
    /**
     * Set only when the tab list contains the "me" or message link respectively, and null
     * otherwise, which is why the badge and dot code checks them for null.
     */
    public View          mePointView;
    public NotifyPointView messagePointView;
    public USBReceiver     usbReceiver;

    public static Intent getCallingIntent(Context context) {
        return new Intent(context, MainActivity.class);
    }

    @Override
    public BaseFragment onCreateFragment() { return null; }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ClientLogUtil.log("MainActivity onCreate");
        setHasAppBar(false);
        // The cache must exist before the first switchTab, which initTab calls.
        fragmentCache = new HashMap<>();

        // presenter and merchantEnvironment stay null until this injection, so it has to come
        // before any presenter call below.
        getComponent()
                .inject(this);

        setContentView(R.layout.activity_main);

        // Views are bound before the presenter starts, so llBottomLayout exists by the time
        // initTab runs.
        ButterKnife.bind(this);

        // The view and interaction are attached before initData, so any result the presenter
        // delivers has somewhere to go.
        presenter.create();
        presenter.setView(this);
        presenter.setInteraction(this);
        presenter.initData();

        registerListeners();

        // A tap on the error view asks the presenter for the tab list again, and a new list
        // replaces the old buttons in initTab.
        getErrorView().setOnClickListener(this::onErrorRetryClicked);
        registerUsbReceiver();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        ClientLogUtil.log("MainActivity onDestroy");
        // Each registration made in registerListeners and registerUsbReceiver is undone here;
        // Context.unregisterReceiver throws IllegalArgumentException for a receiver that was never
        // registered.
        UpdateManager.getUpdateManager().removeOnNeedUpdateVersionListener(this);
        LocalBroadcastManager.getInstance(this).unregisterReceiver(newMessageReceiver);
        presenter.destroy();
        unregisterReceiver(usbReceiver);
    }

    private void onErrorRetryClicked(View view) {
        presenter.getTabs();
    }

    public final void registerListeners() {
        setHasAppBar(true);
        UpdateManager.getUpdateManager().addOnNeedUpdateVersionListener(this);
        // The action must match the string newMessageReceiver checks, or the broadcast is ignored.
        LocalBroadcastManager.getInstance(this).registerReceiver(newMessageReceiver, new IntentFilter("in.fenmevan.action.new_message_num_change"));
    }

    public final void registerUsbReceiver() {
        usbReceiver = new USBReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction("android.hardware.usb.action.USB_STATE");
        registerReceiver(usbReceiver, filter);
    }

    @Override
    public void initTab(List<TabModel> tabs) {
        // Clearing first means a repeated call, for example after a retry, does not add a second
        // row of buttons.
        llBottomLayout.removeAllViews();
        this.tabs = tabs;
        if (tabs == null || tabs.size() == 0) {
            return;
        }
        int size = tabs.size();
        // total counts only tabs that get a button and becomes the weight sum, so each weight-1
        // button gets an equal share; with five tabs and one empty link, total is 4 and each
        // button takes a quarter of the width.
        int total = size;
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        lp.weight = 1;
        // Set only when the first tab has a link. If that tab is skipped, switchTab(null)
        // deselects every button and shows no fragment, because createFragmentForLink returns
        // null.
        String defaultLink = null;
        for (int i = 0; i < size; i++) {
            TabModel tabModel = tabs.get(i);
            if (tabModel.getLink() == null || TextUtils.isEmpty(tabModel.getLink())) {
                total--;
                continue;
            } else {
                if (i == 0) {
                    defaultLink = tabModel.getLink();
                }
            }
            ImageTextButton imageTextButton;
            // The "me" and message tabs come from layouts that carry a dot view, kept in
            // mePointView and messagePointView; any other tab is a bare button.
            if (LINK_ME_TAB.equals(tabModel.getLink())) {
                View view = LayoutInflater.from(getContext()).inflate(R.layout.view_tab_me, null);
                mePointView = view.findViewById(R.id.v_tab_point);
                imageTextButton = (ImageTextButton) view.findViewById(R.id.itb_tab_me);
                llBottomLayout.addView(view, lp);
            } else if (LINK_MESSAGE_TAB.equals(tabModel.getLink())) {
                // The count is requested only when a message tab exists, so there is a badge view
                // to fill.
                presenter.requestNewMsgCount();
                View view = LayoutInflater.from(getContext()).inflate(R.layout.view_tab_message, null);
                messagePointView = (NotifyPointView) view.findViewById(R.id.npv_tab_point);
                imageTextButton = (ImageTextButton) view.findViewById(R.id.itb_tab_msg);
                llBottomLayout.addView(view, lp);
            } else {
                imageTextButton = new ImageTextButton(getContext());
                llBottomLayout.addView(imageTextButton, lp);
            }

            imageTextButton.setData(tabModel.getIcon(), tabModel.getIcon_selected(), tabModel.getColor(),
                    tabModel.getColor_selected(), tabModel.getName());
            imageTextButton.setOnClickListener((view) -> onTabClicked(tabModel, view));
            // The button stored on the model is what switchTab toggles; models skipped above keep
            // none.
            tabModel.setImageTextButton(imageTextButton);
        }
        llBottomLayout.setWeightSum(total);
        // The default tab is selected first, so a tab named by the launching intent can then
        // override it.
        switchTab(defaultLink);
        // A push tapped while no main screen ran starts one with the tab it names, taken once.
        if (getIntent() != null && getIntent().hasExtra(INTENT_EXTRA_TAB)) {
            onNewIntent(getIntent());
            getIntent().removeExtra(INTENT_EXTRA_TAB);
        }
    }

    private void onTabClicked(TabModel TabModel, View view) {
        switchTab(TabModel.getLink());
    }

    /**
     * Reselecting the current tab creates nothing. For example, the first switchTab(LINK_ME_TAB)
     * builds MeFragment, caches it and adds it; a second call finds the same instance, and
     * switchContentFragment issues no transaction.
     */
    public final void switchTab(String link) {
        if (tabs != null) for (TabModel button : tabs) {
            // tabs without a valid link were never given a button
            if (button.getImageTextButton() == null) {
                continue;
            }
            // getLink is non-null here, since a button is only made for a non-empty link.
            if (!button.getLink().equals(link)) {
                button.getImageTextButton().setSelected(false);
                continue;
            }
            button.getImageTextButton().setSelected(true);
        }

        SoftReference<NearFragment> fragment = fragmentCache.get(link);
        // A new fragment is made both when the link was never cached and when its soft reference
        // was cleared.
        if (fragment == null || fragment.get() == null) {
            NearFragment newInstance = createFragmentForLink(link);
            fragment = new SoftReference<>(newInstance);
            fragmentCache.put(link, fragment);
        }
        trackTabEvent(link);
        NearFragment frag = fragment.get();
        // Rebinding on every switch reaches a HomeFragment that was recreated after being
        // reclaimed.
        bindHomeViewListener();
        // frag is null for a link outside the six known ones, and then the shown fragment stays as
        // it was.
        if (frag != null) {
            switchContentFragment(frag);
        }
    }

    @Nullable
    public final NearFragment createFragmentForLink(String link) {
        NearFragment fragment = null;
        if (LINK_HOME_TAB.equals(link)) {
            fragment = HomeFragment.newInstance();
        } else if (LINK_SERVICE_TAB.equals(link)) {
            fragment = HomeServiceFragment.newInstance();
        } else if (LINK_MESSAGE_TAB.equals(link)) {
            fragment = MessageFragment.newInstance();
        } else if (LINK_ME_TAB.equals(link)) {
            fragment = MeFragment.newInstance();
        } else if (LINK_COLLECT_TAB.equals(link)) {
            fragment = AcquiringFragment.newInstance(true);
        } else if (LINK_TRADE_LIST_TAB.equals(link)) {
            fragment = TradeListContainerFragment.createFragment(false);
        }

        return fragment;
    }

    @Override
    public boolean onKeyDown(int key, KeyEvent event) {
        if (key == KeyEvent.KEYCODE_BACK) {
            // The collect fragment may consume back first; otherwise the exit dialog opens, so
            // back never finishes this activity directly.
            if (isFragmentCached(LINK_COLLECT_TAB)) {
                // The cast holds because createFragmentForLink stores only an AcquiringFragment
                // under this key.
                AcquiringFragment fragment = (AcquiringFragment) fragmentCache.get(LINK_COLLECT_TAB).get();
                if (fragment.onFragmentBackPressed()) return true;
            }
            showExitDialog();
            return true;
        }
        return super.onKeyDown(key, event);
    }

    public final void showExitDialog() {
        showNormalDialog(getString(R.string.text_message), createExitDialogListener());
    }

    @NonNull
    public final DoubleBtnConfirmDialog.DoubleBtnClickListener createExitDialogListener() {
        return new DoubleBtnConfirmDialog.DoubleBtnClickListener() {
            @Override
            public void onConfirm() {
                // Confirm releases app resources and then finishes every activity; cancel leaves
                // everything as it is.
                merchantEnvironment.clearResourceBeforeExitApp();
                AppManager.finishAllActivity();
            }

            @Override
            public void onCancel() {

            }
        };
    }

    @Override
    public void onNeedUpdateVersion(boolean needUpdate) {
        // The dot only changes once the "me" fragment is cached, and is left alone otherwise.
        if (isFragmentCached(LINK_ME_TAB) && mePointView != null) {
            mePointView.setVisibility(needUpdate ? View.VISIBLE : View.GONE);
        }
    }


    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // The tab comes as the "tab" extra, or as the link itself (nearmcht://view-*-module) when a
        // pushed link was opened.
        String tab = intent == null ? null : intent.getStringExtra(INTENT_EXTRA_TAB);
        if (tab == null && intent != null) {
            tab = intent.getDataString();
        }
        // The message and service cases ignore case, and the message case first records the push
        // "type" extra (-1 when absent). The last branch needs an exact match, and the collect and
        // trade-list links are never routed from here.
        if (LINK_MESSAGE_TAB.equalsIgnoreCase(tab)) {
            NewMessageManager.getInstance().setClickPushMsgType(intent.getIntExtra("type", -1));
            switchTab(LINK_MESSAGE_TAB);
        } else if (AppScheme.SCHEMA_TAB_SERVICE.equalsIgnoreCase(tab)) {
            switchTab(LINK_SERVICE_TAB);
        } else if (LINK_HOME_TAB.equals(tab) || LINK_SERVICE_TAB.equals(tab) || LINK_ME_TAB.equals(tab)) {
            switchTab(tab);
        }
        // Whenever the home fragment is cached it hears about each new intent, whichever tab
        // matched or none.
        if (intent != null && isFragmentCached(LINK_HOME_TAB)) {
            NearFragment frag = fragmentCache.get(LINK_HOME_TAB).get();
            HomeFragment homeFragment = (HomeFragment) frag;
            if (homeFragment != null) {
                homeFragment.onNewIntent();
            }
        }

    }

    /**
     * 强制切到我的页面
     */
    public void onTabMeClicked() {
        switchTab(LINK_ME_TAB);
    }

    /**
     * 强制切到交易列表页面
     */
    public void onTabTradeListClicked() {
        switchTab(LINK_TRADE_LIST_TAB);
        // This lookup follows switchTab, which has just put an entry for this link into the cache.
        TradeListContainerFragment tradeListContainerFragment = (TradeListContainerFragment) fragmentCache.get(LINK_TRADE_LIST_TAB).get();
        if (tradeListContainerFragment != null) {
            tradeListContainerFragment.onQrcodeTradeListRefresh();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The visible fragment gets the result before the activity's own handling runs.
        if (currentFragment != null) {
            currentFragment.onActivityResult(requestCode, resultCode, data);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    public BroadcastReceiver newMessageReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Only the new-message action refreshes the badge; any other intent is ignored.
            if (intent != null && "in.fenmevan.action.new_message_num_change".equals(intent.getAction())) {
                notifyNewMsgChanged(MainActivity.this);
            }
        }
    };

    /*
     *  通知有新消息
     *  @param context 上下文
     */
    public static void notifyNewMsgChanged(MainActivity context) {
        context.updateNewMsgBadge();
    }

    /**
     * 更新新消息提示
     */
    public final void updateNewMsgBadge() {
        // While the badge is visible, a positive count refreshes its text and zero hides it. While
        // it is hidden, a positive count shows it after a delay and zero changes nothing.
        int count = NewMessageManager.getInstance().getTotalNewMsgCount();
        Timber.d("首页tab当前新消息数 = %d", count);
        if (messagePointView != null && messagePointView.isShown()) {
            if (count > 0) {
                messagePointView.refreshText(formatBadgeCount(count));
            } else {
                messagePointView.hide();
            }
            return;
        }
        if (count > 0) {
            showNewMsgNotifyCount(count);
        }
    }

    public void setTabView(boolean show) {
        tabView.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    public void showNewMsgNotifyCount(int count) {
        if (messagePointView != null) {
            // Nothing happens without a message tab; otherwise the badge shows on the view's
            // thread 150 ms later.
            messagePointView.postDelayed(() -> showMessageBadge(count), MESSAGE_BADGE_DELAY_TIME);
        }
    }

    private void showMessageBadge(int count) {
        messagePointView.show(formatBadgeCount(count));
    }

    /**
     * Counts of 99 or below print as digits and larger ones as an ellipsis: 7 gives "7", 99 gives
     * "99", 100 gives "...".
     */
    public final String formatBadgeCount(int count) {
        String badge = String.valueOf(count);
        if (count > 99) {
            badge = "...";
        }
        return badge;

    }

    public final boolean isFragmentCached(String link) {
        return fragmentCache.get(link) != null && fragmentCache.get(link).get() != null;
    }

    public final void bindHomeViewListener() {
        // The fully qualified cast is needed because the local variable is named HomeFragment and
        // hides the class name.
        if (isFragmentCached(LINK_HOME_TAB)) {
            NearFragment HomeFragment =  fragmentCache.get(LINK_HOME_TAB).get();
            if (HomeFragment != null) {
                ((in.fenmevan.nearbymerchant.ui.fragment.HomeFragment) HomeFragment).setHomeViewListener(this);
            }

        }
    }

    public final void trackTabEvent(String link) {
        if (LINK_HOME_TAB.equals(link)) {
            // setStatusBarColor only exists from API 21, so older devices keep their status bar
            // colour.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                getWindow().setStatusBarColor(ResourceUtil.getColor(getResources(), R.color.home_head_background_color));
            }

        } else if (LINK_SERVICE_TAB.equals(link)) {
            // Only the service and message tabs log a statistics event; the home tab only
            // recolours the status bar.
            NearStatistic.onSdkEvent(getContext(), "TAB_ALL");
        } else if (LINK_MESSAGE_TAB.equals(link)) {
            NearStatistic.onSdkEvent(getContext(), "TAB_MESSAGE");
        }
    }

    @Override
    public void updateApp(UpdateInfoModel updateInfoModel) {
        UpdateManager.getUpdateManager().startUpdate(this, updateInfoModel);
    }

    @Override
    public void gotoAllServicePage() {
        switchTab(LINK_SERVICE_TAB);
    }

    @Override
    public void updateTradeRate() {
        if (isFragmentCached(LINK_COLLECT_TAB)) {
            AcquiringFragment collectMoneyFragment = (AcquiringFragment) fragmentCache.get(LINK_COLLECT_TAB).get();
            if (collectMoneyFragment != null) {
                collectMoneyFragment.updateTradeRate();
            }
        }
    }

    /**
     * One transaction hides the old fragment and then shows it again if already added, or adds it
     * new. commitAllowingStateLoss lets this run after state is saved, at the cost of the change
     * being lost if the activity is restored. Reselecting the shown fragment only refreshes it
     * when it is the trade list.
     */
    public final void switchContentFragment(Fragment fragment) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (currentFragment != null && currentFragment != fragment) {
            transaction.hide(currentFragment);
        }
        if (currentFragment != fragment) {
            currentFragment = fragment;
            if (fragment.isAdded()) {
                transaction.show(fragment);
            } else {
                transaction.add(R.id.rl_main_container, fragment);
            }
            transaction.commitAllowingStateLoss();
        } else {
            if (fragment instanceof TradeListContainerFragment) {
                ((TradeListContainerFragment) fragment).refreshData();
            }
        }


    }

    @Override
    public MainComponent getComponent() {
        // A new component is built on every call; onCreate uses it once, for injection.
        return DaggerMainComponent.builder()
                .applicationComponent(getApplicationComponent())
                .activityModule(getActivityModule())
                .mainModule(new MainModule())
                .build();
    }

}
