/*
 * Turns queued print commands into append calls on the remote Welbera printer buffer, then
 * triggers the actual print and maps its result code to success or a localized failure tip. The
 * order is fixed: init and config, append every command, then start printing through an Rx
 * observable whose subscriber calls notifyPrintSucceeded or notifyPrintFailed. printCallBack
 * carries the caller's callback across that async step, and the command list is cleared as soon as
 * appending ends.
 */
package in.fenmevan.nearbymerchant.print.aio.welbera;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.RemoteException;

import com.cyrabex.essential.reactive.AsyncExecutorTransformer;
import com.welbera.jdbservice.OnPrintListener;

import in.fenmevan.nearbymerchant.presenter.DefaultSubscriber;
import in.fenmevan.nearbymerchant.print.BaseConnection;
import in.fenmevan.nearbymerchant.print.PrintCommand;
import in.fenmevan.nearbymerchant.print.Printer;
import in.fenmevan.nearbymerchant.print.PrinterStatusCode;

import java.util.List;

import rx.Observable;
import rx.Subscriber;

import timber.log.Timber;

/**
 * Queues content on the Welbera service, then starts printing off the calling thread and reports
 * the result through the stored callback.
 */
public class WelberaConnection extends BaseConnection {
    public Context context;
    public com.welbera.jdbservice.Printer printer;
    /**
     * Replaced on each startPrint; the async result is reported to whichever callback was stored
     * last.
     */
    public Printer.PrintCallBack printCallBack;

    public WelberaConnection(Context context, com.welbera.jdbservice.Printer printer) {
        this.context = context;
        this.printer = printer;
    }

    @Override
    public void startPrint(Printer.PrintCallBack callBack) {
        // An empty or null list fails at once without touching the service.
        if(mPrintCommandList == null || mPrintCommandList.size() == 0) {
            callBack.onPrintFail("The print command list is empty.");
            return;
        }
        printCallBack = callBack;

        // A RemoteException during init or config is only logged, and appending and printing still
        // go ahead.
        try {
            printer.initPrinter();
            Bundle printParams = new Bundle();
            printParams.putInt("graylevel", 5);
            printParams.putInt("concentration", 7);
            printParams.putInt("linespace", 4);
            printParams.putInt("wordspace", 0);
            printer.setConfig(printParams);
        } catch (RemoteException e) {
            Timber.e(e, "exception happened when init welbera printer.");
        }

        try {
            for (PrintCommand command : mPrintCommandList) {
                PrintCommand.CommandTag tag = command.getCommandTag();

                // Only image, image-bytes and paper-cut tags produce output; any other tag, such
                // as text or alignment, is logged and skipped.
                switch (tag) {
                    case COMMAND_TAG_PRINT_IMAGE:
                        Bitmap bitmap = (Bitmap) command.getCommandParam()[0];
                        List<Bitmap> bitmapList = splitBitmapByHeight(bitmap, 1190);
                        for (Bitmap bm : bitmapList) {
                            printer.appendImage(bm, 0);
                            bm.recycle();
                        }
                        bitmapList.clear();
                        bitmap.recycle();
                        break;
                    case COMMAND_TAG_PRINT_IMAGE_BYTES:
                        List<byte[]> pic = (List<byte[]>) command.getCommandParam()[0];
                        if(pic == null) {
                            Timber.e("COMMAND_TAG_PRINT_IMAGE_BYTES print command param is null.");
                            break;
                        } else {
                            for(byte[] item : pic) {
                                // Each decoded image is followed by a newline string in the
                                // printer buffer.
                                printer.appendImage(BitmapFactory.decodeByteArray(item, 0, item.length), 0);
                                printer.appendPrnStr("\n", 0, false);
                            }
                        }
                        break;
                    case COMMAND_TAG_CUTE_PAPER:
                        // Paper cutting is done by appending three space-and-newline lines, with 2
                        // as the second argument.
                        printer.appendPrnStr(" \n \n \n", 2, false);
                        break;
                    default:
                        Timber.e("unknown print command tag : %s", tag);
                        break;
                }
            }

            // doPrint runs when the observable is subscribed; a result code of 0 reaches onNext
            // and becomes a success, and any other code reaches onError and becomes a failure.
            Observable.unsafeCreate(subscriber -> doPrint(subscriber))
                    .compose(new AsyncExecutorTransformer().<Boolean>transformer())
                    .subscribe(new DefaultSubscriber<Boolean>(context) {
                        @Override
                        public void onError(Throwable e) {
                            super.onError(e);
                            // The message is the tip string built in doPrint from the mapped
                            // status code.
                            notifyPrintFailed(e.getMessage());
                        }

                        @Override
                        public void onNext(Boolean isSuc) {
                            super.onNext(isSuc);
                            notifyPrintSucceeded();
                        }
                    });
        } catch (RemoteException e) {
            Timber.e(e, "Print Service is not available.");
            notifyPrintFailed("Print Service is not available");
        } finally {
            // Cleared once the content is appended, without waiting for the print result.
            mPrintCommandList.clear();
        }
    }

    /**
     * The listener maps the service result: 0 emits true and completes, -1005 becomes tip code 3,
     * -1004 becomes 9, and -1001 or any other code becomes -1; for example -1004 yields
     * transferErrorCode2Tip(context, 9), which onError passes to notifyPrintFailed.
     */
    private void doPrint(Subscriber subscriber) {
        try {
            printer.startPrint(new OnPrintListener.Stub() {
                @Override
                public void onPrintResult(int printResult) {
                    Timber.d("print result code is %d", printResult);
                    switch (printResult) {
                        case 0:
                            subscriber.onNext(true);
                            subscriber.onCompleted();
                            break;
                        case -1005:
                            subscriber.onError(new Throwable(PrinterStatusCode.transferErrorCode2Tip(context, 3)));
                            break;
                        case -1004:
                            subscriber.onError(new Throwable(PrinterStatusCode.transferErrorCode2Tip(context, 9)));
                            break;
                        case -1001:
                            subscriber.onError(new Throwable(PrinterStatusCode.transferErrorCode2Tip(context, -1)));
                            break;
                        default:
                            subscriber.onError(new Throwable(PrinterStatusCode.transferErrorCode2Tip(context, -1)));
                            break;
                    }
                }
            });
        } catch (RemoteException e) {
            e.printStackTrace();
            // A failure to start printing at all is reported with the same tip as an unknown code.
            subscriber.onError(new Throwable(PrinterStatusCode.transferErrorCode2Tip(context, -1)));
        }
    }

    public final void notifyPrintFailed(String reason) {
        if(printCallBack != null) {
            printCallBack.onPrintFail(reason);
        }
    }

    public final void notifyPrintSucceeded() {
        if(printCallBack != null) {
            printCallBack.onPrintSuc();
        }
    }

    /**
     * Uses nearly the same code table as doPrint, but here -1001 maps to 10 rather than -1;
     * unknown codes and a RemoteException both give -1.
     */
    @Override
    public int queryPrinterStatus() {
        try {
            int status = printer.getStatus();
            switch (status) {
                case 0:
                    return 0;
                case -1005:
                    return 3;
                case -1004:
                    return 9;
                case -1001:
                    return 10;
                default:
                    return -1;
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return -1;
    }

}
