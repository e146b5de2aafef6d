/*
 * Turns the blocking network calls for member, points-card, rights and member-service orders into
 * RxJava 1 Observables for the repository interface. Each public method wraps a matching private
 * handler in Observable.unsafeCreate, so the service is called only when a subscriber arrives, on
 * whatever thread subscribes. Most handlers follow one pattern: call the service, pass the decoded
 * wrapper and the subscriber to the shared NetMsgHandler, then emit the wrapper's data and
 * complete. The member-list header reads the raw response body and builds its result by hand from
 * JSON. The card-update handler emits the whole wrapper instead of its data. The service proxy and
 * message handler are created once in the constructor and shared by every call.
 */
package in.fenmevan.nearbymerchant.data.repository.iml;

import android.content.Context;

import com.google.gson.Gson;
import com.cyrabex.essential.exception.RequestException;

import in.fenmevan.nearbymerchant.data.entity.member.FreeTrialEntity;
import in.fenmevan.nearbymerchant.data.entity.member.MemberActListEntity;
import in.fenmevan.nearbymerchant.data.entity.member.MemberActivityStopEntity;
import in.fenmevan.nearbymerchant.data.entity.member.MemberCardCreateEntity;
import in.fenmevan.nearbymerchant.data.entity.member.MemberCardDetailEntity;
import in.fenmevan.nearbymerchant.data.entity.member.MemberCheapCodeEntity;
import in.fenmevan.nearbymerchant.data.entity.member.MemberDetailEntity;
import in.fenmevan.nearbymerchant.data.entity.member.MemberEntity;
import in.fenmevan.nearbymerchant.data.entity.member.MemberExchangeListEntity;
import in.fenmevan.nearbymerchant.data.entity.member.MemberListHeadEntity;
import in.fenmevan.nearbymerchant.data.entity.member.MemberListInfoEntity;
import in.fenmevan.nearbymerchant.data.entity.member.MemberOrderStatusEntity;
import in.fenmevan.nearbymerchant.data.entity.member.MemberPayTakeOrderEntity;
import in.fenmevan.nearbymerchant.data.entity.member.MemberRedeemListEntity;
import in.fenmevan.nearbymerchant.data.entity.member.MemberRightDetailEntity;
import in.fenmevan.nearbymerchant.data.entity.member.MemberServiceChooseEntity;
import in.fenmevan.nearbymerchant.data.entity.member.MemberServiceEntity;
import in.fenmevan.nearbymerchant.data.entity.member.PurchaseHistoryEntity;
import in.fenmevan.nearbymerchant.data.entity.oldmemberpay.OldMemberPayEntity;
import in.fenmevan.nearbymerchant.data.entity.wrapper.ResponseDataWrapper;
import in.fenmevan.nearbymerchant.data.network.RetrofitCreatorFactory;
import in.fenmevan.nearbymerchant.data.network.service.MemberManagerService;
import in.fenmevan.nearbymerchant.data.repository.MemberManagerDataRepo;
import in.fenmevan.nearbymerchant.data.repository.NetMsgHandler;
import in.fenmevan.nearmerchant.data.R;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit.mime.TypedInput;

import rx.Observable;
import rx.Subscriber;

public class MemberManagerRepoIml implements MemberManagerDataRepo {
    /**
     * Shared by every handler: it gets the subscriber and the decoded wrapper right after each
     * service call and before anything is emitted.
     */
    public NetMsgHandler msgHandler;
    /**
     * Its methods return the decoded wrapper, or for memberHead a raw response, directly rather
     * than through a callback, so each call blocks the subscribing thread until the server
     * answers.
     */
    public MemberManagerService memberService;
    /**
     * Used by the member-list header parser to look up the localized data_parse_err message for
     * the RequestException it emits.
     */
    public Context context;

    /**
     * Both dependencies are built once here, so all Observables from one instance share the same
     * service proxy and message handler.
     */
    public MemberManagerRepoIml(Context context) {
        this.context = context;
        memberService = RetrofitCreatorFactory.createQtServerInstance().getService(MemberManagerService.class);
        this.msgHandler = NetMsgHandler.getHandler(context);
    }

    /**
     * Most handlers below follow this pattern. Nothing returns after handleError, so onNext and
     * onCompleted still run unless handleError throws. A null data field is emitted as null.
     */
    private void handleActivityStop(String password, String stopType, String day,  Subscriber subscriber) {
        ResponseDataWrapper<MemberActivityStopEntity> wrapper = memberService.activityStop(password, stopType, day);
        msgHandler.handleError(subscriber, wrapper);
        subscriber.onNext(wrapper.data);
        subscriber.onCompleted();
    }

    /**
     * Sends the month, price and sign for a new service order and emits the decoded order entity.
     */
    private void handleBuyMemberTakeOrder(String month, String price, String sign,  Subscriber subscriber) {
        ResponseDataWrapper<MemberPayTakeOrderEntity> wrapper = memberService.takeMemberServiceOrder(month, price, sign);
        msgHandler.handleError(subscriber, wrapper);
        subscriber.onNext(wrapper.data);
        subscriber.onCompleted();
    }

    /**
     * Takes the same arguments and emits the same entity type as handleCheckCheapCodeOld. The two
     * differ only in which service endpoint they call.
     */
    private void handleCheckCheapCode(String cheapCode, String month, String sign,  Subscriber subscriber) {
        ResponseDataWrapper<MemberCheapCodeEntity> wrapper = memberService.checkCheapCode(cheapCode, month, sign);
        msgHandler.handleError(subscriber, wrapper);
        subscriber.onNext(wrapper.data);
        subscriber.onCompleted();
    }

    /**
     * Counterpart of handleCheckCheapCode that calls the checkCheapCodeOld endpoint instead.
     */
    private void handleCheckCheapCodeOld(String cheapCode, String month, String sign,  Subscriber subscriber) {
        ResponseDataWrapper<MemberCheapCodeEntity> wrapper = memberService.checkCheapCodeOld(cheapCode, month, sign);
        msgHandler.handleError(subscriber, wrapper);
        subscriber.onNext(wrapper.data);
        subscriber.onCompleted();
    }

    /**
     * The single sign argument is passed to the service unchanged.
     */
    private void handleCheckMember(String sign,  Subscriber subscriber) {
        ResponseDataWrapper<MemberEntity> wrapper = memberService.checkMember(sign);
        msgHandler.handleError(subscriber, wrapper);
        subscriber.onNext(wrapper.data);
        subscriber.onCompleted();
    }

    private void handleCreateCard(boolean isRuleEnable, int minPoint, String minPointMoney,
                                  int pointstageNum, String pointstageStr, String pointstageList,
                                  int pointExpirePeriod,  Subscriber subscriber) {
        // The flag is inverted on the way out. An enabled rule (true) is sent as "0" and a
        // disabled one (false) as "1".
        String intRuleEnable = isRuleEnable ? "0" : "1";
        // Integers become decimal strings through "" + n, so a minPoint of 100 is sent as "100".
        // The service takes minPoint before the rule flag, not in this method's parameter order.
        ResponseDataWrapper<MemberCardCreateEntity> wrapper = memberService.createCard(
                "" + minPoint, intRuleEnable, minPointMoney, "" + pointstageNum, pointstageStr,
                pointstageList, "" + pointExpirePeriod);
        msgHandler.handleError(subscriber, wrapper);
        subscriber.onNext(wrapper.data);
        subscriber.onCompleted();
    }

    /**
     * Same pattern, with the freeTrail endpoint and a FreeTrialEntity result.
     */
    private void handleFreeTrail(String sign,  Subscriber subscriber) {
        ResponseDataWrapper<FreeTrialEntity> wrapper = memberService.freeTrail(sign);
        msgHandler.handleError(subscriber, wrapper);
        subscriber.onNext(wrapper.data);
        subscriber.onCompleted();
    }

    /**
     * memberId is forwarded as given, with no check for null or empty values.
     */
    private void handleMemberDetail(String memberId,  Subscriber subscriber) {
        ResponseDataWrapper<MemberDetailEntity> wrapper = memberService.memberDetail(memberId);
        msgHandler.handleError(subscriber, wrapper);
        subscriber.onNext(wrapper.data);
        subscriber.onCompleted();
    }

    /**
     * Takes no request arguments. Every subscription fetches the current card details again.
     */
    private void handleMemberCard( Subscriber subscriber) {
        ResponseDataWrapper<MemberCardDetailEntity> wrapper = memberService.memberCard();
        msgHandler.handleError(subscriber, wrapper);
        subscriber.onNext(wrapper.data);
        subscriber.onCompleted();
    }

    /**
     * The service declares the payload as Object, so subscribers receive whatever Gson produced
     * for the data field, with no typed entity.
     */
    private void handleMemberExchangeGood(String recordId, String password,  Subscriber subscriber) {
        ResponseDataWrapper<Object> wrapper = memberService.memberExchangeGood(recordId, password);
        msgHandler.handleError(subscriber, wrapper);
        subscriber.onNext(wrapper.data);
        subscriber.onCompleted();
    }

    /**
     * Paging values go to the server unchanged. Nothing here checks that startPage or pageSize is
     * positive.
     */
    private void handleMemberExchangeList(String cardNo, int startPage, int pageSize,  Subscriber subscriber) {
        ResponseDataWrapper<MemberExchangeListEntity> wrapper = memberService.memberExchangeList(cardNo, startPage, pageSize);
        msgHandler.handleError(subscriber, wrapper);
        subscriber.onNext(wrapper.data);
        subscriber.onCompleted();
    }

    /**
     * The off value is sent between status and the page and count values, in the same order the
     * public method received them.
     */
    private void handleMemberRedeemList(String cardNo, String status,String off, int page, int count,  Subscriber subscriber) {
        ResponseDataWrapper<MemberRedeemListEntity> wrapper = memberService.memberRedeemList(cardNo, status,off, page, count);
        msgHandler.handleError(subscriber, wrapper);
        subscriber.onNext(wrapper.data);
        subscriber.onCompleted();
    }

    /**
     * Uses the raw wrapper type, so data is an untyped Object. The public method's subscriber type
     * is not enforced on what is emitted.
     */
    private void handleMemberRightCreate(String rights,  Subscriber subscriber) {
        ResponseDataWrapper wrapper = memberService.memberRightCreate(rights);
        msgHandler.handleError(subscriber, wrapper);
        subscriber.onNext(wrapper.data);
        subscriber.onCompleted();
    }

    /**
     * Emits the MemberRightDetailEntity decoded from the response.
     */
    private void handleMemberRightDetail( Subscriber subscriber) {
        ResponseDataWrapper<MemberRightDetailEntity> wrapper = memberService.memberRightDetail();
        msgHandler.handleError(subscriber, wrapper);
        subscriber.onNext(wrapper.data);
        subscriber.onCompleted();
    }

    /**
     * Raw wrapper type, like handleMemberRightCreate. The current rights, the modified rights and
     * the sign go to the service in that order.
     */
    private void handleMemberRightModify(String rights, String modRights, String sign,  Subscriber subscriber) {
        ResponseDataWrapper wrapper = memberService.memberRightModify(rights, modRights, sign);
        msgHandler.handleError(subscriber, wrapper);
        subscriber.onNext(wrapper.data);
        subscriber.onCompleted();
    }

    /**
     * The payload is a list of strings. Nothing from the caller is passed on.
     */
    private void handleMemberRightRule( Subscriber subscriber) {
        ResponseDataWrapper<List<String>> wrapper = memberService.memberRightRule();
        msgHandler.handleError(subscriber, wrapper);
        subscriber.onNext(wrapper.data);
        subscriber.onCompleted();
    }

    private void handleMemberServiceChoose(String month, String useCheapCode, Subscriber subscriber) {
        // The second service argument is always the literal "12month", whatever month is passed.
        // Only month and useCheapCode come from the caller.
        ResponseDataWrapper<MemberServiceChooseEntity> wrapper = memberService.memberServiceChoose(month, "12month", useCheapCode);
        msgHandler.handleError(subscriber, wrapper);
        subscriber.onNext(wrapper.data);
        subscriber.onCompleted();
    }

    /**
     * Emits the MemberServiceEntity decoded from the memberServiceInfo response.
     */
    private void handleMemberServiceInfo(Subscriber subscriber) {
        ResponseDataWrapper<MemberServiceEntity> wrapper = memberService.memberServiceInfo();
        msgHandler.handleError(subscriber, wrapper);
        subscriber.onNext(wrapper.data);
        subscriber.onCompleted();
    }

    /**
     * Uses the oldMemberServiceInfo endpoint and emits an OldMemberPayEntity instead of a
     * MemberServiceEntity.
     */
    private void handleOldMemberServiceInfo(Subscriber subscriber) {
        ResponseDataWrapper<OldMemberPayEntity> wrapper = memberService.oldMemberServiceInfo();
        msgHandler.handleError(subscriber, wrapper);
        subscriber.onNext(wrapper.data);
        subscriber.onCompleted();
    }


    /**
     * Differs from handleBuyMemberTakeOrder in sending oldExpireDate where that method sends a
     * sign.
     */
    private void handleOldTakeMemberServiceOrder(String month, String price, String oldExpireDate,  Subscriber subscriber) {
        ResponseDataWrapper<MemberPayTakeOrderEntity> wrapper = memberService.oldTakeMemberServiceOrder(month, price, oldExpireDate);
        msgHandler.handleError(subscriber, wrapper);
        subscriber.onNext(wrapper.data);
        subscriber.onCompleted();
    }


    /**
     * The password, phone and orderNo values are sent in that order. Any of them may be passed
     * through as null.
     */
    private void handlePurchaseHistory(String password, String phone, String orderNo,  Subscriber subscriber) {
        ResponseDataWrapper<PurchaseHistoryEntity> wrapper = memberService.purchaseHistory(password, phone, orderNo);
        msgHandler.handleError(subscriber, wrapper);
        subscriber.onNext(wrapper.data);
        subscriber.onCompleted();
    }

    /**
     * Works on the raw response body instead of a decoded wrapper, because the header fields are
     * read from the JSON directly.
     */
    private void handleQueryMemberHead(String cardNo,  Subscriber subscriber) {
        TypedInput typedInput = memberService.memberHead(cardNo).getBody();
        BufferedReader in = null;
        StringBuilder sb = new StringBuilder();
        String line = null;
        try {
            in = new BufferedReader(new InputStreamReader(typedInput.in()));
            // readLine drops line terminators, so the body is joined with no separators. This
            // keeps valid JSON valid, because JSON strings cannot hold raw newlines.
            while ((line = in.readLine()) != null) {
                sb.append(line);
            }
        } catch (IOException ex) {
            ex.printStackTrace();
            // A read failure emits the localized parse error and returns, so the later parsing
            // never sees a partial body.
            subscriber.onError(new RequestException(context.getString(R.string.data_parse_err)));
            return;
        }
        try {
            // The body is parsed twice: as an org.json tree for reading the fields, and through
            // Gson into a raw wrapper used only for handleError.
            JSONObject dataJson = new JSONObject(sb.toString());
            ResponseDataWrapper wrapper = new Gson().fromJson(sb.toString(), ResponseDataWrapper.class);
            // Runs before any data field is read. If it returns normally, the data object is still
            // parsed and emitted.
            msgHandler.handleError(subscriber, wrapper);
            MemberListHeadEntity result = new MemberListHeadEntity();
            // The body must contain a data object holding filters, sorts and flags arrays and a
            // summary object with td_num and total_num. If any of these is missing, a
            // JSONException is thrown.
            JSONObject json = dataJson.getJSONObject("data");
            result.filters = json.getJSONArray("filters");
            result.sorts = json.getJSONArray("sorts");
            result.flags = json.getJSONArray("flags");
            JSONObject summaryObj =  json.getJSONObject("summary");
            MemberListHeadEntity.Summary summary = new MemberListHeadEntity.Summary();
            // getString turns non-string values into text, so "td_num": 5 in the body becomes the
            // string "5".
            summary.td_num = summaryObj.getString("td_num");
            summary.total_num = summaryObj.getString("total_num");
            result.summary = summary;
            subscriber.onNext(result);
            subscriber.onCompleted();
        } catch (JSONException jex) {
            // Nothing has been emitted when this runs, because onNext is the last step of the try
            // block, so the subscriber only sees onError.
            jex.printStackTrace();
            subscriber.onError(new RequestException(context.getString(R.string.data_parse_err)));
        }
    }

    /**
     * The orderNo value is sent as given, and the decoded status entity is emitted.
     */
    private void handleQueryMemberOrderStatus(String orderNo,  Subscriber subscriber) {
        ResponseDataWrapper<MemberOrderStatusEntity> wrapper = memberService.queryOrderStatus(orderNo);
        msgHandler.handleError(subscriber, wrapper);
        subscriber.onNext(wrapper.data);
        subscriber.onCompleted();
    }

    /**
     * filter and sort are passed as given. page and count go to the service as ints.
     */
    private void handleQueryMembers(String filter, String sort, int page, int count,  Subscriber subscriber) {
        ResponseDataWrapper<MemberListInfoEntity> wrapper = memberService.memberList(filter, sort, page, count);
        msgHandler.handleError(subscriber, wrapper);
        subscriber.onNext(wrapper.data);
        subscriber.onCompleted();
    }

    /**
     * All four values are sent as ints in the order given. No range checks are made here.
     */
    private void handleSetPointActs(int pointStatus, int cardNeed, int signStatus, int signPoint,  Subscriber subscriber) {
        ResponseDataWrapper<MemberActListEntity> wrapper = memberService.setPointActs(pointStatus, cardNeed, signStatus, signPoint);
        msgHandler.handleError(subscriber, wrapper);
        subscriber.onNext(wrapper.data);
        subscriber.onCompleted();
    }

    private void handleUpdateCardInfo(boolean isRuleEnable, int minPoint, String minPointMoney,
                                      int pointstageNum, String pointstageStr, String pointstageList,
                                      String pointCardId,  Subscriber subscriber) {
        // Same inversion as in handleCreateCard: true is sent as "0" and false as "1".
        String intRuleEnable = isRuleEnable ? "0" : "1";
        // pointCardId fills the last slot, where handleCreateCard sends the expiry period. No
        // expiry period is sent when updating.
        ResponseDataWrapper<MemberCardCreateEntity> wrapper = memberService.updateCardInfo(
                "" + minPoint, intRuleEnable, minPointMoney, "" + pointstageNum, pointstageStr,
                pointstageList, pointCardId);
        msgHandler.handleError(subscriber, wrapper);
        // The whole wrapper is emitted, not wrapper.data, which matches the public method's
        // ResponseDataWrapper element type.
        subscriber.onNext(wrapper);
        subscriber.onCompleted();
    }

    @Override
    public Observable<MemberActivityStopEntity> activityStop(String password, String stopType, String day) {
        // The lambda runs again for each subscription, so two subscribers cause two separate
        // blocking service calls.
        return Observable.unsafeCreate((Subscriber<? super MemberActivityStopEntity> subscriber) -> {
            handleActivityStop(password, stopType, day, subscriber);
        });
    }

    @Override
    public Observable<MemberPayTakeOrderEntity> buyMemberTakeOrder(String month, String price, String sign) {
        // Forwards month, price and sign unchanged to the handler.
        return Observable.unsafeCreate((Subscriber<? super MemberPayTakeOrderEntity> subscriber) -> {
            handleBuyMemberTakeOrder(month, price, sign, subscriber);
        });
    }

    @Override
    public Observable<MemberCheapCodeEntity> checkCheapCode(String cheapCode, String month, String sign) {
        return Observable.unsafeCreate((Subscriber<? super MemberCheapCodeEntity> subscriber) -> {
            handleCheckCheapCode(cheapCode, month, sign, subscriber);
        });
    }

    @Override
    public Observable<MemberCheapCodeEntity> checkCheapCodeOld(String cheapCode, String month, String sign) {
        return Observable.unsafeCreate((Subscriber<? super MemberCheapCodeEntity> subscriber) -> {
            handleCheckCheapCodeOld(cheapCode, month, sign, subscriber);
        });
    }

    @Override
    public Observable<MemberEntity> checkMember(String sign) {
        return Observable.unsafeCreate((Subscriber<? super MemberEntity> subscriber) -> {
            handleCheckMember(sign, subscriber);
        });
    }

    @Override
    public Observable<MemberCardCreateEntity> createCard(int minPoint, String minPointMoney, boolean isRuleEnable,
                                                                        int pointstageNum, String pointstageStr, String pointstageList, int pointExpirePeriod) {
        return Observable.unsafeCreate((Subscriber<? super MemberCardCreateEntity> subscriber) -> {
            // Reorders the arguments. The public signature has minPoint and minPointMoney before
            // the flag, while the handler takes the flag first.
            handleCreateCard(isRuleEnable, minPoint, minPointMoney, pointstageNum, pointstageStr, pointstageList, pointExpirePeriod, subscriber);
        });
    }

    @Override
    public Observable<FreeTrialEntity> freeTrail(String sign) {
        return Observable.unsafeCreate((Subscriber<? super FreeTrialEntity> subscriber) -> {
            handleFreeTrail(sign, subscriber);
        });
    }

    @Override
    public Observable<MemberDetailEntity> getMemberDetail(String memberId) {
        return Observable.unsafeCreate((Subscriber<? super MemberDetailEntity> subscriber) -> {
            handleMemberDetail(memberId, subscriber);
        });
    }

    @Override
    public Observable<MemberCardDetailEntity> memberCard() {
        return Observable.unsafeCreate((Subscriber<? super MemberCardDetailEntity> subscriber) -> {
            handleMemberCard(subscriber);
        });
    }

    @Override
    public Observable<Object> memberExchangeGood(String recordId, String passwd) {
        // The parameter named passwd is passed on as the handler's password argument.
        return Observable.unsafeCreate((Subscriber<? super Object> subscriber) -> {
            handleMemberExchangeGood(recordId, passwd, subscriber);
        });
    }

    @Override
    public Observable<MemberExchangeListEntity> memberExchangeList(String cardNo, int startPage, int pageSize) {
        return Observable.unsafeCreate((Subscriber<? super MemberExchangeListEntity> subscriber) -> {
            handleMemberExchangeList(cardNo, startPage, pageSize, subscriber);
        });
    }

    @Override
    public Observable<MemberRedeemListEntity> memberRedeemList(String cardNo, String status,String offset, int page, int count) {
        return Observable.unsafeCreate((Subscriber<? super MemberRedeemListEntity> subscriber) -> {
            handleMemberRedeemList(cardNo, status,offset, page, count, subscriber);
        });
    }

    @Override
    public Observable memberRightCreate(String rights) {
        // Returns a raw Observable. The declared subscriber element type is not checked against
        // what the raw wrapper's data holds.
        return Observable.unsafeCreate((Subscriber<? super MemberRightDetailEntity> subscriber) -> {
            handleMemberRightCreate(rights, subscriber);
        });
    }

    @Override
    public Observable<MemberRightDetailEntity> memberRightDetail() {
        return Observable.unsafeCreate((Subscriber<? super MemberRightDetailEntity> subscriber) -> {
            handleMemberRightDetail(subscriber);
        });
    }

    @Override
    public Observable memberRightModify(String rights, String modRights, String sign) {
        // Raw Observable, like memberRightCreate. The sign is passed through to the modify
        // request.
        return Observable.unsafeCreate((Subscriber<? super MemberRightDetailEntity> subscriber) -> {
            handleMemberRightModify(rights, modRights, sign, subscriber);
        });
    }

    @Override
    public Observable<List<String>> memberRightRule(String sign) {
        return Observable.unsafeCreate((Subscriber<? super List<String>> subscriber) -> {
            // The sign parameter is not passed on, because the handler takes only the subscriber.
            handleMemberRightRule(subscriber);
        });
    }

    @Override
    public Observable<MemberServiceChooseEntity> memberServiceChoose(String month, String useCheapCode) {
        return Observable.unsafeCreate((Subscriber<? super MemberServiceChooseEntity> subscriber) -> {
            // Forwards the two caller values. The handler adds the fixed "12month" argument.
            handleMemberServiceChoose(month, useCheapCode, subscriber);
        });
    }

    @Override
    public Observable<MemberServiceEntity> memberServiceInfo() {
        return Observable.unsafeCreate((Subscriber<? super MemberServiceEntity> subscriber) -> {
            handleMemberServiceInfo(subscriber);
        });
    }

    @Override
    public Observable<OldMemberPayEntity> oldMemberServiceInfo() {
        return Observable.unsafeCreate((Subscriber<? super OldMemberPayEntity> subscriber) -> {
            handleOldMemberServiceInfo(subscriber);
        });
    }

    @Override
    public Observable<MemberPayTakeOrderEntity> oldBuyMemberTakeOrder(String month, String price, String oldExpireDate) {
        return Observable.unsafeCreate((Subscriber<? super MemberPayTakeOrderEntity> subscriber) -> {
            handleOldTakeMemberServiceOrder(month, price, oldExpireDate, subscriber);
        });
    }

    @Override
    public Observable<PurchaseHistoryEntity> purchaseHistory(String password, String phone, String orderNo) {
        return Observable.unsafeCreate((Subscriber<? super PurchaseHistoryEntity> subscriber) -> {
            handlePurchaseHistory(password, phone, orderNo, subscriber);
        });
    }

    @Override
    public Observable<MemberListHeadEntity> queryMemberHead(String sign) {
        return Observable.unsafeCreate((Subscriber<? super MemberListHeadEntity> subscriber) -> {
            // The interface's sign argument arrives in the handler as cardNo and is sent to
            // memberHead in that role.
            handleQueryMemberHead(sign, subscriber);
        });
    }

    @Override
    public Observable<MemberOrderStatusEntity> queryMemberOrderStatus(String orderNo) {
        return Observable.unsafeCreate((Subscriber<? super MemberOrderStatusEntity> subscriber) -> {
            handleQueryMemberOrderStatus(orderNo, subscriber);
        });
    }

    @Override
    public Observable<MemberListInfoEntity> queryMembers(String filter, String sort, int page, int count) {
        return Observable.unsafeCreate((Subscriber<? super MemberListInfoEntity> subscriber) -> {
            // Each new page means a new subscription and a fresh blocking request, because nothing
            // is cached.
            handleQueryMembers(filter, sort, page, count, subscriber);
        });
    }

    @Override
    public Observable<MemberActListEntity> setPointActs(int pointStatus, int cardNeed, int signStatus, int signPoint) {
        return Observable.unsafeCreate((Subscriber<? super MemberActListEntity> subscriber) -> {
            // The four ints are forwarded unchanged to the handler.
            handleSetPointActs(pointStatus, cardNeed, signStatus, signPoint, subscriber);
        });
    }

    @Override
    public Observable<ResponseDataWrapper> updateCardInfo(int minPoint, String minPointMoney, int pointstageNum,
                                                                                       String pointstageStr, String pointstageList, String pointCardId, boolean isRuleEnable) {
        return Observable.unsafeCreate((Subscriber<? super ResponseDataWrapper> subscriber) -> {
            // Reorders the arguments, moving isRuleEnable from the last place in the public
            // signature to the first place in the handler.
            handleUpdateCardInfo(isRuleEnable, minPoint, minPointMoney, pointstageNum, pointstageStr, pointstageList, pointCardId, subscriber);
        });
    }
}
