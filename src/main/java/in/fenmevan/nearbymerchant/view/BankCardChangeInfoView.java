package in.fenmevan.nearbymerchant.view;

import java.util.List;
import java.util.Map;

public interface BankCardChangeInfoView extends BaseUiLogicView {
    void initView(boolean isUploadPic, int accountType);

    void postChangeInfoSuccess(String successMessage);

    void renderBankName(String name);

    void renderCityName(String city);

    void showWheelChooseDialog(Map<String, List<String>> map);
}
