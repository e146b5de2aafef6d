/*
 * Declares the calls a presenter makes on the acquiring screen, on top of BaseLogicView: pay
 * buttons, the extra pay type list and its loading state, rate display, and switching into QR-code
 * or scan payment.
 */
package in.fenmevan.nearbymerchant.trade.view;

import android.view.View;

import com.cyrabex.essential.widget.dialog.DoubleBtnConfirmDialog;

import in.fenmevan.nearbymerchant.trade.model.AcquirePayModel;
import in.fenmevan.nearbymerchant.view.BaseLogicView;

import java.util.List;

public interface AcquiringView extends BaseLogicView{

    void initViewWithParam(boolean needShowMorePayTypeBtn);

    void showTradeRate(boolean showTradeRate, String MDRRate);

    void showInstalmentChooseDialog(DoubleBtnConfirmDialog.DoubleBtnClickListener clickListener);

    void shakeMoneyInputView();

    void resetView();

    /**
     * Receives ready-made Android View objects, so the implementer places the buttons rather than
     * building them.
     */
    void renderPayBtn(List<View> views);

    void renderMorePayTypeList(List<AcquirePayModel> morePayTypeList, boolean shouldTrackUM);

    /**
     * showQrcodePayView and showScanPayView take the same turn id and AcquirePayModel pair, so
     * either mode can be opened from one result.
     */
    void showQrcodePayView(String turnId, AcquirePayModel payModel);

    void showScanPayView(String turnId, AcquirePayModel payModel);

    void hideMorePayTypeList();

    void renderLoadingPayTypeView(boolean isLoading, boolean reachLimit, String errorTip);

    void gotoTradeList();
}
