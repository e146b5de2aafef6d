/*
 * Adds nothing to BaseUiLogicView; it exists only as a distinct type for its screen.
 */
package in.fenmevan.nearbymerchant.view;

public interface ResetPwdView extends BaseUiLogicView {

}
