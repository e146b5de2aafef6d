/*
 * Converts the server's redeem list into one MemberRedeemModel per customer and copies each field
 * unchanged. Gender goes into sex.
 */
package in.fenmevan.nearbymerchant.model.member;

import in.fenmevan.nearbymerchant.data.entity.member.MemberRedeemListEntity;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class MemberRedeemListModelMapper {

    @Inject
    public MemberRedeemListModelMapper() {
    }

    /**
     * One row per customer; a null customer list gives an empty page.
     */
    public MemberRedeemListModel transfer(MemberRedeemListEntity entity) {
        MemberRedeemListModel listModel = new MemberRedeemListModel();
        List<MemberRedeemModel> models = new ArrayList<>();
        // Both a null entity and a null customer list give an empty, non-null page.
        if (entity != null && entity.getCustomers() != null) {
            for (MemberRedeemListEntity.Customer customer : entity.getCustomers()) {
                MemberRedeemModel model = new MemberRedeemModel();
                model.setId(customer.getId());
                model.setAvatar(customer.getAvatar());
                model.setNickname(customer.getNickname());
                // Gender is copied as an int into sex, with no mapping of its values.
                model.setSex(customer.getGender());
                model.setTotalPoint(customer.getTotal_point());
                model.setCurPoint(customer.getCur_point());
                model.setExchangeNum(customer.getExchange_num());
                models.add(model);
            }
        }
        listModel.setViewModels(models);
        return listModel;
    }
}
