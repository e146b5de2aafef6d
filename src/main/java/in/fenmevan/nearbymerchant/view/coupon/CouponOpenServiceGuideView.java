package in.fenmevan.nearbymerchant.view.coupon;

import in.fenmevan.nearbymerchant.ui.custom.diaog.MemberServiceIntroDialog;
import in.fenmevan.nearbymerchant.view.BaseUiLogicView;

public interface CouponOpenServiceGuideView extends BaseUiLogicView {
    void setUseBtnText(String text);
    void showConfirmFreeUseDialog(MemberServiceIntroDialog.MemberServiceIntroDialogClickListener listener);
}
