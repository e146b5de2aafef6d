/*
 * One page of redeemable members; getViewModels returns whatever list was last set, and null
 * before setViewModels is called.
 */
package in.fenmevan.nearbymerchant.model.member;

import in.fenmevan.nearbymerchant.model.BaseModelGroup;

import java.util.List;

/**
 * One page of members who can redeem points.
 */
public class MemberRedeemListModel extends BaseModelGroup<MemberRedeemModel> {

    private List<MemberRedeemModel> viewModels;

    @Override
    public List<MemberRedeemModel> getViewModels() {
        return viewModels;
    }

    public void setViewModels(List<MemberRedeemModel> viewModels) {
        this.viewModels = viewModels;
    }
}
