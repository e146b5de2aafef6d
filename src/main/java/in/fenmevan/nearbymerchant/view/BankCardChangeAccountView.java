package in.fenmevan.nearbymerchant.view;

public interface BankCardChangeAccountView extends BaseUiLogicView {

    void initAccountType(int accountType, String name);

    void onAccountTypeChanged(int accountType, String name);

    void showChooseAccountTypeDialog(int position);

    void showValidateErrorDialog(String msg);
}
