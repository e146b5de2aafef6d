/*
 * Wraps printing one bitmap in an Observable: the subclass's connect callback supplies a
 * connection, then the image is queued and printing started on the custom IO scheduler. A single
 * true is emitted once the printer reports success, and failures at either stage arrive as
 * PrintException errors.
 */
package in.fenmevan.nearbymerchant.print.aio;

import android.graphics.Bitmap;

import com.cyrabex.essential.reactive.CustomIoScheduler;

import in.fenmevan.nearbymerchant.print.PrintException;
import in.fenmevan.nearbymerchant.print.Printer;
import in.fenmevan.nearbymerchant.print.PrinterConnection;

import rx.Observable;
import rx.Subscriber;

public abstract class BaseAioPrinter implements AioPrinter {

  @Override
  public Observable<Boolean> printImage(Bitmap bitmap) {
    // Nothing connects until subscription, and each new subscriber triggers its own connect
    // attempt.
    return Observable
        .<PrinterConnection>unsafeCreate(this::connectPrinter)
        .flatMap(printerConnection -> printBitmapOnIoThread(bitmap, printerConnection));
  }

  private void printBitmap(PrinterConnection printerConnection, Bitmap bitmap,
      Subscriber<? super Boolean> subscriber) {
    printerConnection.printImage(bitmap);
    // The bitmap is queued before printing starts, and the callback ends the stream with one true
    // or one error.
    printerConnection.startPrint(new Printer.PrintCallBack() {
      @Override
      public void onPrintFail(String s) {
        subscriber.onError(new PrintException(s));
      }

      @Override
      public void onPrintSuc() {
        subscriber.onNext(true);
        subscriber.onCompleted();
      }
    });
  }

  private void connectPrinter(Subscriber<? super PrinterConnection> subscriber) {
    connect(new Printer.ConnectCallBack() {
      @Override
      public void onConnectFail() {
        subscriber.onError(new PrintException("Connect to printer failed."));
      }

      @Override
      public void onConnectSuc(PrinterConnection printerConnection) {
        subscriber.onNext(printerConnection);
        subscriber.onCompleted();
      }
    });
  }

  private Observable<Boolean> printBitmapOnIoThread(Bitmap bitmap, PrinterConnection printerConnection) {
    // subscribeOn moves only this printing step onto the IO scheduler, so connecting runs on the
    // subscribing thread.
    return Observable
        .<Boolean>unsafeCreate(subscriber -> printBitmap(printerConnection, bitmap, subscriber))
        .subscribeOn(CustomIoScheduler.getInstance());
  }
}
