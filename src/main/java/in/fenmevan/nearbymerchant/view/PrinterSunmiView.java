package in.fenmevan.nearbymerchant.view;

/**
 * The built-in printer binding screen: binding, bound, or the device id could not be read.
 */
public interface PrinterSunmiView extends BaseUiLogicView {

    void showGetDeviceIdError();

    void showRightView();

    void showBindSuccessView();
}
