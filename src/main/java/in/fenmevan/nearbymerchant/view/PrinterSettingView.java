package in.fenmevan.nearbymerchant.view;

import in.fenmevan.nearbymerchant.model.PrinterSearchModel;

import java.util.Vector;

/**
 * The network printer setting screen: searching, found / not found, connecting and bound states.
 */
public interface PrinterSettingView extends BaseUiLogicView {

    void setTextView(String text);

    void hasNotAddPrinter();

    void searchByHand();

    void searchingPrinter();

    void printerSearchList();

    void hasFoundPrinter(Vector<PrinterSearchModel> printerSearchModels);

    void hasNotFoundPrinter();

    void connectingPrinter(String ip);

    void connectPrinterSuccess(String ip);

    void connectPrinterFailed(String ip);

    void showRightView();

    void showBindSuccessView();

    /** Shows the loading dialog; Back on it stops the search. */
    void showLoadingListener(String msg);
}
