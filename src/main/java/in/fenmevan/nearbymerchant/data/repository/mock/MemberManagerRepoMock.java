/*
 * Fakes the member-management data source, and DataRepoMockMode can switch it between success and
 * error. successMode, errorMode and netDelayMock set the two public fields. createCard,
 * updateCardInfo and activityStop read those fields. The service and order calls ignore them and
 * always answer with a fresh default entity. createCard defers its work to subscription through
 * emitCardCreate, so the mode and delay in force when a subscriber attaches decide the outcome.
 * updateCardInfo and activityStop fix their outcome when they are called.
 */
package in.fenmevan.nearbymerchant.data.repository.mock;

import com.cyrabex.essential.exception.NearNetWorkException;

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
import in.fenmevan.nearbymerchant.data.repository.MemberManagerDataRepo;

import java.util.List;

import rx.Observable;
import rx.Subscriber;

public class MemberManagerRepoMock implements MemberManagerDataRepo, DataRepoMockMode {

    // 1 = success mode, 2 = error mode
    public int mockState = 1;

    /**
     * When true, emitCardCreate waits 2000 ms on the subscribing thread before signalling.
     * updateCardInfo and activityStop never read this flag. It starts true, so a caller that wants
     * instant card creation must first call netDelayMock(false).
     */
    public boolean netDelayEnabled = true;

    /**
     * Ignores mockState and the delay flag. Each call wraps a newly built default entity, and
     * Observable.just emits it at once and then completes.
     */
    @Override
    public Observable<MemberServiceEntity> memberServiceInfo() {
        return Observable.just(new MemberServiceEntity());
    }

    @Override
    public Observable<OldMemberPayEntity> oldMemberServiceInfo() {
        return Observable.just(new OldMemberPayEntity());
    }

    /**
     * The choice and mobile arguments are ignored, and a default entity comes back even in error
     * mode.
     */
    @Override
    public Observable<MemberServiceChooseEntity> memberServiceChoose(String chooseInfo, String mobile) {
        return Observable.just(new MemberServiceChooseEntity());
    }

    /**
     * oldBuyMemberTakeOrder and buyMemberTakeOrder answer the same way: each call gives a new
     * default MemberPayTakeOrderEntity, whatever memberId, mobile or email is passed.
     */
    @Override
    public Observable<MemberPayTakeOrderEntity> oldBuyMemberTakeOrder(String memberId, String mobile, String email) {
        return Observable.just(new MemberPayTakeOrderEntity());
    }

    @Override
    public Observable<MemberPayTakeOrderEntity> buyMemberTakeOrder(String memberId, String mobile, String email) {
        return Observable.just(new MemberPayTakeOrderEntity());
    }

    /**
     * None of the seven card arguments reach the result. unsafeCreate runs emitCardCreate again
     * for each subscription, so nothing happens until subscribe is called. Subscribing twice
     * sleeps twice and builds two entities.
     */
    @Override
    public Observable<MemberCardCreateEntity> createCard(int cardType, String cardCode,
                                                         boolean auto_host, int validityTime,
                                                         String auto_host_deadline, String cardName, int validityUnit) {
        return Observable
                .unsafeCreate(this::emitCardCreate);
    }

    /**
     * Unlike createCard, this method reads mockState when it is called, not when a subscriber
     * attaches. In state 2 the stream emits one null item and completes without calling onError,
     * so subscribers see a success with a null body. Any other value, 1 or not, yields a wrapper
     * in which only respcd is set.
     */
    @Override
    public Observable<ResponseDataWrapper> updateCardInfo(int cardType, String cardName,int cardNum,
                                                          String cardCode, String cardTips, String auto_host_deadline,
                                                          boolean updateBg) {
        if (2 == mockState) {
            return Observable.just((ResponseDataWrapper)null);
        }
        ResponseDataWrapper responseDataWrapper = new ResponseDataWrapper();
        responseDataWrapper.respcd = "0000";
        return Observable.just(responseDataWrapper);
    }

    /**
     * Reads mockState when called. State 2 emits a single null entity and then completes; any
     * other value emits a default entity. The delay flag is not consulted.
     */
    @Override
    public Observable<MemberActivityStopEntity> activityStop(String activityId, String reason, String content) {
        if (2 == mockState) {
            return Observable.just((MemberActivityStopEntity)null);
        }
        return Observable.just(new MemberActivityStopEntity());
    }

    @Override
    public Observable<MemberEntity> checkMember(String memberIntId) {
        return null;
    }

    @Override
    public Observable<MemberListInfoEntity> queryMembers(String searchInfo, String searchContent, int startDateLong, int endDateLong) {
        return null;
    }

    @Override
    public Observable<MemberDetailEntity> getMemberDetail(String openId) {
        return null;
    }

    @Override
    public Observable<PurchaseHistoryEntity> purchaseHistory(String openId, String start, String limit) {
        return null;
    }

    @Override
    public Observable<MemberRightDetailEntity> memberRightDetail() {
        return null;
    }

    @Override
    public Observable<List<String>> memberRightRule(String ruleType) {
        return null;
    }

    @Override
    public Observable memberRightCreate(String gradeName) {
        return null;
    }

    @Override
    public Observable memberRightModify(String gradeId, String gradeName, String relativeType) {
        return null;
    }

    @Override
    public Observable<FreeTrialEntity> freeTrail(String startTime) {
        return null;
    }

    @Override
    public Observable<MemberListHeadEntity> queryMemberHead(String keyword) {
        return null;
    }

    @Override
    public Observable<MemberOrderStatusEntity> queryMemberOrderStatus(String orderID) {
        return null;
    }

    @Override
    public Observable<MemberCheapCodeEntity> checkCheapCodeOld(String memberId, String openId, String fee) {
        return null;
    }

    @Override
    public Observable<MemberCheapCodeEntity> checkCheapCode(String memberId, String openId, String fee) {
        return null;
    }

    @Override
    public Observable<MemberCardDetailEntity> memberCard() {
        return null;
    }

    @Override
    public Observable<MemberExchangeListEntity> memberExchangeList(String openId, int start, int limit) {
        return null;
    }

    @Override
    public Observable<Object> memberExchangeGood(String openId, String serviceId) {
        return null;
    }

    @Override
    public Observable<MemberRedeemListEntity> memberRedeemList(String openId, String code, String keyword, int start, int limit) {
        return null;
    }

    @Override
    public Observable<MemberActListEntity> setPointActs(int amount, int giver, int integral, int issue) {
        return null;
    }

    /**
     * A mode change reaches only later calls to updateCardInfo and activityStop and later
     * subscriptions to createCard. An Observable that updateCardInfo has already returned keeps
     * the value it was built with.
     */
    @Override
    public void successMode() {
        this.mockState = 1;
    }

    /**
     * State 2 makes emitCardCreate call onError with a NearNetWorkException. It makes
     * updateCardInfo and activityStop emit a null item instead.
     */
    @Override
    public void errorMode() {
        this.mockState = 2;
    }

    @Override
    public void netDelayMock(boolean delayEnabled) {
        this.netDelayEnabled = delayEnabled;
    }

    /**
     * Runs once per createCard subscription, on the subscriber's thread. Any mockState other than
     * 1 takes the error branch. So state 3 fails here, although updateCardInfo treats state 3 as
     * success. Exactly one terminal path is taken: onNext followed by onCompleted, or onError
     * alone.
     */
    private void emitCardCreate(Subscriber subscriber){
        if (netDelayEnabled) {
            try {
                // Blocks the calling thread for two seconds to mimic network latency. If the sleep
                // is interrupted, the stack trace is printed and emission still goes ahead.
                Thread.sleep(2000);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
        if (mockState == 1) {
            subscriber.onNext(new MemberCardCreateEntity());
            subscriber.onCompleted();
        } else {
            subscriber.onError(new NearNetWorkException("error", "-1"));
        }
    }

}
