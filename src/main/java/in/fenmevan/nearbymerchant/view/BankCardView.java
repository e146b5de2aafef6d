package in.fenmevan.nearbymerchant.view;

import in.fenmevan.nearbymerchant.model.BankCardModel;

public interface BankCardView extends BaseUiLogicView {
    void hideAuditLayout();

    void hideAuditList();

    void hideChangeButton();

    void hideEmptyView();

    void hideRemitBackIcon();

    void showAuditLayout(BankCardModel data);

    void showAuditList(BankCardModel data);

    void showBankCardInfo(BankCardModel data);

    void showChangeButton(String tip);

    void showConfirmDialog(String tip);

    void showEmptyView();

    void showRemitBackIcon();
}
