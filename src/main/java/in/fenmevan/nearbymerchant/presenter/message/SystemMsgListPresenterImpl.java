/*
 * Loads the system-message list page by page, together with its unread badge count, on top of
 * MsgListPresenterImpl. Each request zips the message-count call and the message-list call into
 * one MsgModelListGroup. After a refresh, the first model's timestamp is stored in seconds under
 * the system-message key. The system badge count is then pushed to NewMessageManager, and clearing
 * and decrementing adjust that shared count.
 */
package in.fenmevan.nearbymerchant.presenter.message;

import android.content.Context;
import android.text.TextUtils;

import com.cyrabex.essential.manager.SpManager;
import com.cyrabex.essential.utils.DateUtil;

import in.fenmevan.nearbymerchant.data.common.SpKey;
import in.fenmevan.nearbymerchant.data.entity.MessageListEntity;
import in.fenmevan.nearbymerchant.data.entity.msg.NewMsgCount;
import in.fenmevan.nearbymerchant.data.repository.MessageDataRepository;
import in.fenmevan.nearbymerchant.manager.NewMessageManager;
import in.fenmevan.nearbymerchant.model.MessageModel;
import in.fenmevan.nearbymerchant.model.MessageModelMapper;
import in.fenmevan.nearbymerchant.presenter.MsgListPresenterImpl;

import java.util.List;

import javax.inject.Inject;

import rx.Observable;

public class SystemMsgListPresenterImpl extends MsgListPresenterImpl {
    @Inject
    public SystemMsgListPresenterImpl(MessageDataRepository dataRepository, Context context, SpManager spManager) {
        super(dataRepository, context);
        // Sets the inherited preferences manager used by the timestamp getters and by
        // cacheLatestMsgTimestamp.
        this.mSpManager = spManager;
    }

    @Override
    public Observable<MsgModelListGroup> generateRequestObservable(int size, int page) {
        // The count request sends both stored timestamps but keeps only the system badge count.
        // The zip emits after both calls emit once.
        return Observable.zip(
                repo.getNewMsgCount(getLatestDataMsgTimestamp(), getLatestSystemMsgTimestamp()).map(NewMsgCount::getMsg_badges),
                repo.getMessageList(page, size).map(this::toSystemMsgModels),
                SystemMsgListPresenterImpl::buildModelGroup
        );
    }

    @Override
    public void onRefreshLoad(MsgModelListGroup data) {
        super.onRefreshLoad(data);
        // Caches only from a non-empty list. A null or empty list keeps the previous timestamp.
        if(data.messageModels != null && data.messageModels.size() > 0) {
            cacheLatestMsgTimestamp(data.messageModels.get(0));
        }
        // The count is set before notifyNewMsgCountChanged, so listeners read the updated value.
        NewMessageManager.getInstance().setNewSystemMsgCount(data.newMsgCount);
        notifyNewMsgCountChanged();
    }

    private List toSystemMsgModels(MessageListEntity entity) {
        // Maps only the entity's message list and passes the stored system-message timestamp with
        // it.
        return MessageModelMapper.transferToList(getLatestSystemMsgTimestamp(), entity.getMessages());
    }

    /**
     * Zip combiner that pairs the count with the models. It performs no null checks.
     */
    public static MsgModelListGroup buildModelGroup(Integer newMsgCount, List models) {
        MsgModelListGroup result = new MsgModelListGroup();
        result.newMsgCount = newMsgCount;
        result.messageModels = models;
        return result;
    }

    /**
     * Declared final, unlike the data-message variant, so subclasses cannot change how the
     * timestamp is cached.
     */
    public final void cacheLatestMsgTimestamp(MessageModel model) {
        if(model != null) {
            String dateTime = model.getTimestamp();
            if(!TextUtils.isEmpty(dateTime)) {
                // Integer division by 1000 turns the parsed value into seconds. For example,
                // 1700000000999 is saved as 1700000000.
                mSpManager.save(SpKey.LONG_TIMESTAMP_LATEST_SYSTEM_MSG, DateUtil.strToLong(dateTime, "yyyy-MM-dd HH:mm:ss") / 1000);
            }
        }
    }

    @Override
    public void clearNewTagAndRefresh() {
        super.clearNewTagAndRefresh();
        // Zeroes the system count after the parent's clear-and-refresh, without calling
        // notifyNewMsgCountChanged.
        NewMessageManager.getInstance().setNewSystemMsgCount(0);
    }

    @Override
    public void newMsgCountDecrement() {
        // Decrements first and then notifies, so listeners read the lowered count.
        NewMessageManager.getInstance().newSystemMsgCountDecrement();
        notifyNewMsgCountChanged();
    }
}
