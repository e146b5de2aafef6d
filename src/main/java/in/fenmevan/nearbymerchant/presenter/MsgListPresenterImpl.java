/*
 * Abstract base for message-list presenters; it keeps the rendered messages in dataList and drives
 * a MessageListView. A refresh replaces the list and a load-more appends to it, and both recompute
 * header ids before rendering, so header groups follow list order. Clicking an item opens its jump
 * URL and, for an unread item, clears the flag and calls the subclass's newMsgCountDecrement.
 * notifyNewMsgCountChanged sends a local broadcast so another screen can update its unread count.
 */
package in.fenmevan.nearbymerchant.presenter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.cyrabex.essential.manager.SpManager;

import in.fenmevan.nearbymerchant.data.common.SpKey;
import in.fenmevan.nearbymerchant.data.repository.MessageDataRepository;
import in.fenmevan.nearbymerchant.model.MessageModel;
import in.fenmevan.nearbymerchant.utils.HybridUtil;
import in.fenmevan.nearbymerchant.view.MessageListView;

import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

/**
 * @description: 消息列表展示接口实现类
 */

public abstract class MsgListPresenterImpl extends BaseListPresenter<MessageListView, MsgListPresenterImpl.MsgModelListGroup> {
    public Context mContext;
    public SpManager mSpManager;
    public MessageListView messageListView;
    public MessageDataRepository repo;
    public List<MessageModel> dataList;

    public MsgListPresenterImpl(MessageDataRepository resource, Context context){
        super(context);
        mContext = context;
        this.repo = resource;
        dataList = new ArrayList<>();
        setLoadType(2);
    }


    /**
     * 获取最新的数据消息时间戳
     */
    public long getLatestDataMsgTimestamp() {
        // The stored timestamp is in seconds; when nothing is saved, the default is the current
        // time converted to seconds.
        return mSpManager.getLong(SpKey.LONG_TIMESTAMP_LATEST_DATA_MSG, System.currentTimeMillis() / 1000);
    }

    /**
     * 获取最新的系统消息时间戳
     */
    public long getLatestSystemMsgTimestamp() {
        // Same seconds-based default as the data-message timestamp, stored under its own key.
        return mSpManager.getLong(SpKey.LONG_TIMESTAMP_LATEST_SYSTEM_MSG, System.currentTimeMillis() / 1000);
    }

    @Override
    public int provideListDataSize() {
        return dataList.size();
    }

    @Override
    public MessageListView onGetLogicView() {
        return messageListView;
    }

    @Override
    public void onLoadMore(MsgModelListGroup data) {
        // Header ids are recomputed over the whole list, so a page that continues the last header
        // keeps that header's id.
        dataList.addAll(data.messageModels);
        assignHeaderIds(dataList);
        messageListView.onMoreDataRender();
    }

    @Override
    public void onRefreshLoad(MsgModelListGroup data) {
        // A refresh replaces the whole list and clears the view's header before rendering from
        // scratch.
        dataList.clear();
        dataList.addAll(data.messageModels);
        assignHeaderIds(dataList);
        messageListView.clearHeader();
        messageListView.initialRenderList(dataList);
    }

    @Override
    public void setView(MessageListView view) {
        messageListView = view;
    }

    /**
     * Click one message item in message list, and jump to message action or detail page
     */
    public void clickOneMsg(int position) {
        Timber.d("click msg list item position = %d", position);
        // Positions at or past the end are logged and ignored.
        if (dataList.size() > position) {
            MessageModel model = dataList.get(position);
            String jumpUrl = model.getJumpUrl();
            if (!TextUtils.isEmpty(jumpUrl)) {
                Intent intent = HybridUtil.getIntent(mContext, model.getJumpUrl(), "", false);
                interaction.startNearActivity(intent);
            }
            // The unread flag is cleared and only that row is refreshed before the count is
            // decremented, so repeated clicks on one item decrement only once.
            if (model.isNew()) {
                model.setNew(false);
                messageListView.refreshItem(position);
                // 未读消息数递减
                newMsgCountDecrement();
            }
        } else {
            Timber.d("click invalid click position, position = %d", position);
        }
    }

    /**
     * Clear new message tag for all messages and refresh message list
     */
    public void clearNewTagAndRefresh() {
        // Flags are cleared in memory only, and then the whole list is rendered again.
        for (MessageModel item : dataList) {
            item.setNew(false);
        }
        messageListView.initialRenderList(dataList);
    }

    /**
     * Let message list fragment notify message fragment that new message count has changed
     */
    public void notifyNewMsgCountChanged() {
        LocalBroadcastManager.getInstance(mContext).sendBroadcast(new Intent("in.fenmevan.action.new_message_num_change"));
    }

    /**
     * Decrement newMsgCount with one
     */
    public abstract void newMsgCountDecrement();

    /**
     * Consecutive items with equal header content share an id. Ids start at 1 and rise when the
     * content differs from a non-empty previous header. Headers "A","A","B","","C" get 1,1,2,3,3,
     * because an empty previous header never triggers an increment.
     */
    public final void assignHeaderIds(List<MessageModel> data) {
        long current = 1;
        String lastHeaderContent = "";
        for (MessageModel item : data) {
            String headerContent = item.getHeaderContent();
            if (!TextUtils.isEmpty(lastHeaderContent) && !lastHeaderContent.equals(headerContent)) {
                current++;
            }
            item.setHeaderId(current);
            lastHeaderContent = headerContent;
        }
    }

    /**
     * Holds the result of one page load: the messages to render, plus an unread count carried
     * alongside.
     */
    public static class MsgModelListGroup {
        public List<MessageModel> messageModels;
        public int newMsgCount;
    }

}
