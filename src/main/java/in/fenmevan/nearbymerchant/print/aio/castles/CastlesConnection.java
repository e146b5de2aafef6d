/*
 * Prints a batch of queued commands on a Castles terminal as one page. startPrint walks the
 * inherited command list, keeping image bitmaps and summing the blank height that feed and cut
 * commands ask for, then hands both to printBitmaps on a background executor. printBitmaps sizes
 * the page to that blank height plus every bitmap's height, stacks the images from the top and
 * prints once. It then emits true, so the subscriber reports success to the callback. The CtPrint
 * instance is shared with the CastlesPrinter that created this connection.
 */
package in.fenmevan.nearbymerchant.print.aio.castles;

import CTOS.CtPrint;

import android.content.Context;
import android.graphics.Bitmap;

import com.cyrabex.essential.reactive.AsyncExecutorTransformer;

import in.fenmevan.nearbymerchant.presenter.DefaultSubscriber;
import in.fenmevan.nearbymerchant.print.BaseConnection;
import in.fenmevan.nearbymerchant.print.PrintCommand;
import in.fenmevan.nearbymerchant.print.Printer;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.Subscriber;

import timber.log.Timber;

public class CastlesConnection extends BaseConnection {

    public CtPrint printer;

    public Context context;

    public CastlesConnection(Context context, CtPrint printer) {
        this.printer = printer;
        this.context = context;
    }

    @Override
    public int queryPrinterStatus() {
        return printer.status();
    }

    @Override
    public void startPrint(final Printer.PrintCallBack callBack) {
        if (mPrintCommandList == null || mPrintCommandList.size() == 0) {
            if (callBack != null) {
                callBack.onPrintFail("the print command list is empty.");
            }
            return;
        }

        printer.setHeatLevel(6);

        List<Bitmap> bitmaps = new ArrayList<>();
        int height = 0;
        for (PrintCommand comm : mPrintCommandList) {
            switch (comm.getCommandTag()) {
                case COMMAND_TAG_PRINT_IMAGE:
                    Bitmap bitmap = (Bitmap) comm.getCommandParam()[0];
                    // A null image is skipped by continue, so it adds neither an image nor any
                    // height.
                    if (bitmap == null) {
                        continue;
                    }
                    bitmaps.add(bitmap);
                    break;
                case COMMAND_TAG_FEED_LINE:
                    height += (int) comm.getCommandParam()[0];
                    break;
                case COMMAND_TAG_CUTE_PAPER:
                    // A cut only adds a fixed 120 to the page height; no cut call is made on the
                    // printer.
                    height += 120;
                    break;
                default:
                    Timber.e("unknown print command tag : %s", comm);
                    break;
            }
        }

        // The loop changes height, so this effectively final copy is what the lambda can capture.
        final int h = height;

        final Observable<Boolean> observable = Observable.unsafeCreate(subscriber -> {
            printBitmaps(h, bitmaps, subscriber);
        });

        observable.compose(new AsyncExecutorTransformer().transformer()).subscribe(new DefaultSubscriber<Boolean>(context) {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                Timber.e(e, "castles print error.");
                if (callBack != null) {
                    callBack.onPrintFail(e.getMessage());
                }
            }

            @Override
            public void onNext(Boolean o) {
                super.onNext(o);
                if (callBack != null) {
                    callBack.onPrintSuc();
                }
            }
        });
    }


    /**
     * Worked example: h = 170 (a feed of 50 plus a cut) with bitmaps 200 and 300 tall gives a 670
     * page. The images land at top 0 and 200, so the 170 of feed and cut height is left blank
     * below the last image.
     */
    private void printBitmaps(final int h, final List<Bitmap> bitmaps, final Subscriber subscriber) {
        int height = h;

        for (Bitmap bitmap : bitmaps) {
            height += bitmap.getHeight();
        }

        printer.initPage(height);
        int top = 0;
        for (Bitmap bitmap : bitmaps) {
            printer.drawImage(bitmap, 0, top);
            top += bitmap.getHeight();
        }
        printer.printPage();
        // Emitting true and then completing is what reaches onNext and so the success callback.
        subscriber.onNext(true);
        subscriber.onCompleted();
    }
}
