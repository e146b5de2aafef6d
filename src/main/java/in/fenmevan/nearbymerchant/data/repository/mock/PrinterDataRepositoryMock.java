/*
 * Stands in for PrinterDataRepository. It has no fields, and none of its printer-binding or
 * receipt methods reads the printer id, shop id, operator uid, date or order id passed to it.
 */
package in.fenmevan.nearbymerchant.data.repository.mock;

import in.fenmevan.nearbymerchant.data.entity.BindPrinterResponse;
import in.fenmevan.nearbymerchant.data.entity.PrinterEntity;
import in.fenmevan.nearbymerchant.data.repository.PrinterDataRepository;

import java.util.List;

import rx.Observable;

public class PrinterDataRepositoryMock implements PrinterDataRepository {
    @Override
    public Observable<List<PrinterEntity>> getPrinterId() {
        return null;
    }

    @Override
    public Observable<BindPrinterResponse> bindPrinter(String printerId) {
        return null;
    }

    /**
     * bindSunmiAndBtPrinter ignores shopId, opUid and curDate, just as bindPrinter ignores
     * printerId.
     */
    @Override
    public Observable<BindPrinterResponse> bindSunmiAndBtPrinter(String shopId, String opUid, String curDate) {
        return null;
    }

    @Override
    public Observable<Boolean> sendOrderPrintReceipt(String orderId) {
        return null;
    }
}
