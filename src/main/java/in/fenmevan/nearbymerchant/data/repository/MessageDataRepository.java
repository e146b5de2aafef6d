/*
 * Declares the reactive reads for merchant messages: a message list, a data-message list, and a
 * count of new messages between two long bounds.
 */
package in.fenmevan.nearbymerchant.data.repository;

import in.fenmevan.nearbymerchant.data.entity.MessageListEntity;
import in.fenmevan.nearbymerchant.data.entity.msg.DataMsgListEntity;
import in.fenmevan.nearbymerchant.data.entity.msg.NewMsgCount;
import in.fenmevan.nearbymerchant.data.entity.wrapper.ResponseDataWrapper;
import rx.Observable;

/**
 * MessageDataRepository
 */
public interface MessageDataRepository {

    /**
     * The plain message list pages by offset and count, while the data-message list pages by
     * pageIndex and pageSize.
     */
    Observable<MessageListEntity> getMessageList(int offset, int count);

    Observable<DataMsgListEntity> getDataMsgList(int pageIndex, int pageSize);

    Observable<NewMsgCount> getNewMsgCount(long fromUs, long toUs);
}
