/*
 * The message tab: it shows either the system or the data message list, each a child fragment
 * added once under the tag "system" or "data" and then hidden or shown. A local broadcast on
 * ACTION_NEW_MESSAGE_NUM_CHANGE redraws the unread counts on both tabs; the receiver is registered
 * in onActivityCreated and removed in onDestroyView. The push type from NewMessageManager picks
 * the first tab, and when the fragment is shown again a push type other than -1 switches the tab.
 */
package in.fenmevan.nearbymerchant.ui.fragment.message;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.cyrabex.essential.widget.AppBar;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.manager.NearStatistic;
import in.fenmevan.nearbymerchant.manager.NewMessageManager;
import in.fenmevan.nearbymerchant.ui.BaseFragment;

/**
 * The message tab: the system and the data message lists, each tab with its unread count. A tapped
 * data push message opens the data list.
 */
public class MessageFragment extends BaseFragment implements View.OnClickListener {

    /**
     * Any local broadcast with this action redraws both counts; its extras are not read.
     */
    public static final String ACTION_NEW_MESSAGE_NUM_CHANGE = "in.fenmevan.action.new_message_num_change";
    public static final int TAB_SYSTEM = 0;
    public static final int TAB_DATA = 1;

    public TextView tvSystemTab;
    public TextView tvDataTab;
    /**
     * Starts at -1, which is no tab, so the first switchTab call always does its work.
     */
    public int currentTab = -1;
    /**
     * Kept so onHiddenChanged can set up the same bar again when the fragment is shown.
     */
    public AppBar appBar;

    public final BroadcastReceiver newMsgReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            renderTabCounts();
        }
    };

    public static MessageFragment newInstance() {
        return new MessageFragment();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_message, container, false);
        tvSystemTab = root.findViewById(R.id.tv_message_tab_system);
        tvDataTab = root.findViewById(R.id.tv_message_tab_data);
        tvSystemTab.setOnClickListener(this);
        tvDataTab.setOnClickListener(this);
        return root;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        LocalBroadcastManager.getInstance(getContext())
                .registerReceiver(newMsgReceiver, new IntentFilter(ACTION_NEW_MESSAGE_NUM_CHANGE));
        // On first creation any push type other than the data type, -1 included, opens the system
        // tab.
        int pushType = NewMessageManager.getInstance().takeClickPushMsgType();
        switchTab(pushType == NewMessageManager.TYPE_DATA_MSG ? TAB_DATA : TAB_SYSTEM);
        renderTabCounts();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        LocalBroadcastManager.getInstance(getContext()).unregisterReceiver(newMsgReceiver);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            // Reapplies the app bar setup with the bar saved earlier; if it is null, onInitAppBar
            // skips the bar calls.
            setHasAppBar(true);
            onInitAppBar(appBar);
            int pushType = NewMessageManager.getInstance().takeClickPushMsgType();
            // A push type of -1 leaves the current tab as it is.
            if (pushType != -1) {
                switchTab(pushType == NewMessageManager.TYPE_DATA_MSG ? TAB_DATA : TAB_SYSTEM);
            }
        }
    }

    @Override
    public void onInitAppBar(AppBar appBar) {
        super.onInitAppBar(appBar);
        this.appBar = appBar;
        if (appBar != null) {
            appBar.setVisibility(View.VISIBLE);
            appBar.setTitle(getString(R.string.message));
            appBar.setShowLeft(false);
            appBar.setShowRight(false);
        }
    }

    @Override
    public void onClick(View v) {
        // Any clicked view other than the data tab counts as the system tab.
        if (v.getId() == R.id.tv_message_tab_data) {
            NearStatistic.onSdkEvent(getContext(), "MESSAGE_TAB_DATA");
            switchTab(TAB_DATA);
        } else {
            NearStatistic.onSdkEvent(getContext(), "MESSAGE_TAB_SYSTEM");
            switchTab(TAB_SYSTEM);
        }
    }

    /** Shows one list; each list is created once and then shown or hidden. */
    public final void switchTab(int tab) {
        // Choosing the shown tab again does nothing, so the transaction below is not run twice.
        if (tab == currentTab) {
            return;
        }
        currentTab = tab;
        tvSystemTab.setSelected(tab == TAB_SYSTEM);
        tvDataTab.setSelected(tab == TAB_DATA);
        String showTag = tab == TAB_DATA ? "data" : "system";
        String hideTag = tab == TAB_DATA ? "system" : "data";
        androidx.fragment.app.FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        // The other list is hidden in the same transaction, so only one list is visible at a time.
        Fragment hide = getChildFragmentManager().findFragmentByTag(hideTag);
        if (hide != null) {
            transaction.hide(hide);
        }
        Fragment show = getChildFragmentManager().findFragmentByTag(showTag);
        if (show == null) {
            // A list is created only the first time its tab is shown; after that it is found by
            // tag and keeps its state.
            show = tab == TAB_DATA ? DataMsgListFragment.newInstance() : SystemMsgListFragment.newInstance();
            transaction.add(R.id.fl_message_list_container, show, showTag);
        } else {
            transaction.show(show);
        }
        // commitAllowingStateLoss does not throw when the state is already saved, but then the
        // change may not survive a restore.
        transaction.commitAllowingStateLoss();
    }

    public final void renderTabCounts() {
        // Skips the redraw while the tab views are not yet bound.
        if (tvSystemTab == null) {
            return;
        }
        NewMessageManager manager = NewMessageManager.getInstance();
        tvSystemTab.setText(tabText(R.string.message_tab_system, manager.getNewSystemMsgCount()));
        tvDataTab.setText(tabText(R.string.message_tab_data, manager.getNewDataMsgCount()));
    }

    private String tabText(int titleRes, int count) {
        String title = getString(titleRes);
        // A count of 0 gives the bare title, 5 gives "title (5)" and 150 gives "title (99+)".
        return count > 0 ? title + " (" + (count > 99 ? "99+" : String.valueOf(count)) + ")" : title;
    }
}
