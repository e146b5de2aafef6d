package in.fenmevan.nearbymerchant.model.member;

import com.google.gson.Gson;

import in.fenmevan.nearbymerchant.data.entity.member.MemberPayTakeOrderEntity;

import javax.inject.Inject;

public class MemberPayTakeOrderMapper {

    @Inject
    public MemberPayTakeOrderMapper() {
    }

    /**
     * The order fields go to the pay SDK unchanged, under their server names.
     */
    public MemberPayTakeOrderModel transfer(MemberPayTakeOrderEntity entity) {
        MemberPayTakeOrderModel model = new MemberPayTakeOrderModel();
        model.setOrderJsonParam(new Gson().toJson(entity));
        return model;
    }
}
