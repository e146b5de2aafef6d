/*
 * Declares the member-programme operations: member lookup and lists, cards, rights, point
 * activities, redemptions, purchase orders and service plans. Each method returns an rx Observable
 * whose value reaches a subscriber. Several operations come in paired forms (current and "old"),
 * and the pairs have identical signatures. Money amounts and quantities pass as Strings, while
 * some time ranges pass as ints and others as Strings.
 */
package in.fenmevan.nearbymerchant.data.repository;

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

import java.util.List;

import rx.Observable;

public interface MemberManagerDataRepo {

    Observable<MemberEntity> checkMember(String memberId);
    Observable<MemberDetailEntity> getMemberDetail(String whichMerchant);
    /**
     * Paging is by page and pageSize. With 20 per page, page 3 starts after the first 40 rows only
     * if the backend counts pages from 1, which this interface does not fix.
     */
    Observable<MemberListInfoEntity> queryMembers(String memberId, String keyWorld, int page, int pageSize);
    Observable<MemberOrderStatusEntity> queryMemberOrderStatus(String orderId);
    Observable<MemberListHeadEntity> queryMemberHead(String memberId);
    Observable<MemberCheapCodeEntity> checkCheapCode(String memberId, String couponNo, String tradeAmount);
    /**
     * Same arguments and result type as checkCheapCode, so a swapped call still compiles.
     */
    Observable<MemberCheapCodeEntity> checkCheapCodeOld(String memberId, String couponNo, String tradeAmount);
    /**
     * The time range here is int, unlike the String range in purchaseHistory.
     */
    Observable<MemberActListEntity> setPointActs(int type, int timesNum, int startTime, int endTime);
    Observable<MemberPayTakeOrderEntity> buyMemberTakeOrder(String memberId, String merchantId, String quantity);
    /**
     * Matches buyMemberTakeOrder in arguments and result type. The quantity is a String, so the
     * caller must format it.
     */
    Observable<MemberPayTakeOrderEntity> oldBuyMemberTakeOrder(String memberId, String merchantId, String quantity);
    Observable<MemberCardDetailEntity> memberCard();
    /**
     * In this method needAudit is the third argument. It also takes a trade-amount limit that
     * updateCardInfo lacks.
     */
    Observable<MemberCardCreateEntity> createCard(int type, String cardNo, boolean needAudit, int number, String bindMerchant, String cardName, int limitTradeAmount);
    /**
     * Here needAudit is last and cardDesc replaces the amount limit, so arguments can't be copied
     * positionally from createCard.
     */
    Observable<ResponseDataWrapper> updateCardInfo(int type, String cardNo, int number, String bindMerchant, String cardName, String cardDesc, boolean needAudit);
    Observable<MemberRightDetailEntity> memberRightDetail();
    Observable<List<String>> memberRightRule(String rightId);
    /**
     * The raw Observable types its items as Object, so a subscriber must cast whatever arrives.
     * memberRightModify below is raw in the same way.
     */
    Observable memberRightCreate(String name);
    Observable memberRightModify(String memberId, String name, String rule);
    /**
     * Paging here uses pageNum alone, with no page size, plus an int sortType.
     */
    Observable<MemberRedeemListEntity> memberRedeemList(String memberId, String name,String queryParams,int pageNum, int sortType);
    Observable<MemberExchangeListEntity> memberExchangeList(String goodsId, int status, int pageNum);
    Observable<Object> memberExchangeGood(String goodsId, String orderId);

    Observable<MemberActivityStopEntity> activityStop(String merchantId, String memberId, String pointId);

    Observable<FreeTrialEntity> freeTrail(String memberId);

    Observable<MemberServiceEntity> memberServiceInfo();
    Observable<MemberServiceChooseEntity> memberServiceChoose(String merchantId, String serviceType);
    Observable<PurchaseHistoryEntity> purchaseHistory(String memberId, String startTime, String endTime);

    /**
     * Returns an entity from the oldmemberpay package rather than the MemberServiceEntity of
     * memberServiceInfo.
     */
    Observable<OldMemberPayEntity> oldMemberServiceInfo();
}
