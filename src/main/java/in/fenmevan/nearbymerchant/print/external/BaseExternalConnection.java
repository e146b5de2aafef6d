/*
 * Collects the inherited queue of print commands into one ESC command buffer and sends it to a
 * bound PrinterService for one printer port. startPrint walks the commands in order and appends
 * text, alignment, size, image, feed and cut instructions to an EscCommand. It then turns the
 * command's byte list into an array with toByteArray, passes it through SecurityUtil.encryptBase64
 * with "GBK" and sends it in one call. The service and port id given at construction are used by
 * every send, status query and close.
 */
package in.fenmevan.nearbymerchant.print.external;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.RemoteException;

import com.cyrabex.essential.utils.SecurityUtil;
import com.cyrabex.qfprinter.PrinterService;
import com.cyrabex.qfprinter.command.EscCommand;

import in.fenmevan.nearbymerchant.print.BaseConnection;
import in.fenmevan.nearbymerchant.print.PrintCommand;
import in.fenmevan.nearbymerchant.print.Printer;
import in.fenmevan.nearbymerchant.print.PrinterConnection;

import java.util.List;

import timber.log.Timber;

/**
 * 使用外接打印服务的打印机连接类
 *
 * */
public class BaseExternalConnection extends BaseConnection {

    public PrinterService printerService = null;
    /**
     * Port id passed to every service call; the printers in this package use 1 for Ethernet and 2
     * for Bluetooth.
     */
    public int printerId = 0;

    public BaseExternalConnection(Context context, PrinterService printerService, int printerId) {
        this.printerService = printerService;
        this.printerId = printerId;
    }

    /**
     * An empty list gives an empty array, and a null element throws when unboxed.
     */
    public final byte[] toByteArray(List<Byte> t) {
        byte[] ret = new byte[t.size()];
        for (int i = 0; i < t.size(); ++i) {
            ret[i] = t.get(i);
        }
        return ret;
    }

    /**
     * Maps the requested size onto three zoom steps with equal width and height: up to 25 gives
     * 1x, over 25 up to 32 gives 2x, anything larger 3x, so 28 gives 2x and 40 gives 3x.
     */
    public final void setFontSize3(float fontSize, EscCommand esc) throws Exception{
        if(fontSize <= 25) {
            esc.addSetCharcterSize(EscCommand.WIDTH_ZOOM.MUL_1, EscCommand.HEIGHT_ZOOM.MUL_1);
        } else if(fontSize <= 32) {
            esc.addSetCharcterSize(EscCommand.WIDTH_ZOOM.MUL_2, EscCommand.HEIGHT_ZOOM.MUL_2);
        } else {
            esc.addSetCharcterSize(EscCommand.WIDTH_ZOOM.MUL_3, EscCommand.HEIGHT_ZOOM.MUL_3);
        }
    }

    @Override
    public void disConnect() {
        super.disConnect();

        try {
            printerService.closePort(printerId);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    @Override
    public int queryPrinterStatus() {
        // Stays -1 for any unlisted code or when the remote call fails.
        int status = -1;

        try {
            int statusCode = printerService.queryPrinterStatus(printerId, 2000);
            Timber.d("query printer status return code is %s", statusCode);

            // map the service's status code to the printer status
            switch (statusCode) {
                case 0:
                    status = 0;
                    break;

                case 2:
                case 4:
                    status = 3;
                    break;

                case 16:
                    status = 6;
                    break;
            }
        } catch (RemoteException re) {
            re.printStackTrace();
        }

        return status;
    }

    @Override
    public void startPrint(final Printer.PrintCallBack callBack) {
        // With nothing queued the method returns without calling either callback.
        if (mPrintCommandList == null || mPrintCommandList.size() <= 0) {
            return;
        }

        try {
            EscCommand esc = new EscCommand();
            for (PrintCommand command : mPrintCommandList) {
                PrintCommand.CommandTag commandTag = command.getCommandTag();
                switch (commandTag) {
                case COMMAND_TAG_SET_FONT_SIZE:
                    // The parameter is unboxed as an Integer and widened to float, so a
                    // non-Integer value throws and is reported through onPrintFail.
                    setFontSize3((int)command.getCommandParam()[0], esc);
                    break;

                case COMMAND_TAG_SET_ALIGNMENT:
                    PrinterConnection.Alignment align = (PrinterConnection.Alignment) command.getCommandParam()[0];
                    switch (align) {
                    case ALIMENT_LEFT:
                        esc.setAlignLeft();
                        break;

                    case ALIMENT_CENTER:
                        esc.setAlignCenter();
                        break;

                    case ALIMENT_RIGHT:
                        esc.setAlignRight();
                        break;
                    }
                    break;

                case COMMAND_TAG_PRINT_STRING:
                    String line = (String) command.getCommandParam()[0];
                    esc.addText(line + "\n");
                    break;

                case COMMAND_TAG_PRINT_IMAGE:
                    Bitmap bitmap = (Bitmap) command.getCommandParam()[0];
                    // The bitmap is first downloaded as an NV bit image and then printed with
                    // addPrintNvBitmap, so both instructions are appended for every image command.
                    esc.addDownloadNvBitImage(new Bitmap[] { bitmap });
                    esc.addPrintNvBitmap((byte) 1, (byte) 0);
                    break;

                case COMMAND_TAG_FEED_LINE:
                    int line1 = (int) command.getCommandParam()[0];
                    // The line count is narrowed to a byte, so values above 127 wrap, for example
                    // 200 becomes -56.
                    esc.addPrintAndFeedLines((byte) line1);
                    break;

                case COMMAND_TAG_FULL_LINE:
                    esc.addText("------------------------------\n");
                    break;

                case COMMAND_TAG_COLUMNS_TEXT:
                    String[] columns = (String[]) command.getCommandParam()[0];
                    // Columns are appended back to back with no separator or newline, so the
                    // caller's strings must carry their own padding and line end.
                    for (String column : columns) {
                        esc.addText(column);
                    }
                    break;

                case COMMAND_TAG_CUTE_PAPER:
                    esc.addCutPaper();
                    break;

                default:
                    Timber.e("unknown print command tag : %s" + commandTag);
                    break;
                }
            }

            // All commands go out in this single send; if any earlier step throws, nothing is
            // sent.
            printerService.sendEscCommand(printerId, SecurityUtil.encryptBase64(toByteArray(esc.getCommand()), "GBK"));

            if (callBack != null) {
                callBack.onPrintSuc();
            }

            // The queue is cleared only after the send and the success callback, so a failed job
            // stays queued for the next startPrint; an exception thrown from onPrintSuc also lands
            // in the catch and triggers onPrintFail.
            mPrintCommandList.clear();
        } catch (Exception ex) {
            ex.printStackTrace();

            if (null != callBack) {
                callBack.onPrintFail(ex.getMessage());
            }
        }
    }
}
