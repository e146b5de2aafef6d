/*
 * Prints through the PAX IPrinter obtained by PaxPrinter. startPrint resets the printer and
 * buffers each queued command as a string, bitmap, spacing or paper step; start() then runs the
 * whole job, and its result goes to the callback. toAppStatus converts PAX status and result codes
 * into the app's codes and is used both by queryPrinterStatus and for the failure tip after
 * start().
 */
package in.fenmevan.nearbymerchant.print.aio.pax;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.pax.dal.IPrinter;
import com.pax.dal.exceptions.PrinterDevException;

import in.fenmevan.nearbymerchant.print.BaseConnection;
import in.fenmevan.nearbymerchant.print.PrintCommand;
import in.fenmevan.nearbymerchant.print.Printer;
import in.fenmevan.nearbymerchant.print.PrinterStatusCode;

import java.util.List;

import timber.log.Timber;

public class PaxConnection extends BaseConnection {
    public IPrinter printer;

    public Context context;

    public PaxConnection(Context context, IPrinter printer) {
        this.printer = printer;
        this.context = context;
    }

    @Override
    public int queryPrinterStatus() {
        int state;
        try {
            state = toAppStatus(printer.getStatus());
        } catch (PrinterDevException e) {
            e.printStackTrace();
            state = 0;
        }
        return state;
    }

    @Override
    public void startPrint(Printer.PrintCallBack callBack) {
        if (mPrintCommandList == null || mPrintCommandList.size() == 0) {
            if (callBack != null) {
                callBack.onPrintFail("the print command list is empty.");
            }
            return;
        }

        try {
            // init comes before setGray and the buffered commands; nothing reaches paper until
            // start() below.
            printer.init();
            //灰度
            printer.setGray(4);
            for (PrintCommand comm : mPrintCommandList) {
                PrintCommand.CommandTag ct = comm.getCommandTag();
                switch (ct) {
                    case COMMAND_TAG_PRINT_STRING:
                        String str = (String) comm.getCommandParam()[0];
                        // Each string is sent with its own trailing newline and encoded as UTF-8.
                        printer.printStr(str + "\n", "UTF-8");
                        break;
                    case COMMAND_TAG_CUTE_PAPER:
                        printer.step(180);
                        break;
                    case COMMAND_TAG_PRINT_IMAGE_BYTES:
                        List<byte[]> imageBytes = (List<byte[]>) comm.getCommandParam()[0];

                        if (imageBytes == null) {
                            Timber.e("COMMAND_TAG_PRINT_IMAGE_BYTES print command param is null.");
                            // This continue, like the one for a null bitmap, moves on to the next
                            // command after logging.
                            continue;
                        }

                        for (byte[] bit : imageBytes) {
                            Bitmap bitmap = BitmapFactory.decodeByteArray(bit, 0, bit.length);
                            printer.printBitmap(bitmap);
                        }

                        break;
                    case COMMAND_TAG_PRINT_IMAGE:
                        Bitmap bitmap = (Bitmap) comm.getCommandParam()[0];

                        if (bitmap == null) {
                            continue;
                        }

                        printer.printBitmap(bitmap);

                        break;
                    case COMMAND_LINE_SPACE:
                        int space = (int) comm.getCommandParam()[0];
                        // The cast keeps only the low byte, so a value of 200 is passed as -56.
                        printer.spaceSet((byte) space, (byte) 0);
                        break;
                    case COMMAND_TAG_FEED_LINE:
                        int line = (int) comm.getCommandParam()[0];
                        printer.step(line);
                        break;
                    default:
                        Timber.e("unknown print command tag : %s", ct);
                        break;
                }
            }
            int ret = printer.start();
            // With no callback the job has still been printed; only its result goes unreported.
            if (callBack == null) {
                return;
            }
            if (ret == 0) {
                callBack.onPrintSuc();
            } else {
                // Example: start() returning 2 becomes app code 3, and the tip for 3 is the
                // failure message.
                callBack.onPrintFail(PrinterStatusCode.transferErrorCode2Tip(context, toAppStatus(ret)));
            }
        } catch (Exception e) {
            e.printStackTrace();
            mPrintCommandList.clear();
            if (callBack != null) {
                callBack.onPrintFail(e.getMessage());
            }
        }
    }

    /**
     * Code 0 and any code not listed map to 0; 3, -2 and -4 map to 8; 1, 4, 8, 9 and -16 map to 7;
     * 2 maps to 3.
     */
    public final int toAppStatus(int status) {
        switch (status) {
            case 1: {
                return 7;
            }
            case 2: {
                return 3;
            }
            case 3: {
                return 8;
            }
            case -2:
            case -4: {
                return 8;
            }
            case 4:
            case 8:
            case 9: {
                return 7;
            }
            case -16: {
                return 7;
            }
            case 0: {
                return 0;
            }
            default: {
                return 0;
            }
        }
    }
}
