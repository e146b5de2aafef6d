/*
 * Stands in for OperatorDataRepo. It keeps no state, and none of its methods reads the operator
 * ids, names, roles or paging values passed in.
 */
package in.fenmevan.nearbymerchant.data.repository.mock;

import in.fenmevan.nearbymerchant.data.entity.operatror.Operator;
import in.fenmevan.nearbymerchant.data.entity.operatror.OperatorList;
import in.fenmevan.nearbymerchant.data.entity.pay.PrintTradeSumEntity;
import in.fenmevan.nearbymerchant.data.repository.OperatorDataRepo;

import rx.Observable;

public class OperatorDataRepoMock implements OperatorDataRepo {
    @Override
    public Observable<Operator> getOpDetail(String oprId) {
        return null;
    }

    @Override
    public Observable<PrintTradeSumEntity> getOpTradeStat(String oprId, String beginTime, String endTime) {
        return null;
    }

    /**
     * This overload and the next differ only by operatorStat, which this mock does not consult.
     */
    @Override
    public Observable<OperatorList> getOpList(int page, int pageSize) {
        return null;
    }

    @Override
    public Observable<OperatorList> getOpList(int page, int pageSize, int operatorStat) {
        return null;
    }

    @Override
    public Observable<Boolean> addOperator(String loginName, String operatorName, String phoneNum, String role) {
        return null;
    }

    @Override
    public Observable<Boolean> updateOperator(String loginName, String operatorName, String phoneNum, String role) {
        return null;
    }

    @Override
    public Observable<OperatorList> getAllValidOp(String role) {
        return null;
    }

    @Override
    public Observable<String> getOpUid() {
        return null;
    }

    /**
     * Overloads the four-string updateOperator with an id and an int state. Neither overload reads
     * its arguments here.
     */
    @Override
    public Observable<Boolean> updateOperator(String oprId, int operatorState) {
        return null;
    }

    @Override
    public Observable<Boolean> changeRemotePayPerm(String oprId, boolean isRemote) {
        return null;
    }
}
