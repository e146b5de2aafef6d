package in.fenmevan.nearbymerchant.model.member;

import in.fenmevan.nearbymerchant.data.entity.member.MemberOrderStatusEntity;

import javax.inject.Inject;

public class MemberPayOrderStatusMapper {
    public static final int STATUS_FAILED = 1;
    public static final int STATUS_SUCCESS = 2;

    @Inject
    public MemberPayOrderStatusMapper() {
    }

    /**
     * Status 2 is paid and 1 failed, as for the recharge query; any other status is an order not
     * paid yet.
     */
    public MemberPayOrderStatusModel transfer(MemberOrderStatusEntity entity) {
        MemberPayOrderStatusModel model = new MemberPayOrderStatusModel();
        int status = entity.getStatus();
        model.setOrderSuccess(status == STATUS_SUCCESS);
        model.setOrderQuerying(status != STATUS_SUCCESS && status != STATUS_FAILED);
        return model;
    }
}
