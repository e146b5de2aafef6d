/*
 * Gathers static accessors that each return a builder for one of the app's dialogs, so callers
 * reach every dialog type through one class; each method forwards to the dialog class's own
 * builder() factory, except SingleChoiceListDialog, whose Builder is constructed directly.
 */
package in.fenmevan.nearbymerchant.ui.custom.diaog;

import com.cyrabex.essential.widget.dialog.DoubleBtnConfirmDialog;
import com.cyrabex.essential.widget.dialog.ListDialog;
import com.cyrabex.essential.widget.dialog.LoadingDialog;
import com.cyrabex.essential.widget.dialog.SimpleEditDialog;
import com.cyrabex.essential.widget.dialog.SingleBtnConfirmDialog;
import com.cyrabex.essential.widget.dialog.SingleChoiceListDialog;

public class DialogFactory {

    public static LoadingDialog.Builder getLoadingDialogBuilder() {
        return LoadingDialog.builder();
    }

    public static SingleBtnConfirmDialog.Builder getSingleBtnDialogBuilder() {
        return SingleBtnConfirmDialog.builder();
    }

    public static DoubleBtnConfirmDialog.Builder getDoubleBtnDialogBuilder() {
        return DoubleBtnConfirmDialog.builder();
    }

    public static ListDialog.Builder getListDialogBuilder() {
        return ListDialog.builder();
    }

    public static SingleChoiceListDialog.Builder getSingleChoiceListDialogBuilder() {
        // Uses the Builder constructor instead of a static factory, so every call returns a
        // separate builder.
        return new SingleChoiceListDialog.Builder();
    }

    public static OpenServiceDialog.Builder getOpenServiceDialogBuilder() {
        return OpenServiceDialog.builder();
    }

    public static UpdateDialog.Builder getUpdateDialogBuilder() {
        return UpdateDialog.builder();
    }

    public static StatusChangeDialog.Builder getStatusChangeDialogBuilder() {
        return StatusChangeDialog.builder();
    }

    public static PrinterNameDialog.Builder getPrinterNameDialogBuilder() {
        return PrinterNameDialog.builder();
    }

    public static SimpleEditDialog.Builder getSimpleEditDialogBuilder() {
        return SimpleEditDialog.builder();
    }

    public static NotifySsCreateSuccessDialog.Builder getNotifySsSucBuiller() {
        return NotifySsCreateSuccessDialog.builder();
    }

    public static WheelDialog.Builder getWheelDialogBuilder() {
        return WheelDialog.builder();
    }

    /**
     * ChooseTimeDialog.builder creates a new Builder on each call, so the settings and the built
     * dialog are not shared between callers.
     */
    public static ChooseTimeDialog.Builder getChooseTimeDialogBuilder() {
        return ChooseTimeDialog.builder();
    }

    public static TimeChooseDialog.Builder getTimeChooseDialogBuilder() {
        return TimeChooseDialog.builder();
    }

    public static MemberServiceIntroDialog.Builder getMemberServiceIntroDialogBuilder() {
        return MemberServiceIntroDialog.builder();
    }

    public static ProgressLineDialog.Builder getProgressDialogBuilder() {
        return ProgressLineDialog.builder();
    }

    public static KnowItDialog.Builder getKnowItDialogBuilder() {
        return KnowItDialog.builder();
    }

    public static SingleSampleWheelDialog.Builder getSingleSampleWheelDialogBuilder() {
        return SingleSampleWheelDialog.builder();
    }
}
