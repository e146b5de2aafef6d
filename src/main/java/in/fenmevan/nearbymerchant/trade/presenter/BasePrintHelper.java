/*
 * Turns receipt data into a printed image. A subclass supplies buildReceiptLines,
 * combineVectorLineToBmp stacks each line's bitmap into one image, and printBitmap sends that
 * image to an all-in-one printer from PrinterManager. The manager, the printer and the isPrinting
 * flag are static, so one print runs at a time across every helper instance. releasePrinter frees
 * the printer and clears the flag.
 */
package in.fenmevan.nearbymerchant.trade.presenter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;

import androidx.annotation.Nullable;

import in.fenmevan.nearbymerchant.print.PrintException;
import in.fenmevan.nearbymerchant.print.PrinterCategory;
import in.fenmevan.nearbymerchant.print.PrinterManager;
import in.fenmevan.nearbymerchant.print.aio.BaseAioPrinter;
import in.fenmevan.nearbymerchant.print.command.VectorLine;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;

import timber.log.Timber;

public abstract class BasePrintHelper<M> {

  public static PrinterManager mPrinterManager = PrinterManager.getInstance();
  public static BaseAioPrinter mPrinter = null;
  public static volatile boolean isPrinting;

  public abstract List<VectorLine> buildReceiptLines(Context context, M data);

  @Nullable
  public Bitmap combineVectorLineToBmp(List<VectorLine> vectorLines) {
    if (vectorLines == null || vectorLines.size() == 0) {
      return null;
    }
    List<Bitmap> bitmapList = new ArrayList<>(vectorLines.size());
    int totalHeight = 0;
    int commonWidth = 0;

    for (VectorLine vectorLine : vectorLines) {
      if (vectorLine == null) {
        continue;
      }
      Bitmap bitmap = vectorLine.genBitmap();
      if (bitmap == null) {
        continue;
      }
      totalHeight += bitmap.getHeight();
      commonWidth = bitmap.getWidth();
      bitmapList.add(bitmap);
    }

    Bitmap resultBmp = Bitmap.createBitmap(
        commonWidth,
        totalHeight,
        Bitmap.Config.RGB_565
    );

    Canvas canvas = new Canvas(resultBmp);
    for (Bitmap bitmap : bitmapList) {
      canvas.drawBitmap(bitmap, new Matrix(), null);
      canvas.translate(0, bitmap.getHeight());
    }
    return resultBmp;
  }

  public Observable<Boolean> printReceipt(Context context, M data) {
    if (context == null || data == null) {
      return Observable.error(new PrintException("print data error."));
    }

    // A second call while a print is running fails at once instead of waiting.
    if (isPrinting) {
      Timber.d("the Printer is printing, just return.");
      return Observable.error(new PrintException("Printing, please wait."));
    }
    isPrinting = true;
    // zip delays buildReceiptLines until subscription, while the flag is already set when this
    // method returns.
    return Observable.zip(
        Observable.just(context),
        Observable.just(data),
        (iCon, iData) -> buildReceiptLines(iCon, iData)
    )
                     .map(vectorLines -> combineVectorLineToBmp(vectorLines))
                     .flatMap(bitmap -> printBitmap(context, bitmap))
                     .doOnTerminate(() -> releasePrinter())
                     .doOnUnsubscribe(() -> releasePrinter())
        ;
  }

  public static Observable<Boolean> printBitmap(Context context,
      Bitmap bitmap) {
    // The printer is kept in the static field so releasePrinter can hand that same printer back to
    // the manager.
    mPrinter = (BaseAioPrinter) mPrinterManager.createPrinter(
        context,
        PrinterCategory.PRINTER_TYPE_AIO
    );
    return mPrinter.printImage(bitmap);
  }

  public static void releasePrinter() {
    mPrinterManager.releasePrinter(mPrinter);
    isPrinting = false;
  }


}
