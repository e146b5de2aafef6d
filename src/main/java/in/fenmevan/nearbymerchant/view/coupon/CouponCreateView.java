package in.fenmevan.nearbymerchant.view.coupon;

import in.fenmevan.nearbymerchant.view.BaseUiLogicView;

public interface CouponCreateView extends BaseUiLogicView {
    void enableNext(boolean enable);
    String getTitle();
    void renderActivityStartTime(String text);
    void renderEndTimeText(String text);
    void renderStartTime(String text);
    void showEndDatePicker(long minTime, long maxTime, String last);
    void showExitDialog();
    void showStartDatePicker(long minTime, long maxTime, String last);
    void startFocusTitleInput();
    void startTimeChooseFocus();
    void stopFocusTitleInput();
    void stopTimeChooseFocus();
}
