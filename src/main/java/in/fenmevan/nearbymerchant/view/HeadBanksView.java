package in.fenmevan.nearbymerchant.view;

import in.fenmevan.nearbymerchant.data.entity.HeadBankInfo;
import in.fenmevan.nearbymerchant.ui.adapter.HeaderBanksAdapter;
import java.util.List;

public interface HeadBanksView extends BaseUiLogicView {
    void hideAdviceBankInfo();

    void hideLetterListView();

    void renderBankListView(List<HeadBankInfo.RecordsEntity> headBankInfoList, HeaderBanksAdapter.MySectionIndexer sectionIndexer);

    void setBankListSelection(int position);

    void showAdviceBankInfo(String adviceText);

    interface InteractionListener extends Interaction {

        void onChooseHeadBank(String headBankName, int headBankId);
    }
}
