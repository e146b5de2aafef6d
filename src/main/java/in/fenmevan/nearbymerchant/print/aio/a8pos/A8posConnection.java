/*
 * Drives a device printer through its SDK job object. startPrint wraps the queued command list and
 * the caller's callback in a PrintTask and starts it; the SDK then calls doPrint with its printer,
 * followed by onFinish or onCrash. doPrint walks the commands in order, carries the current
 * alignment from one command to the next, and maps font sizes to device formats through
 * setFontSize2. The shared command list is cleared at the end of doPrint whether it succeeds or
 * throws. A failed flag set there keeps onFinish from sending a second result after a failure is
 * already reported.
 */
package in.fenmevan.nearbymerchant.print.aio.a8pos;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;

import com.landicorp.android.eptapi.device.Printer;
import com.landicorp.android.eptapi.exception.RequestException;

import in.fenmevan.nearbymerchant.print.BaseConnection;
import in.fenmevan.nearbymerchant.print.PrintCommand;
import in.fenmevan.nearbymerchant.print.PrinterConnection;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

/**
 * @title: 打印机链接
 */
public class A8posConnection extends BaseConnection {

    public A8posConnection(Context context, Printer printer) {
    }

    /**
     * Picks one of four device formats by checking upper bounds in order, with inclusive limits:
     * 20 or 25 gives 24x24 glyphs at 1x1, 28 gives 32x24 at 1x1, 36 gives 16x16 doubled to 2x2,
     * and anything above 36 gives 24x24 doubled. Each call builds a fresh Format, so every
     * setting, including the line spacing of 10, is sent again.
     */
    public final void setFontSize2(float fontSize, Printer printer) throws Exception {
        Printer.Format format = new Printer.Format();
        if (fontSize <= 25) {
            format.setHzSize(Printer.Format.HZ_DOT24x24);
            format.setHzScale(Printer.Format.HzScale.SC1x1);
            format.setAscSize(Printer.Format.AscSize.DOT24x12);
            format.setAscScale(Printer.Format.AscScale.SC1x1);
        } else if (fontSize <= 30) {
            format.setHzSize(Printer.Format.HZ_DOT32x24);
            format.setHzScale(Printer.Format.HzScale.SC1x1);
            format.setAscSize(Printer.Format.AscSize.DOT32x12);
            format.setAscScale(Printer.Format.AscScale.SC1x1);
        } else if (fontSize <= 36) {
            format.setHzSize(Printer.Format.HZ_DOT16x16);
            format.setHzScale(Printer.Format.HzScale.SC2x2);
            format.setAscSize(Printer.Format.AscSize.DOT16x8);
            format.setAscScale(Printer.Format.AscScale.SC2x2);
        } else {
            format.setHzSize(Printer.Format.HZ_DOT24x24);
            format.setHzScale(Printer.Format.HzScale.SC2x2);
            format.setAscSize(Printer.Format.AscSize.DOT24x12);
            format.setAscScale(Printer.Format.AscScale.SC2x2);
        }
        format.setYSpace(10);
        printer.setFormat(format);
    }

    @Override
    public void startPrint(final in.fenmevan.nearbymerchant.print.Printer.PrintCallBack callBack) {
        // The task holds the same list object as mPrintCommandList, so the clear at the end of
        // doPrint empties both.
        PrintTask task = new PrintTask(mPrintCommandList, callBack);

        try {
            // Only a RequestException from starting the job is reported here; the outcome of a
            // started job arrives later through onFinish or onCrash.
            task.start();
        } catch (RequestException e) {
            e.printStackTrace();
            if (callBack != null) {
                callBack.onPrintFail(e.getMessage());
            }
        }
    }

    @Override
    public int queryPrinterStatus() {
        // Returns the fixed value 4 without asking the device.
        return 4;
    }

    public class PrintTask extends Printer.Progress {

        public List<PrintCommand> commands;
        public in.fenmevan.nearbymerchant.print.Printer.PrintCallBack callBack;
        /**
         * Set only by the catch in doPrint and read by onFinish to skip a second callback.
         */
        private boolean failed;

        public PrintTask(List<PrintCommand> commands, in.fenmevan.nearbymerchant.print.Printer.PrintCallBack callBack) {
            this.commands = commands;
            this.callBack = callBack;
        }

        @Override
        public void doPrint(Printer printer) throws Exception {
            // A null or empty list prints nothing, leaves failed false and skips the clear, so
            // onFinish then reports by the device code alone.
            if (commands != null && commands.size() > 0) {
                try {

                    // Every job starts left-aligned, and SET_ALIGNMENT changes this local for all
                    // later commands in the same job that pass it.
                    Printer.Alignment align = Printer.Alignment.LEFT;

                    for (PrintCommand printCommand : commands) {
                        PrintCommand.CommandTag commandTag = printCommand.getCommandTag();
                        switch (commandTag) {
                            case COMMAND_TAG_PRINT_STRING:
                                // Truncation is off only while this text line prints and is
                                // switched back on, so other commands print with it on.
                                printer.setAutoTrunc(false);
                                printer.printText(align, (String) printCommand.getCommandParam()[0] + "\n");
                                printer.setAutoTrunc(true);
                                break;
                            case COMMAND_TAG_CUTE_PAPER:
                                // Five blank lines are printed before the cut.
                                for (int i = 0; i < 5; i++) {
                                    printer.printText(align, " \n");
                                }
                                printer.cutPaper();
                                break;
                            case COMMAND_TAG_FULL_LINE:
                                printer.printText(align, "--------------------------------\n");
                                break;
                            case COMMAND_TAG_DASH_LINE:
                                // Uses the overload without an alignment argument, unlike
                                // FULL_LINE.
                                printer.printText("--------------------------------\n");
                                break;
                            case COMMAND_TAG_COLUMNS_TEXT:
                                // Column strings are joined with no separator, so any spacing must
                                // already be in them; for example {"Tea", "  2.00"} prints as "Tea
                                // 2.00".
                                String[] columnTexts = (String[]) printCommand.getCommandParam()[0];
                                StringBuilder sb = new StringBuilder();
                                for (String columnText : columnTexts) {
                                    sb.append(columnText);
                                }
                                printer.printText(sb + "\n");
                                break;
                            case COMMAND_TAG_SET_ALIGNMENT:
                                PrinterConnection.Alignment alignment = (PrinterConnection.Alignment) printCommand.getCommandParam()[0];
                                // Alignment values outside these three leave the current alignment
                                // unchanged.
                                switch (alignment) {
                                    case ALIMENT_CENTER:
                                        align = Printer.Alignment.CENTER;
                                        break;
                                    case ALIMENT_LEFT:
                                        align = Printer.Alignment.LEFT;
                                        break;
                                    case ALIMENT_RIGHT:
                                        align = Printer.Alignment.RIGHT;
                                        break;
                                }
                                break;
                            case COMMAND_TAG_PRINT_IMAGE:
                                Bitmap bitmap = (Bitmap) printCommand.getCommandParam()[0];
                                if (bitmap == null) break;

                                // Each piece from splitBitmapByHeight is sent as PNG at quality
                                // 100 and always centered, whatever the current alignment. Each
                                // piece and the source bitmap are recycled afterwards, so the
                                // bitmap in the command cannot be drawn again.
                                List<Bitmap> bitmaps = splitBitmapByHeight(bitmap, 1190);
                                for (Bitmap bmp : bitmaps) {
                                    ByteArrayOutputStream bos = new ByteArrayOutputStream();
                                    bmp.compress(Bitmap.CompressFormat.PNG, 100, bos);
                                    printer.printImageNew(Printer.Alignment.CENTER, bos.toByteArray());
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

                                // 将多张图片纵向拼接成一张后打印
                                List<Bitmap> bitmapList = new ArrayList<>(imageBytes.size());
                                // Width is the widest image and height the sum of all heights:
                                // images of 384x100 and 300x50 give a 384x150 canvas, with the
                                // second drawn from top 100 at x 0, so narrower images sit at the
                                // left.
                                int width = 0;
                                int height = 0;
                                for (byte[] bytes : imageBytes) {
                                    // decodeByteArray returns null for bytes it cannot decode, and
                                    // the getWidth call on that null throws, ending the job
                                    // through the catch below; an empty list yields a 0x0 size,
                                    // which createBitmap rejects the same way.
                                    Bitmap ba = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
                                    bitmapList.add(ba);
                                    int w = ba.getWidth();
                                    int h = ba.getHeight();
                                    if (w > width) width = w;
                                    height += h;
                                }
                                Bitmap bm = Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565);
                                Canvas canvas = new Canvas(bm);
                                float top = 0;
                                for (Bitmap b : bitmapList) {
                                    canvas.drawBitmap(b, 0, top, null);
                                    top += b.getHeight();
                                }

                                ByteArrayOutputStream bos = new ByteArrayOutputStream();
                                // The combined image is sent as JPEG at quality 100 with the
                                // current alignment.
                                bm.compress(Bitmap.CompressFormat.JPEG, 100, bos);
                                printer.printImageNew(align, bos.toByteArray());
                                bos.close();
                                break;
                            // Line spacing commands are accepted and ignored on this device.
                            case COMMAND_LINE_SPACE:
                                break;
                            case COMMAND_TAG_SET_FONT_SIZE:
                                // The parameter is unboxed as an int and passed to setFontSize2 as
                                // a float.
                                int fontSize = (int) printCommand.getCommandParam()[0];
                                setFontSize2(fontSize, printer);
                                break;
                            case COMMAND_TAG_FEED_LINE:
                                int feedLines = (int) printCommand.getCommandParam()[0];
                                // A count of zero or less prints no lines.
                                for (int i = 0; i < feedLines; i++) {
                                    printer.printText(align, " \n");
                                }

                                break;
                            default:
                                Timber.e("unknown print command tag : %s", commandTag);
                                break;
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    // The first failing command stops the remaining ones, and this flag keeps
                    // onFinish from also reporting.
                    failed = true;
                    if (callBack != null) {
                        callBack.onPrintFail(e.getMessage());
                    }
                } finally {
                    // Runs on both paths, so a failed job leaves no commands behind for the next
                    // print.
                    mPrintCommandList.clear();
                }
            }
        }

        @Override
        public void onFinish(int code) {
            // Success is reported only when doPrint ran through and the device returned no error.
            if (callBack == null || failed) {
                return;
            }
            // The failure message carries the numeric device code.
            if (code == Printer.ERROR_NONE) {
                callBack.onPrintSuc();
            } else {
                callBack.onPrintFail("A8pos print failed, code: " + code);
            }
        }

        @Override
        public void onCrash() {
            // A crash is always reported as a failure, whatever doPrint did before.
            if (callBack != null) {
                callBack.onPrintFail("A8pos print msg failed!");
            }
        }

    }

}
