package in.fenmevan.nearbymerchant.view;

import in.fenmevan.nearbymerchant.data.entity.BranchBankInfo;
import java.util.List;

public interface BranchBanksView extends BaseUiLogicView {
    void initAdapter(List<BranchBankInfo.RecordsEntity> datas);

    void notifyDataChange(List<BranchBankInfo.RecordsEntity> datas);

    void renderSearchHint(String searchHint);
}
