/*
 * Drives the I9100's PrinterManager, which I9100Printer must already have opened. startPrint sets
 * page parameters, draws each queued command onto one page, prints it with printPage(0) and turns
 * the result into callback messages. The callback passed to startPrint is kept in a field so that
 * reportSuccess and reportFail can reach it; both do nothing when it is null. queryPrinterStatus
 * turns device status codes into the same app codes that the printPage failure branch passes to
 * PrinterStatusCode.
 */
package in.fenmevan.nearbymerchant.print.aio.i9100;

import android.content.Context;
import android.device.PrinterManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import in.fenmevan.nearbymerchant.print.BaseConnection;
import in.fenmevan.nearbymerchant.print.PrintCommand;
import in.fenmevan.nearbymerchant.print.Printer;
import in.fenmevan.nearbymerchant.print.PrinterStatusCode;

import java.util.List;

import timber.log.Timber;

/**
 * I9100 设备打印连接，启用打印前需要open
 */
public class I9100Connection extends BaseConnection {

    public PrinterManager printerManager;

    public Context context;

    public Printer.PrintCallBack callBack;

    public I9100Connection(Context context, PrinterManager manager) {
        this.printerManager = manager;
        this.context = context;
    }

    /**
     * Device code to app code: 0 to 0, -1 to 3, -2, -3 and -257 to 7, -4 to 9, and any other code
     * to -1.
     */
    @Override
    public int queryPrinterStatus() {
        int code = printerManager.getStatus();
        int status;
        switch (code) {
            case 0:
                status = 0;
                break;
            case -1:
                status = 3;
                break;
            case -2:
            case -3:
            case -257:
                status = 7;
                break;
            case -4:
                status = 9;
                break;
            default:
                status = -1;
        }
        return status;
    }

    @Override
    public void startPrint(Printer.PrintCallBack callBack) {
        // Stored first so that every report in this call, including the early ones, goes to this
        // callback and not to one from a previous job.
        this.callBack = callBack;
        // Only null is rejected here; an empty list still goes through setup and prints an empty
        // page.
        if (mPrintCommandList == null) {
            reportFail("The print command list is empty.");
            return;
        }

        printerManager.setGrayLevel(4);   //set the gray value
        printerManager.setupPage(384, -1);  //set paper width
        printerManager.setSpeedLevel(62);  //set the print speed

        for (PrintCommand comm : mPrintCommandList) {
            PrintCommand.CommandTag commandTag = comm.getCommandTag();
            switch (commandTag) {
                case COMMAND_TAG_PRINT_IMAGE: {
                    Bitmap bitmap = (Bitmap) comm.getCommandParam()[0];
                    //todo 此处是否需要判断非空，若判断非空应该如何告知调用方

                    //图片水平偏移
                    printerManager.drawBitmap(bitmap,  3 * 30, 0);
                    // Recycling frees the bitmap's pixels, so the caller cannot draw or reuse that
                    // bitmap after this job.
                    bitmap.recycle();
                }
                break;

                case COMMAND_TAG_PRINT_IMAGE_BYTES: {
                    List<byte[]> bytes = (List<byte[]>) comm.getCommandParam()[0];

                    if (bytes == null) {
                        Timber.e("COMMAND_TAG_PRINT_IMAGE_BYTES print command param is null.");
                        continue;
                    }

                    for (byte[] bit : bytes) {
                        // Each byte array is decoded and drawn at an x offset of 30, with a
                        // newline drawn after it.
                        Bitmap bitmap = BitmapFactory.decodeByteArray(bit, 0, bit.length);
                        //图片水平偏移
                        printerManager.drawBitmap(bitmap,  1 * 30, 0);

                        //todo 此处待验证是否需要换行
                        printerManager.drawText("\n", 0, 0, null, 20, false, false, 0);
                    }
                }
                break;
                default: {
                    // Reporting an unknown tag does not stop the loop; the page still prints, so
                    // this failure can be followed by onPrintSuc.
                    reportFail(String.format("unknown print command tag : %s", commandTag));
                    break;
                }
            }
        }
        // A failed print can produce several callback calls, because each failure case below may
        // report more than one message. A print that succeeds reports only its success.
        int result = printerManager.printPage(0);  //print content
        // Worked example: a result of -4 gives four onPrintFail calls, with the tips for 9, 3, 7
        // and then -1. A result of 0 gives one onPrintSuc and nothing else.
        switch (result) {
            case 0:
                reportSuccess();
                return;

            case -1: {
                reportFail(PrinterStatusCode.transferErrorCode2Tip(context, 3));
                reportFail(PrinterStatusCode.transferErrorCode2Tip(context, 7));
            }
            break;

            case -2:
            case -3:
            case -257:
                reportFail(PrinterStatusCode.transferErrorCode2Tip(context, 7));
                break;

            case -4:
                reportFail(PrinterStatusCode.transferErrorCode2Tip(context, 9));
                reportFail(PrinterStatusCode.transferErrorCode2Tip(context, 3));
                reportFail(PrinterStatusCode.transferErrorCode2Tip(context, 7));
                break;

            default:
                break;
        }
        // Reached for every result but success, so this tip is always the last failure delivered.
        reportFail(PrinterStatusCode.transferErrorCode2Tip(context, -1));
    }

    public final void reportSuccess() {
        if (this.callBack != null) {
            this.callBack.onPrintSuc();
        }
    }

    public final void reportFail(String msg) {
        if (this.callBack != null) {
            this.callBack.onPrintFail(msg);
        }
    }
}
