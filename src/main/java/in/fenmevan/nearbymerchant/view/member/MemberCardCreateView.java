/*
 * Contract of the member-card creation form: it shows start and expiry times, a points-choice view
 * built either new or from an old activity, the gather-more-points check, alerts, and an enabled
 * or disabled bottom button.
 */
package in.fenmevan.nearbymerchant.view.member;

import android.app.DatePickerDialog;
import in.fenmevan.nearbymerchant.ui.adapter.MemberPointsChooseAdapter;
import in.fenmevan.nearbymerchant.view.BaseUiLogicView;
import java.util.Date;
import java.util.List;

public interface MemberCardCreateView extends BaseUiLogicView {
    void checkGatherMorePoints();
    void cleanExpireTime();
    void disableStartTimeChoose();
    void renderBottomBtnText(String text);
    void renderCreateNewPointsChooseView(List<MemberPointsChooseAdapter.PointsChooseModel> models);
    void renderEnableBtn();
    void renderExpireTime(String timeString);
    void renderModifyOldPointsChooseView(List<MemberPointsChooseAdapter.PointsChooseModel> models);
    void renderOldActivityInfo(int getPrice, String presentInfo, float presentPrice);
    void renderStartTime(String timeString);
    void renderUnableBtn();
    /**
     * The picker takes start and end bounds as longs and an initial Date; the chosen date returns
     * through onDateSetListener, not a return value.
     */
    void showDatePicker(long startTime, long endTime, Date currentTime, DatePickerDialog.OnDateSetListener onDateSetListener);
    void showGatherMoreAlert();
    void showModifyOldAlert();
    void unCheckGatherMorePoints();
}
