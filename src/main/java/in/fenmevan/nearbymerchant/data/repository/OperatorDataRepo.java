package in.fenmevan.nearbymerchant.data.repository;

import in.fenmevan.nearbymerchant.data.entity.operatror.Operator;
import in.fenmevan.nearbymerchant.data.entity.operatror.OperatorList;
import in.fenmevan.nearbymerchant.data.entity.pay.PrintTradeSumEntity;

import rx.Observable;

/**
 * Operator account calls. updateOperator takes opStatus as an int in one overload and as a String
 * in the other.
 */
public interface OperatorDataRepo {
    /**
     * Status value for a valid operator, in the int form opStatus takes.
     */
    final static int OP_STATUS_VALID = 1;

    /**
     * 获取所有的operator
     * @return
     */
    Observable<OperatorList> getOpList(int page, int pageSize);

    /**
     * 根据OpStatus获取相应状态的operator list
     * @param page
     * @param pageSize
     * @param opStatus
     * @return
     */
    Observable<OperatorList> getOpList(int page, int pageSize, int opStatus);

    /**
     * 根据Opstatus 状态是可用的operator list
     * @param merchantId
     * @return
     */
    Observable<OperatorList> getAllValidOp(String merchantId);

    /**
     * 根据opid获取Operator istance
     * @param opId
     * @return
     */
    Observable<Operator> getOpDetail(String opId);

    /**
     * 修改Operator 状态
     * @param opId
     * @param opStatus
     * @return
     */
    Observable<Boolean> updateOperator(String opId, int opStatus);

    /**
     * 更新Operator 个人信息
     * @param opId
     * @param phone
     * @param name
     * @param opStatus
     * @return
     */
    Observable<Boolean> updateOperator(String opId, String phone, String name, String opStatus);

    /**
     * 增加Operator
     * @param merchantId
     * @param phone
     * @param name
     * @param paypass
     * @return
     */
    Observable<Boolean> addOperator(String merchantId, String phone, String name, String paypass);
    Observable<String> getOpUid();
    /**
     * Trade statistics for one operator, identified by merchantId plus operatorUid, for the given
     * day.
     */
    Observable<PrintTradeSumEntity> getOpTradeStat(String merchantId, String operatorUid, String day);

    /**
     * The permission flag is applied to the user identified by userUid.
     */
    Observable<Boolean> changeRemotePayPerm(String userUid,boolean permission);

}
