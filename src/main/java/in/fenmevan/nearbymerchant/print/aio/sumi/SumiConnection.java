/*
 * Runs a queued batch of print commands against the bound woyou AIDL printer service, turning each
 * command tag into one or more service calls in list order. A darkness setting is sent once before
 * the commands, and the shared mPrintCommandList is emptied afterwards whatever the outcome. The
 * callback hears success only after every command was sent, or failure as soon as any call or cast
 * throws.
 */
package in.fenmevan.nearbymerchant.print.aio.sumi;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import in.fenmevan.nearbymerchant.print.BaseConnection;
import in.fenmevan.nearbymerchant.print.PrintCommand;
import in.fenmevan.nearbymerchant.print.Printer;
import in.fenmevan.nearbymerchant.print.PrinterConnection;
import in.fenmevan.nearbymerchant.print.aio.BytesUtil;

import java.util.List;

import timber.log.Timber;

import woyou.aidlservice.jiuiv5.IWoyouService;

public class SumiConnection extends BaseConnection {

    public IWoyouService woyouService;

    public SumiConnection(Context context, IWoyouService woyouService) {
        this.woyouService = woyouService;
    }

    @Override
    public void startPrint(Printer.PrintCallBack callBack) {
        // A null or empty list does nothing at all, so the callback is never invoked in that case.
        if (mPrintCommandList != null && mPrintCommandList.size() > 0) {
            try {
                // Sent once per batch, before any content, so the darkness applies to everything
                // printed in this run.
                woyouService.sendRAWData(setPrinterDarkness(1536),null);
                for (PrintCommand command : mPrintCommandList) {
                    PrintCommand.CommandTag tag = command.getCommandTag();

                    switch (tag) {
                        case COMMAND_TAG_SET_FONT_SIZE:
                            // Each case reads its arguments by position from getCommandParam(); a
                            // wrong type throws ClassCastException, which the catch below turns
                            // into onPrintFail.
                            int fontSize = (int) command.getCommandParam()[0];
                            woyouService.setFontSize(fontSize,null);
                            break;
                        case COMMAND_TAG_SET_ALIGNMENT:
                            PrinterConnection.Alignment alignment = (PrinterConnection.Alignment) command.getCommandParam()[0];
                            switch (alignment) {
                                case ALIMENT_LEFT:
                                    woyouService.setAlignment(0, null);
                                    break;
                                case ALIMENT_CENTER:
                                    woyouService.setAlignment(1, null);
                                    break;
                                case ALIMENT_RIGHT:
                                    woyouService.setAlignment(2, null);
                                    break;
                                default:
                                    break;
                            }
                            break;
                        case COMMAND_TAG_PRINT_STRING:
                            String string = (String) command.getCommandParam()[0];
                            // A newline is appended so each string ends its own line.
                            woyouService.printText(string + "\n", null);
                            break;
                        case COMMAND_TAG_PRINT_IMAGE:
                            Bitmap bitmap = (Bitmap) command.getCommandParam()[0];
                            // Each piece from splitBitmapByHeight is printed and recycled in turn,
                            // then the source bitmap is recycled too, so the caller must not use
                            // that bitmap after queuing it.
                            List<Bitmap> bitmapList = splitBitmapByHeight(bitmap, 1190);
                            for (Bitmap bm : bitmapList) {
                                woyouService.printBitmap(bm, null);
                                bm.recycle();
                            }
                            bitmapList.clear();
                            bitmap.recycle();
                            woyouService.printText("\n", null);
                            break;
                        case COMMAND_TAG_PRINT_IMAGE_BYTES:
                            // Unchecked cast: the parameter is expected to hold encoded images,
                            // one byte array each.
                            List<byte[]> pic = (List<byte[]>) command.getCommandParam()[0];
                            if(pic == null) {
                                Timber.e("COMMAND_TAG_PRINT_IMAGE_BYTES print command param is null.");
                                break;
                            } else {
                                for(byte[] item : pic) {
                                    // Each array is decoded and printed, then followed by its own
                                    // newline.
                                    woyouService.printBitmap(BitmapFactory.decodeByteArray(item, 0, item.length), null);
                                    woyouService.printText("\n", null);
                                }
                            }
                            break;
                        case COMMAND_LINE_SPACE:
                            // Accepted without sending anything to the service.
                            break;
                        case COMMAND_TAG_FEED_LINE:
                            int linesToFeed = (int) command.getCommandParam()[0];
                            woyouService.lineWrap(linesToFeed, null);
                            break;
                        case COMMAND_TAG_CUTE_PAPER:
                            // Paper cutting is done by feeding three blank lines through lineWrap.
                            int linesToCut = 3;
                            woyouService.lineWrap(linesToCut, null);
                            break;
                        case COMMAND_TAG_FULL_LINE:
                            int lineLength = 2;
                            int length = 384;
                            // Sends the raw bytes from BytesUtil.initGrayBlock with arguments 2
                            // and 384, then a newline to finish the line.
                            woyouService.sendRAWData(BytesUtil.initGrayBlock(lineLength, length), null);
                            woyouService.printText("\n", null);
                            break;
                        case COMMAND_TAG_DASH_LINE:
                            woyouService.printText("-----------------------------\n", null);
                            break;
                        case COMMAND_TAG_COLUMNS_TEXT:
                            // Parameters 0, 1 and 2 hold the cell texts, their alignments and
                            // their column widths, passed straight to printColumnsText.
                            String[] texts = (String[]) command.getCommandParam()[0];
                            int[] alignments = (int[]) command.getCommandParam()[1];
                            int[] columnWidth = (int[]) command.getCommandParam()[2];
                            woyouService.printColumnsText(texts, alignments, columnWidth, null);
                            break;
                        case COMMAND_TAG_BARCODE:
                            String data = (String) command.getCommandParam()[0];
                            int height = (int) command.getCommandParam()[1];
                            // Only the data and height come from the command; the other barcode
                            // arguments are fixed at 6, 6 and 0.
                            woyouService.printBarCode(data, 6, height, 6, 0, null);
                            break;
                        default:
                            Timber.e("unknown print command tag : %s", tag);
                            break;
                    }

                }
                if (callBack != null) {
                    callBack.onPrintSuc();
                }
            } catch (Exception e) {
                e.printStackTrace();
                if (callBack != null) {
                    callBack.onPrintFail(e.getMessage());
                }

            } finally {
                // Clearing in finally means each queued batch is attempted at most once, on
                // success or failure.
                mPrintCommandList.clear();
            }
        }
    }

    @Override
    public int queryPrinterStatus() {
        // A fixed value is returned without querying the service.
        return 4;
    }

    /**
     * Builds the raw command that sets the print darkness.
     */
    public static byte[] setPrinterDarkness(int level){
        // Seven fixed header bytes followed by the level as two bytes, high byte first; for 1536
        // (0x0600) cmd[7] is 0x06 and cmd[8] is 0x00, and any bits above the low 16 are dropped.
        byte[] cmd = new byte[9];
        cmd[0] = 0x1D;
        cmd[1] = 0x28;
        cmd[2] = 0x45;
        cmd[3] = 0x04;
        cmd[4] = 0x00;
        cmd[5] = 0x05;
        cmd[6] = 0x05;
        cmd[7] = (byte) (level >> 8);
        //noinspection PointlessBitwiseExpression
        cmd[8] = (byte) ((level >> 0) & 0xFF);
        return cmd;
    }
}
