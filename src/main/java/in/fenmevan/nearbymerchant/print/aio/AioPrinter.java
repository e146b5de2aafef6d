package in.fenmevan.nearbymerchant.print.aio;

import android.graphics.Bitmap;

import in.fenmevan.nearbymerchant.print.Printer;

import rx.Observable;

/**
 * The terminal's own printer: prints a rendered receipt bitmap.
 */
public interface AioPrinter extends Printer {

    Observable<Boolean> printImage(Bitmap bitmap);
}
