/*
 * Identity and bank-account form contract. Each field has a render method that takes its value,
 * and most fields also have a boolean error-icon toggle. It also opens a wheel chooser and a form
 * filter dialog.
 */
package in.fenmevan.nearbymerchant.view;

import java.util.List;
import java.util.Map;

public interface UserInfoView extends BaseUiLogicView {

    void renderIdCardImgByStatus(boolean verified);

    void renderIdCardNum(String value);

    void renderShopOwnerName(String value);

    void renderBankContacts(String contactor);

    void renderBankBindPhone(String bindedPhone);

    /**
     * Each error-icon method takes a boolean, where true shows the icon and false hides it. This
     * lets one validation pass set every field's icon.
     */
    void renderBankChooseErrorIcon(boolean showError);

    void renderBankCardNumErrorIcon(boolean showError);

    void renderBankAreaErrorIcon(boolean showError);

    void renderIdCardImgErrorIcon(boolean showError);

    void renderIdCardErrorIcon(boolean showError);

    void renderShopOwnerNameErrorIcon(boolean showError);

    void renderBankBindPhoneErrorIcon(boolean showError);

    /**
     * The wheel dialog receives a map from each string key to its list of string options.
     */
    void showWheelChooseDialog(Map<String, List<String>> accountInfo);

    void showFormFilterDialog(String type);

    void renderBankUserName(String bankUserName);

    void renderBankName(String bankName);

    void renderBankAccountNum(String bankAccountNum);

    void renderBankArea(String province);

}
