package in.fenmevan.nearbymerchant.view;

import in.fenmevan.nearbymerchant.view.BaseUiLogicView;
import in.fenmevan.nearbymerchant.view.Interaction;
import java.util.Date;

public interface MemberCardStopView extends BaseUiLogicView {
    void renderEnableConfirm();
    void renderEndTimeText(String time);
    void renderUnableConfirm();
    void renderWordsNum(String text);
    void showConfirmAlert();
    void showDatePicker(long minTime, long currentTime, Date endTime);

    interface InteractionListener extends Interaction {
        void setResultOk();
    }
}
