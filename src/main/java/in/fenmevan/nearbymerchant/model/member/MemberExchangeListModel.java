/*
 * List model that hands its exchange entries to BaseModelGroup through getViewModels. The list
 * stays null until setViewModels is called.
 */
package in.fenmevan.nearbymerchant.model.member;

import in.fenmevan.nearbymerchant.model.BaseModelGroup;

import java.util.List;

public class MemberExchangeListModel extends BaseModelGroup<MemberExchangeModel> {

    private List<MemberExchangeModel> viewModels;

    @Override
    public List<MemberExchangeModel> getViewModels() {
        return viewModels;
    }

    public void setViewModels(List<MemberExchangeModel> viewModels) {
        this.viewModels = viewModels;
    }
}
