/*
 * Declares printer operations: binding by serial number, listing printer IDs and asking for an
 * order receipt, each answered through an rx Observable.
 */
package in.fenmevan.nearbymerchant.data.repository;

import in.fenmevan.nearbymerchant.data.entity.BindPrinterResponse;
import in.fenmevan.nearbymerchant.data.entity.PrinterEntity;

import java.util.List;

import rx.Observable;

public interface PrinterDataRepository {
    Observable<BindPrinterResponse> bindPrinter(String sn);
    /**
     * Adds a connection type and trade type to the serial that bindPrinter takes.
     */
    Observable<BindPrinterResponse> bindSunmiAndBtPrinter(String connectType, String sn, String tradeType);
    Observable<List<PrinterEntity>> getPrinterId();
    Observable<Boolean> sendOrderPrintReceipt(String orderId);
}
