/*
 * Turns the queued print commands into calls on a remote UPrinter. startPrint first adds every
 * text, image, code and paper command to the device job, then starts the job with a listener that
 * reports success or a failure message. The alignment and font level set by earlier commands carry
 * over to later ones within a job, and font sizes become one of three levels through
 * toFontSizeLevel and applyFontMode. Device error codes become readable text through
 * ERROR_MESSAGES. The command list is cleared once the job is built or once an exception stops it.
 */
package in.fenmevan.nearbymerchant.print.aio.a8pos_ovs;

import android.graphics.Bitmap;
import android.os.RemoteException;

import com.brirara.apiservice.aidl.printer.OnPrintListener;
import com.brirara.apiservice.aidl.printer.UPrinter;

import in.fenmevan.nearbymerchant.print.BaseConnection;
import in.fenmevan.nearbymerchant.print.PrintCommand;
import in.fenmevan.nearbymerchant.print.Printer;
import in.fenmevan.nearbymerchant.print.PrinterConnection;

import java.io.ByteArrayOutputStream;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;

import timber.log.Timber;

/**
 * @title: 打印连接
 */
public class A8posOvsConnection extends BaseConnection {

    public UPrinter printer;

    public A8posOvsConnection(UPrinter printer) {
        this.printer = printer;
    }

    @Override
    public int queryPrinterStatus() {
        int status = 2;
        try {
            // A device status of 0 gives 0 and any other status gives 2; a RemoteException leaves
            // the default of 2.
            status = printer.getStatus() == 0 ? 0 : 2;
        } catch (RemoteException e) {
            e.printStackTrace();
            Timber.e("query oversea a8pos print status error, the msg is %s", e.getMessage());
        }
        return status;
    }

    @Override
    public void startPrint(final Printer.PrintCallBack callBack) {
        // A null or empty list is reported as a failure at once, and no job is started.
        if (mPrintCommandList == null || mPrintCommandList.size() == 0) {
            if (callBack != null) {
                callBack.onPrintFail("the print command list is empty.");
            }
            return;
        }

        try {
            // Every job starts at gray level 5 and font level 1, whatever the previous job set.
            printer.setPrnGray(5);
            applyFontMode(1);

            // 对齐方式：0 左，1 居中，2 右
            int align = 0;
            for (PrintCommand printCommand : mPrintCommandList) {
                PrintCommand.CommandTag commandTag = printCommand.getCommandTag();
                switch (commandTag) {
                    case COMMAND_TAG_PRINT_STRING:
                        String string = (String) printCommand.getCommandParam()[0];
                        printer.addText(align, string);
                        break;
                    case COMMAND_TAG_SET_FONT_SIZE:
                        int fontSize = (int) printCommand.getCommandParam()[0];
                        // For example, 24 gives level 0, 28 gives level 1 and 40 gives level 2.
                        int fontSizeMode = toFontSizeLevel(fontSize);
                        applyFontMode(fontSizeMode);
                        break;
                    case COMMAND_TAG_FULL_LINE:
                    // Both line kinds print the same 32-dash line at the current alignment.
                    case COMMAND_TAG_DASH_LINE:
                        printer.addText(align, "--------------------------------\n");
                        break;
                    case COMMAND_TAG_COLUMNS_TEXT:
                        String[] columnTexts = (String[]) printCommand.getCommandParam()[0];
                        // A null array skips the command; entries are joined with no separator.
                        if (columnTexts == null) break;
                        StringBuilder sb = new StringBuilder();
                        for (String columnText : columnTexts) {
                            sb.append(columnText);
                        }
                        printer.addText(align, sb + "\n");
                        break;
                    case COMMAND_TAG_PRINT_IMAGE:
                        Bitmap bitmap = (Bitmap) printCommand.getCommandParam()[0];
                        if (bitmap == null) break;

                        // Pieces from splitBitmapByHeight are added as PNG at quality 100 with the
                        // current alignment and then recycled, as is the source bitmap.
                        List<Bitmap> bitmaps = splitBitmapByHeight(bitmap, 1190);
                        for (Bitmap bmp : bitmaps) {
                            ByteArrayOutputStream bos = new ByteArrayOutputStream();
                            bmp.compress(Bitmap.CompressFormat.PNG, 100, bos);
                            printer.addImage(align, bos.toByteArray());
                            bos.close();
                            bmp.recycle();
                        }
                        bitmaps.clear();
                        bitmap.recycle();
                        break;
                    case COMMAND_TAG_PRINT_IMAGE_BYTES:
                        List<byte[]> imageBytes = (List<byte[]>) printCommand.getCommandParam()[0];
                        if (imageBytes == null) {
                            Timber.e("COMMAND_TAG_PRINT_IMAGE_BYTES print command param is null.");
                            break;
                        }
                        // Each byte array goes to the device as is, one image per entry, without
                        // decoding or joining; an empty list adds nothing.
                        for (byte[] bytes : imageBytes) {
                            printer.addImage(align, bytes);
                        }
                        break;
                    case COMMAND_TAG_FEED_LINE:
                        int feedLine = (int) printCommand.getCommandParam()[0];
                        printer.feedLine(feedLine);
                        break;
                    case COMMAND_TAG_CUTE_PAPER:
                        printer.cutPaper();
                        break;
                    case COMMAND_TAG_BARCODE:
                        String barcode = (String) printCommand.getCommandParam()[0];
                        // The values 2 and 128 are passed as given; only the data comes from the
                        // command.
                        printer.addBarCode(align, 2, 128, barcode);
                        break;
                    case COMMAND_TAG_QRCODE:
                        String data = (String) printCommand.getCommandParam()[0];
                        // The second parameter must be a boxed int; if it is absent, this index
                        // throws and the job ends through the catch.
                        int type = (int) printCommand.getCommandParam()[1];
                        printer.addQrCode(align, type, 2, data);
                        break;
                    case COMMAND_LINE_SPACE:
                        int space = (int) printCommand.getCommandParam()[0];
                        // Line spacing is carried out as a feed of that many lines, the same as
                        // FEED_LINE.
                        printer.feedLine(space);
                        break;
                    case COMMAND_TAG_SET_ALIGNMENT:
                        PrinterConnection.Alignment alignment = (PrinterConnection.Alignment) printCommand.getCommandParam()[0];
                        // Other alignment values keep the current one.
                        switch (alignment) {
                            case ALIMENT_CENTER:
                                align = 1;
                                break;
                            case ALIMENT_LEFT:
                                align = 0;
                                break;
                            case ALIMENT_RIGHT:
                                align = 2;
                                break;
                        }
                        break;
                    default:
                        Timber.e("unknown print command tag : %s" , commandTag);
                        break;
                }
            }

            // Cleared before the job starts, so commands queued afterwards go into a new job
            // rather than this one.
            mPrintCommandList.clear();

            // The outcome is reported later through onFinish or onError, where the code goes
            // through getErrorMsg; for example, 240 becomes "Out of Paper".
            printer.startPrint(new OnPrintListener.Stub() {
                @Override
                public void onFinish() throws RemoteException {
                    if (callBack != null) {
                        callBack.onPrintSuc();
                    }
                }

                @Override
                public void onError(int errorCode) throws RemoteException {
                    if (callBack != null) {
                        callBack.onPrintFail(getErrorMsg(errorCode));
                    }
                }
            });

        } catch (Exception e) {
            // Any exception while building or starting the job, such as a bad parameter cast or a
            // RemoteException, drops the queued commands and reports its message.
            mPrintCommandList.clear();
            e.printStackTrace();
            if (callBack != null) {
                callBack.onPrintFail(e.getMessage());
            }
        }
    }

    /**
     * A static lookup from device codes to messages, filled once when the class loads and read by
     * getErrorMsg.
     */
    public static Map<Integer, String> ERROR_MESSAGES = new Hashtable<>();

    static {
        ERROR_MESSAGES.put(0, "Succeed");
        ERROR_MESSAGES.put(99, "Service Crash");
        ERROR_MESSAGES.put(100, "Request Exception");
        ERROR_MESSAGES.put(240, "Out of Paper");
        ERROR_MESSAGES.put(242, "Hardware error");
        ERROR_MESSAGES.put(243, "Overheat");
        ERROR_MESSAGES.put(245, "Buffer overflow");
        ERROR_MESSAGES.put(225, "Low VOL protection");
        ERROR_MESSAGES.put(244, "Out of paper soon");
        ERROR_MESSAGES.put(251, "Printer engine error");
        ERROR_MESSAGES.put(252, "Failed to locate automatically, paper returned to the original position");
        ERROR_MESSAGES.put(238, "Paper jam");
        ERROR_MESSAGES.put(246, "Black mark not found");
        ERROR_MESSAGES.put(247, "Printer is busy");
        ERROR_MESSAGES.put(248, "Black signal");
        ERROR_MESSAGES.put(230, "Printer is powered on");
        ERROR_MESSAGES.put(224, "Printer head is lifted");
        ERROR_MESSAGES.put(226, "Cutter not in position");
        ERROR_MESSAGES.put(227, "Low temperature");
    }

    public static String getErrorMsg(int errorCode) {
        // Unlisted codes, for example 999, give "Other error".
        if (ERROR_MESSAGES.containsKey(errorCode)) {
            return ERROR_MESSAGES.get(errorCode);
        } else {
            return "Other error";
        }
    }

    public final void applyFontMode(int fontSizeMode) throws RemoteException {
        // Only levels 0, 1 and 2 are handled; any other value leaves the device settings as they
        // were.
        switch (fontSizeMode) {
            case 2:
                printer.setHzSize(0x02);
                printer.setHzScale(0x04);
                printer.setAscSize(0x04);
                printer.setAscScale(0x04);
                break;
            case 0:
                printer.setHzSize(0x01);
                printer.setHzScale(0x01);
                printer.setAscSize(0x03);
                printer.setAscScale(0x01);
                break;
            case 1:
                printer.setHzSize(0x02);
                printer.setHzScale(0x01);
                printer.setAscSize(0x04);
                printer.setAscScale(0x01);
        }
    }

    public final int toFontSizeLevel(int fontSize) {
        // Bounds are exclusive, unlike setFontSize2 in the a8pos connection: 25 maps to level 1
        // and 30 to level 2.
        if (fontSize < 25) {
            return 0;
        } else if (fontSize < 30) {
            return 1;
        } else {
            return 2;
        }
    }

}
