/*
 * Supplies the merchant's message data as RxJava 1 Observables: a message list from the push
 * server, plus a data message list and a new-message count from the Qt server. Each public method
 * defers to a private helper through unsafeCreate, so the request runs once per subscription. The
 * helper makes one service call, passes the ResponseDataWrapper to the shared NetMsgHandler, then
 * emits wrapper.data and completes.
 */
package in.fenmevan.nearbymerchant.data.repository.iml;

import android.content.Context;

import in.fenmevan.nearbymerchant.data.entity.MessageListEntity;
import in.fenmevan.nearbymerchant.data.entity.msg.DataMsgListEntity;
import in.fenmevan.nearbymerchant.data.entity.msg.NewMsgCount;
import in.fenmevan.nearbymerchant.data.entity.wrapper.ResponseDataWrapper;
import in.fenmevan.nearbymerchant.data.network.RetrofitCreatorFactory;
import in.fenmevan.nearbymerchant.data.network.service.MchantMsgService;
import in.fenmevan.nearbymerchant.data.network.service.MessageNetService;
import in.fenmevan.nearbymerchant.data.repository.MessageDataRepository;
import in.fenmevan.nearbymerchant.data.repository.NetMsgHandler;

import rx.Observable;
import rx.Subscriber;

public class MessageDataRepositoryIml implements MessageDataRepository {

    /**
     * 消息网络服务
     */
    public MessageNetService messageService;

    public MchantMsgService merchantMsgService;

    /**
     * 消息服务处理类
     */
    public NetMsgHandler msgHandler;

    /**
     * Two services on different servers: the message list goes to the push service, while the
     * count and the data messages go to the merchant message service.
     */
    public MessageDataRepositoryIml(Context context) {
        messageService = RetrofitCreatorFactory.createPushServerInstance()
                .getService(MessageNetService.class);
        merchantMsgService = RetrofitCreatorFactory.createQtServerInstance()
                .getService(MchantMsgService.class);

        msgHandler = NetMsgHandler.getHandler(context);
    }

    @Override
    public Observable<MessageListEntity> getMessageList(int offset, int count) {
        return Observable.unsafeCreate(
                subscriber -> {
                    loadMessageList(offset, count, subscriber);
                }
        );
    }

    @Override
    public Observable<DataMsgListEntity> getDataMsgList(int pageIndex, int pageSize) {
        return Observable.unsafeCreate(subscriber -> {
            loadDataMsgList(pageIndex, pageSize, subscriber);
        });
    }

    @Override
    public Observable<NewMsgCount> getNewMsgCount(long fromUs, long toUs) {
        return Observable.unsafeCreate(
                subscriber -> {
                    loadNewMsgCount(fromUs, toUs, subscriber);
                }
        );
    }

    private void loadNewMsgCount(long fromUs, long toUs,
                                 Subscriber<? super NewMsgCount> subscriber) {
        // The count comes from the Qt server's merchant message service, not from the push server
        // that serves the message list.
        ResponseDataWrapper<NewMsgCount> wrapper = merchantMsgService.getNewMsgCount(fromUs, toUs);
        msgHandler.handleError(subscriber, wrapper);
        subscriber.onNext(wrapper.data);
        subscriber.onCompleted();
    }

    /**
     * 实际获取消息列表的方法
     * @param offset 偏移量
     * @param count 显示size
     * @param subscriber Subscriber
     */
    private void loadMessageList(int offset, int count, Subscriber<? super MessageListEntity> subscriber){
        ResponseDataWrapper<MessageListEntity> wrapper = messageService.getMessageList(offset, count);

        msgHandler.handleError(subscriber, wrapper);

        subscriber.onNext(wrapper.data);
        subscriber.onCompleted();
    }

    private void loadDataMsgList(int pageIndex, int pageSize, Subscriber subscriber) {
        ResponseDataWrapper<DataMsgListEntity> wrapper = merchantMsgService
                .getDataMsgList(pageIndex, pageSize);
        msgHandler.handleError(subscriber, wrapper);
        subscriber.onNext(wrapper.data);
        subscriber.onCompleted();
    }
}
