/*
 * Loads the data-message list page by page, together with its unread badge count, on top of
 * MsgListPresenterImpl. Each request zips two repository calls into a single MsgModelListGroup.
 * Both calls depend on the latest-timestamp values held in preferences. After a refresh, the first
 * message's timestamp is saved in seconds, and the data badge count is pushed to
 * NewMessageManager. Clearing or decrementing updates that shared count as well.
 */
package in.fenmevan.nearbymerchant.presenter.message;

import android.content.Context;
import android.text.TextUtils;

import com.cyrabex.essential.manager.SpManager;
import com.cyrabex.essential.utils.DateUtil;

import in.fenmevan.nearbymerchant.data.common.SpKey;
import in.fenmevan.nearbymerchant.data.entity.msg.DataMsgListEntity;
import in.fenmevan.nearbymerchant.data.entity.msg.NewMsgCount;
import in.fenmevan.nearbymerchant.data.repository.MessageDataRepository;
import in.fenmevan.nearbymerchant.manager.NewMessageManager;
import in.fenmevan.nearbymerchant.model.MessageModel;
import in.fenmevan.nearbymerchant.model.MessageModelMapper;
import in.fenmevan.nearbymerchant.presenter.MsgListPresenterImpl;

import java.util.List;

import javax.inject.Inject;

import rx.Observable;

public class DataMsgListPresenterImpl extends MsgListPresenterImpl {
    @Inject
    public DataMsgListPresenterImpl(MessageDataRepository dataRepository, Context context, SpManager spManager) {
        super(dataRepository, context);
        // Sets the inherited preferences manager that the timestamp getters and
        // cacheLatestMsgTimestamp rely on.
        this.mSpManager = spManager;
    }

    @Override
    public Observable<MsgModelListGroup> generateRequestObservable(int size, int page) {
        // The zip emits one group only after both the count and the list have emitted. It keeps
        // only the data badge count from NewMsgCount, even though both stored timestamps are sent.
        return Observable.zip(
                repo.getNewMsgCount(getLatestDataMsgTimestamp(), getLatestSystemMsgTimestamp()).map(NewMsgCount::getData_badges),
                repo.getDataMsgList(page, size).map(this::toDataMsgModels),
                DataMsgListPresenterImpl::buildModelGroup
        );
    }

    @Override
    public void onRefreshLoad(MsgModelListGroup data) {
        super.onRefreshLoad(data);
        // Only the first model of a non-empty list is cached. An empty or null list leaves the
        // stored timestamp unchanged.
        if(data.messageModels != null && data.messageModels.size() > 0) {
            cacheLatestMsgTimestamp(data.messageModels.get(0));
        }
        // Updates the shared count first, so listeners notified next read the new value.
        NewMessageManager.getInstance().setNewDataMsgCount(data.newMsgCount);
        notifyNewMsgCountChanged();
    }

    private List toDataMsgModels(DataMsgListEntity entity) {
        // Passes the stored data-message timestamp to the mapper along with the entity.
        return MessageModelMapper.transferToList(getLatestDataMsgTimestamp(), entity);
    }

    /**
     * Used as the zip combiner. It only fills in the two fields and does not check either value
     * for null.
     */
    public static MsgModelListGroup buildModelGroup(Integer newMsgCount, List models) {
        MsgModelListGroup result = new MsgModelListGroup();
        result.newMsgCount = newMsgCount;
        result.messageModels = models;
        return result;
    }

    public void cacheLatestMsgTimestamp(MessageModel model) {
        if(model != null) {
            String dateTime = model.getTimestamp();
            if(!TextUtils.isEmpty(dateTime)) {
                // Parses the text with the given pattern and divides by 1000 using integer
                // division. For example, 1700000000999 is stored as 1700000000.
                mSpManager.save(SpKey.LONG_TIMESTAMP_LATEST_DATA_MSG, DateUtil.strToLong(dateTime, "yyyy-MM-dd HH:mm:ss") / 1000);
            }
        }
    }

    @Override
    public void clearNewTagAndRefresh() {
        super.clearNewTagAndRefresh();
        // Runs after the parent's clear-and-refresh and sets the data count to 0. Unlike
        // onRefreshLoad, it does not call notifyNewMsgCountChanged.
        NewMessageManager.getInstance().setNewDataMsgCount(0);
    }

    @Override
    public void newMsgCountDecrement() {
        // Decrements the shared count before notifying, so listeners see the lowered value.
        NewMessageManager.getInstance().newDataMsgCountDecrement();
        notifyNewMsgCountChanged();
    }
}
