/*
 * Queues printer commands instead of sending them. Each PrinterConnection drawing method adds one
 * PrintCommand, tagged by kind, to the shared mPrintCommandList. A subclass's startPrint is left
 * to consume that list, and clearPrintCommand empties it between jobs. The class also splits a
 * tall bitmap into strips of a set height.
 */
package in.fenmevan.nearbymerchant.print;

import android.graphics.Bitmap;

import java.util.ArrayList;
import java.util.List;

/**
 *
 * 打印机命令基类
 */

public abstract class BaseConnection implements PrinterConnection {
    /**
     * Commands stay in call order, so layout calls such as setAlignment or setFontSize must come
     * before the text they apply to; the list grows until clearPrintCommand is called.
     */
    public List<PrintCommand> mPrintCommandList = new ArrayList<>();

    @Override
    public void clearPrintCommand() {
        mPrintCommandList.clear();
    }

    /**
     * Does nothing here, so a subclass that holds a device link must override it to release that
     * link.
     */
    @Override
    public void disConnect() {

    }

    @Override
    public void cutePaper() {
        // The empty string is only a placeholder so that the params array is not empty; cutting
        // paper takes no real argument.
        mPrintCommandList.add(new PrintCommand(PrintCommand.CommandTag.COMMAND_TAG_CUTE_PAPER, ""));
    }

    @Override
    public void feedLine(int line) {
        mPrintCommandList.add(new PrintCommand(PrintCommand.CommandTag.COMMAND_TAG_FEED_LINE, line));
    }

    @Override
    public void printBarCode(String content, int printType) {
        mPrintCommandList.add(new PrintCommand(PrintCommand.CommandTag.COMMAND_TAG_BARCODE, content, printType));
    }

    @Override
    public void printColumnsText(String[] colsTextArr, int[] colsWidthArr, int[] colsAlign) {
        // The three arrays go in as three separate params in this order (text, width, align), so a
        // consumer reads them by index 0, 1 and 2.
        mPrintCommandList.add(new PrintCommand(PrintCommand.CommandTag.COMMAND_TAG_COLUMNS_TEXT, colsTextArr, colsWidthArr, colsAlign));
    }

    @Override
    public void printDashLine() {
        mPrintCommandList.add(new PrintCommand(PrintCommand.CommandTag.COMMAND_TAG_DASH_LINE, ""));
    }

    @Override
    public void printFullLine() {
        mPrintCommandList.add(new PrintCommand(PrintCommand.CommandTag.COMMAND_TAG_FULL_LINE, ""));
    }

    @Override
    public void printImage(Bitmap bitmap) {
        mPrintCommandList.add(new PrintCommand(PrintCommand.CommandTag.COMMAND_TAG_PRINT_IMAGE, bitmap));
    }

    @Override
    public void printLineSpace(int paperLineSpace) {
        mPrintCommandList.add(new PrintCommand(PrintCommand.CommandTag.COMMAND_LINE_SPACE, paperLineSpace));
    }

    @Override
    public void printQrCode(String content, int printType) {
        mPrintCommandList.add(new PrintCommand(PrintCommand.CommandTag.COMMAND_TAG_QRCODE, content, printType));
    }

    @Override
    public void printString(String dataStr) {
        mPrintCommandList.add(new PrintCommand(PrintCommand.CommandTag.COMMAND_TAG_PRINT_STRING, dataStr));
    }

    @Override
    public void setAlignment(Alignment alignment) {
        mPrintCommandList.add(new PrintCommand(PrintCommand.CommandTag.COMMAND_TAG_SET_ALIGNMENT, alignment));
    }

    @Override
    public void setFontSize(int size) {
        mPrintCommandList.add(new PrintCommand(PrintCommand.CommandTag.COMMAND_TAG_SET_FONT_SIZE, size));
    }

    /**
     * Cuts the bitmap into horizontal strips of full width and at most printedHeight rows, top to
     * bottom, with a shorter last strip; a bitmap of height 0 gives an empty list.
     */
    public List<Bitmap> splitBitmapByHeight(Bitmap bitmap, int printedHeight) {
        List<Bitmap> bitmaps = new ArrayList<>();
        int height = bitmap.getHeight();
        int width = bitmap.getWidth();
        int startY = 0;
        while (startY < height) {
            // For example, height 1000 with printedHeight 384 gives capacities 384, 384 and then
            // 232, which is what remains after startY reaches 768.
            int capacity = Math.min(printedHeight, height - startY);
            bitmaps.add(Bitmap.createBitmap(bitmap, 0, startY, width, capacity));
            startY += capacity;
        }
        return bitmaps;
    }

    @Override
    public void printImage(List<byte[]> imgGrayscaleBytes) {
        // The list of byte arrays goes in as one single param, not spread across the varargs,
        // because a List is not an Object[].
        mPrintCommandList.add(new PrintCommand(PrintCommand.CommandTag.COMMAND_TAG_PRINT_IMAGE_BYTES, imgGrayscaleBytes));
    }
}
