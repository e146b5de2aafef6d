/*
 * Splash screen contract that shows a start page from an image URL with a link, or a default page,
 * and shows or hides a permission explanation dialog.
 */
package in.fenmevan.nearbymerchant.view;

import com.cyrabex.essential.widget.dialog.DoubleBtnConfirmDialog;

public interface WelcomeView extends BaseUiLogicView {

    void showStartPage(String imgUrl, String linkUrl);

    void showDefaultStartPage();

    void showPermissionExplainDialog(String content, DoubleBtnConfirmDialog.DoubleBtnClickListener listener);

    void hidePermissionExplainDialog();
}
