/*
 * Exposes operator queries and edits (uid, lists, detail, status, profile, remote pay permission,
 * trade statistics and creation) as RxJava 1 Observables. Each public method wraps a private
 * helper in unsafeCreate. The helper calls OperatorService once, passes the ResponseDataWrapper to
 * the shared NetMsgHandler, and emits either wrapper.data or isSuccess before completing. The
 * three list queries differ only in the five arguments they pass to operatorList.
 * updateRemotePayPerm is the only helper that can reject its input before making a request.
 */
package in.fenmevan.nearbymerchant.data.repository.iml;

import android.content.Context;
import android.text.TextUtils;

import in.fenmevan.nearbymerchant.data.entity.operatror.Operator;
import in.fenmevan.nearbymerchant.data.entity.operatror.OperatorList;
import in.fenmevan.nearbymerchant.data.entity.pay.PrintTradeSumEntity;
import in.fenmevan.nearbymerchant.data.entity.wrapper.ResponseDataWrapper;
import in.fenmevan.nearbymerchant.data.network.RetrofitCreatorFactory;
import in.fenmevan.nearbymerchant.data.network.service.OperatorService;
import in.fenmevan.nearbymerchant.data.repository.NetMsgHandler;
import in.fenmevan.nearbymerchant.data.repository.OperatorDataRepo;

import rx.Observable;
import rx.Subscriber;

public class OperatorDatRepoIml implements OperatorDataRepo {

    public OperatorService operatorService;

    public NetMsgHandler msgHandler;

    /**
     * The context serves only to obtain the NetMsgHandler; the service comes from the Qt server
     * instance.
     */
    public OperatorDatRepoIml(Context context) {
        operatorService = RetrofitCreatorFactory.createQtServerInstance()
                .getService(OperatorService.class);

        msgHandler = NetMsgHandler.getHandler(context);
    }

    @Override
    public Observable<String> getOpUid() {
        return Observable.unsafeCreate(
                subscriber -> {
                    loadOpUid(subscriber);
                }
        );
    }

    private void loadOpUid(Subscriber<? super String> subscriber){
        ResponseDataWrapper<Operator.OpUid> wrapper = operatorService.getOpUid();

        msgHandler.handleError(subscriber, wrapper);
        // Unwraps the OpUid wrapper so subscribers receive the plain uid String.
        subscriber.onNext(wrapper.data.getOpuid());
        subscriber.onCompleted();
    }

    @Override
    public Observable<OperatorList> getOpList(int pageIndex, int pageSize) {
        return Observable.unsafeCreate(
                subscriber -> {
                    loadOpList(pageIndex, pageSize, subscriber);
                }
        );
    }

    /**
     * Overload that adds a state filter; loadOpListByStatus shows how the filter is sent.
     */
    @Override
    public Observable<OperatorList> getOpList(int pageIndex, int pageSize, int state){
        return Observable.unsafeCreate(
                subscriber -> {
                    loadOpListByStatus(pageIndex, pageSize, state, subscriber);
                }
        );
    }

    @Override
    public Observable<Operator> getOpDetail(String opuid) {
        return Observable.unsafeCreate(
                subscriber -> {
                    loadOpDetail(opuid, subscriber);
                }
        );
    }

    @Override
    public Observable<Boolean> updateOperator(String opUid, int status){
        return Observable.unsafeCreate(
                subscriber -> {
                    updateOperatorState(opUid, status, subscriber);
                }
        );
    }

    private void updateOperatorState(String opUid, int status,
                                          Subscriber<? super Boolean> subscriber){
        ResponseDataWrapper<Void> wrapper = operatorService.updateOperatorStatus(opUid, status);
        msgHandler.handleError(subscriber, wrapper);
        // Status is forwarded as an int unchanged, and the emitted value is isSuccess.
        subscriber.onNext(wrapper.isSuccess());
        subscriber.onCompleted();
    }

    @Override
    public Observable<Boolean> updateOperator(String opUid, String name, String phone,
                                              String password) {
        return Observable.unsafeCreate(
                subscriber -> {
                    // Password moves to the first parameter of updateOperatorInfo, ahead of the
                    // uid.
                    updateOperatorInfo(password, opUid, name, phone, subscriber);
                }
        );
    }

    private void updateOperatorInfo(String password, String opUid, String name, String phone,
                                    Subscriber<? super Boolean> subscriber) {
        ResponseDataWrapper<Void> wrapper = null;
        // TextUtils.isEmpty treats null and "" alike, so a password of "" or null takes
        // updateOperatorWithoutPw, while "abc" takes updateOperatorWithPw.
        if (TextUtils.isEmpty(password)) {
            wrapper = operatorService.updateOperatorWithoutPw(opUid, name, phone);
        } else {
            wrapper = operatorService.updateOperatorWithPw(opUid, name, phone, password);
        }
        msgHandler.handleError(subscriber, wrapper);
        subscriber.onNext(wrapper.isSuccess());
        subscriber.onCompleted();
    }

    /**
     * 实际获取操作员列表的方法
     * @param pageIndex 页索引
     * @param pageSize 显示size
     * @param subscriber Subscriber
     */
    private void loadOpList(int pageIndex, int pageSize, Subscriber<? super OperatorList> subscriber) {
        // Passes null for the first, fourth and fifth arguments, which loadOpListByStatus and
        // loadAllValidOp fill in.
        ResponseDataWrapper<OperatorList> wrapper = operatorService.operatorList(null, pageIndex,
                pageSize,
                null, null);

        msgHandler.handleError(subscriber, wrapper);
        subscriber.onNext(wrapper.data);
        subscriber.onCompleted();
    }

    private void loadOpListByStatus(int pageIndex, int pageSize, int state, Subscriber subscriber){
        // The int state is sent as text in the fourth position, so state 2 becomes "2".
        ResponseDataWrapper<OperatorList> wrapper = operatorService.operatorList(null, pageIndex,
                pageSize, String.valueOf(state), null);
        msgHandler.handleError(subscriber, wrapper);
        subscriber.onNext(wrapper.data);
        subscriber.onCompleted();
    }

    private void loadOpDetail(String opuid, Subscriber<? super Operator> subscriber){
        ResponseDataWrapper<Operator> wrapper = operatorService.operatorDetail(opuid);

        msgHandler.handleError(subscriber, wrapper);
        subscriber.onNext(wrapper.data);
        subscriber.onCompleted();
    }

    @Override
    public Observable<PrintTradeSumEntity> getOpTradeStat(String opUid, String startTime,
                                                          String endTime) {
        // an empty end time is sent as absent
        String queryEndTime = TextUtils.isEmpty(endTime) ? null : endTime;
        // queryEndTime is computed outside the lambda when the Observable is built, so every
        // subscription uses that same value.
        return Observable.unsafeCreate(subscriber -> {
            loadOpTradeStat(opUid, startTime, queryEndTime, subscriber);

        });
    }

    private void loadOpTradeStat(String opUid, String startTime, String endTime,
                                 Subscriber subscriber) {
        ResponseDataWrapper<PrintTradeSumEntity> wrapper = operatorService
                .opTradeStat(opUid, startTime, endTime);
        msgHandler.handleError(subscriber, wrapper);
        subscriber.onNext(wrapper.data);
        subscriber.onCompleted();
    }

    @Override
    public Observable<Boolean> changeRemotePayPerm(String opUid, boolean isAllow) {
        return Observable.unsafeCreate(subscriber -> {
            updateRemotePayPerm(opUid, isAllow, subscriber);
        });
    }

    private void updateRemotePayPerm(String opUid, boolean isAllow, Subscriber subscriber) {
        // Rejects a null or empty uid with onError and makes no request; the other helpers pass
        // their ids through unchecked.
        if (TextUtils.isEmpty(opUid)) {
            subscriber.onError(new IllegalArgumentException("The opUid is empty."));
        } else {
            String remotePerm = "remotepay";
            ResponseDataWrapper<Void> wrapper = operatorService
                    .changePerm(opUid, remotePerm, isAllow ? 1 : 0);
            msgHandler.handleError(subscriber, wrapper);
            subscriber.onNext(wrapper.isSuccess());
            subscriber.onCompleted();
        }
    }

    @Override
    public Observable<OperatorList> getAllValidOp(String opUid) {
        return Observable.unsafeCreate(subscriber -> {
            loadAllValidOp(opUid, subscriber);
        });
    }

    @Override
    public Observable<Boolean> addOperator(String opUid, String name, String phone,
                                           String password) {
        return Observable.unsafeCreate(subscriber -> {
            createOperator(opUid, name, phone, password, subscriber);
        });
    }

    private void loadAllValidOp(String opUid, Subscriber<? super OperatorList> subscriber) {
        // Unlike the paged lists, this call sends "all" first, 0 for both page index and page
        // size, "1" as the state and the given uid as the fifth argument.
        ResponseDataWrapper<OperatorList> wrapper = operatorService.operatorList("all", 0, 0,
                "1", opUid);
        msgHandler.handleError(subscriber, wrapper);
        subscriber.onNext(wrapper.data);
        subscriber.onCompleted();
    }

    private void createOperator(String opuid, String name, String phone, String pw,
                                Subscriber<? super Boolean> subscriber) {
        // All four arguments go to addOperator in the order received, and the result is isSuccess.
        ResponseDataWrapper<Void> wrapper = operatorService.addOperator(opuid, name, phone, pw);
        msgHandler.handleError(subscriber, wrapper);
        subscriber.onNext(wrapper.isSuccess());
        subscriber.onCompleted();
    }
}
