/*
 * Fakes message badge counts by answering getNewMsgCount from fixed JSON text. The shop id and
 * update time passed in are ignored.
 */
package in.fenmevan.nearbymerchant.data.repository.mock;

import com.google.gson.Gson;

import in.fenmevan.nearbymerchant.data.entity.MessageListEntity;
import in.fenmevan.nearbymerchant.data.entity.msg.DataMsgListEntity;
import in.fenmevan.nearbymerchant.data.entity.msg.NewMsgCount;
import in.fenmevan.nearbymerchant.data.repository.MessageDataRepository;

import rx.Observable;

public class MessageDataRepoMock implements MessageDataRepository {
    @Override
    public Observable<NewMsgCount> getNewMsgCount(long shopId_, long updateTime) {
        // Gson reads this text leniently, so the '#' end-of-line notes are skipped. The parsed
        // counts are 2 data badges, 0 message badges and a total of 2, which matches total = 2 +
        // 0. A new Gson and a new NewMsgCount are built on every call.
        NewMsgCount newMsgCount = new Gson().fromJson("{\n" +
                "    \"data_badges\": 2,   # 数据报告数\n" +
                "    \"msg_badges\": 0,   # 系统消息报告数\n" +
                "    \"total\": 2  # 总数\n" +
                "  }", NewMsgCount.class);
        return Observable.just(newMsgCount);
    }

    @Override
    public Observable<MessageListEntity> getMessageList(int page, int size) {
        return null;
    }

    @Override
    public Observable<DataMsgListEntity> getDataMsgList(int page, int size) {
        return null;
    }
}
