/*
 * Declares a special sale form that hands out its CommonUploadImageView and sets a quantity limit
 * with a remind text, the preview button state and the validity texts. validateForm returns a
 * String to its caller.
 */
package in.fenmevan.nearbymerchant.view.specialsale;

import in.fenmevan.nearbymerchant.ui.custom.CommonUploadImageView;
import in.fenmevan.nearbymerchant.view.BaseUiLogicView;

public interface SpecialSaleCreateView extends BaseUiLogicView {
    CommonUploadImageView getUploadView();
    void setMaxQuantityCount(int maxCount, String remind);
    void setPreBtnState(boolean canUse);
    void setValidateDate(String date);
    void setValidateDays(String validateDays);
    void setValidateTime(String validateTime);
    String validateForm();
}
