/*
 * Extends NearInteraction with a permission request whose outcome comes back through a callback,
 * and with dialog helpers built on the library's single-choice, single-button and double-button
 * dialog listener types. Button texts and titles are passed in as strings, so every caller
 * supplies its own wording.
 */
package in.fenmevan.nearbymerchant.view;

import com.cyrabex.essential.mvp.NearInteraction;
import com.cyrabex.essential.widget.dialog.DoubleBtnConfirmDialog;
import com.cyrabex.essential.widget.dialog.SingleBtnConfirmDialog;
import com.cyrabex.essential.widget.dialog.SingleChoiceListDialog;

import java.util.List;

public interface Interaction extends NearInteraction {

    /**
     * The caller supplies the request code, the permission names and the callback together, and
     * the callback methods take only that int. Callers therefore tell concurrent requests apart by
     * the code they chose.
     */
    void requestPermission(int requestCode, String[] permission,
                           RequestPermissionCallback callback);

    /**
     * Exactly one of two outcomes is modelled, granted or denied; there is no separate case for a
     * partial grant of several permissions.
     */
    interface RequestPermissionCallback {

        void onPermissionGranted(int requestCode);

        void onPermissionDeny(int requestCode);
    }

    void showSingleChoiceListDialog(String title, List<String> items, String cancelButtonText,
            String confirmButtonText,
            SingleChoiceListDialog.SingleChoiceListBtnClickListener clickListener);

    void showSingleBtnDialog(String title, String content, String confirmButtonText,
            SingleBtnConfirmDialog.Builder.OnConfirmClickListener clickListener);

    /**
     * Three overloads build the double-button dialog: title only, then title, content and both
     * button texts, then the same plus an int alignment.
     */
    void showNormalDialog(String title, DoubleBtnConfirmDialog.DoubleBtnClickListener clickListener);

    void showNormalDialog(String title, String content, String cancelButtonText,
            String confirmButtonText, DoubleBtnConfirmDialog.DoubleBtnClickListener clickListener);

    void showNormalDialog(String title, String content, int alignment,
            String nagetiveText,
            String posivieText,
            DoubleBtnConfirmDialog.DoubleBtnClickListener clickListener);
}
