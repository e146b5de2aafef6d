/*
 * Wraps printer service calls in RxJava Observables, so binding a printer, listing printers and
 * requesting a receipt print run only when something subscribes. Each public method passes its
 * arguments to a private emit helper through Observable.unsafeCreate. The helper makes a blocking
 * service call on the subscribing thread. It then hands the response to the shared NetMsgHandler,
 * emits the payload and completes. The service proxy and handler are built once in the constructor
 * and shared by all calls.
 */
package in.fenmevan.nearbymerchant.data.repository.iml;

import android.content.Context;

import in.fenmevan.nearbymerchant.data.entity.BindPrinterResponse;
import in.fenmevan.nearbymerchant.data.entity.PrinterEntity;
import in.fenmevan.nearbymerchant.data.entity.wrapper.ResponseDataWrapper;
import in.fenmevan.nearbymerchant.data.network.RetrofitCreatorFactory;
import in.fenmevan.nearbymerchant.data.network.service.PrinterService;
import in.fenmevan.nearbymerchant.data.repository.NetMsgHandler;
import in.fenmevan.nearbymerchant.data.repository.PrinterDataRepository;

import java.util.List;

import rx.Observable;
import rx.Subscriber;

public class PrinterDataRepositoryIml implements PrinterDataRepository{

    /**
     * Proxy from createQtServerInstance; its methods return results directly instead of async
     * calls, which is why the emit helpers block the thread that subscribes.
     */
    public PrinterService printerService;
    public NetMsgHandler msgHandler;

    public PrinterDataRepositoryIml(Context context) {
        printerService = RetrofitCreatorFactory.createQtServerInstance().getService(PrinterService.class);
        msgHandler = NetMsgHandler.getHandler(context);
    }

    @Override
    public Observable<BindPrinterResponse> bindPrinter(String printer_sn) {
        // Nothing is sent until subscription, and each new subscriber triggers a fresh bind
        // request with the same printer_sn.
        return Observable.unsafeCreate(subscriber -> emitBindPrinter(printer_sn, subscriber));
    }

    private void emitBindPrinter(String printer_sn, Subscriber subscriber) {
        ResponseDataWrapper responseDataWrapper = printerService.bindPrinter(printer_sn);
        // The order is fixed: handleError sees the wrapper first, then data is cast to
        // BindPrinterResponse and emitted. The service must therefore put that type in data or the
        // cast throws.
        msgHandler.handleError(subscriber, responseDataWrapper);
        subscriber.onNext((BindPrinterResponse) responseDataWrapper.data);
        subscriber.onCompleted();
    }

    @Override
    public Observable<BindPrinterResponse> bindSunmiAndBtPrinter(String printer_sn, String printer_bt, String printer_name) {
        return Observable.unsafeCreate(subscriber -> emitBindSunmiAndBtPrinter(printer_sn, printer_bt, printer_name, subscriber));
    }

    private void emitBindSunmiAndBtPrinter(String printer_sn, String printer_bt, String printer_name, Subscriber subscriber) {
        ResponseDataWrapper responseDataWrapper = printerService.bindSunmiAndBtPrinter(printer_sn, printer_bt, printer_name);
        msgHandler.handleError(subscriber, responseDataWrapper);
        subscriber.onNext((BindPrinterResponse) responseDataWrapper.data);
        subscriber.onCompleted();
    }

    @Override
    public Observable<List<PrinterEntity>> getPrinterId() {
        // A method reference fits here because emitPrinterId takes only the subscriber, unlike the
        // other helpers.
        return Observable.unsafeCreate(this::emitPrinterId);
    }

    private void emitPrinterId(Subscriber subscriber) {
        ResponseDataWrapper responseDataWrapper = printerService.getPrinterId();
        msgHandler.handleError(subscriber, responseDataWrapper);
        // The cast is unchecked for the element type: only List is checked at runtime, and each
        // PrinterEntity is checked when a consumer reads it.
        subscriber.onNext((List<PrinterEntity>) responseDataWrapper.data);
        subscriber.onCompleted();
    }

    @Override
    public Observable<Boolean> sendOrderPrintReceipt(String order_id) {
        return Observable.unsafeCreate(subscriber -> emitSendOrderPrintReceipt(order_id, subscriber));
    }

    /**
     * This helper skips msgHandler, so a failed send reaches the subscriber only as false. The
     * fixed key save_order_id goes to autoOrder together with the order id.
     */
    private void emitSendOrderPrintReceipt(String order_id, Subscriber subscriber) {
        //true if send success
        boolean isSuccess = printerService.autoOrder("save_order_id",order_id).isSuccess();
        subscriber.onNext(isSuccess);
        subscriber.onCompleted();
    }

}
