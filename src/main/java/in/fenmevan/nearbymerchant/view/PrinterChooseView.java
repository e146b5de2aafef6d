package in.fenmevan.nearbymerchant.view;

/**
 * The printer plan choice screen.
 */
public interface PrinterChooseView extends BaseUiLogicView {
}
