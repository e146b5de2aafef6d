/*
 * BaseLogicView contract with a password-check dialog and an update that takes the key string.
 */
package in.fenmevan.nearbymerchant.view;

public interface PoskeyView extends BaseLogicView {

    void showValidatePasswordDialog();

    void updatePoskeyView(String posKey);
}
