/*
 * Stand-in of the external printer SDK's ESC/POS command builder, for print/external: appends the
 * standard ESC/POS bytes of each call (text in GBK; images stored in NV memory with FS q and printed with FS p).
 */
package com.cyrabex.qfprinter.command;

import android.graphics.Bitmap;
import android.graphics.Color;

import java.io.UnsupportedEncodingException;
import java.util.Vector;

public class EscCommand {
    public enum WIDTH_ZOOM {
        MUL_1(0x00), MUL_2(0x10), MUL_3(0x20);
        final int value;

        WIDTH_ZOOM(int value) {
            this.value = value;
        }
    }

    public enum HEIGHT_ZOOM {
        MUL_1(0x00), MUL_2(0x01), MUL_3(0x02);
        final int value;

        HEIGHT_ZOOM(int value) {
            this.value = value;
        }
    }

    private final Vector<Byte> command = new Vector<>();

    public EscCommand() {
        add(0x1B, 0x40);
    }

    public Vector<Byte> getCommand() {
        return command;
    }

    public void addText(String text) throws UnsupportedEncodingException {
        for (byte b : text.getBytes("GBK")) {
            command.add(b);
        }
    }

    public void addSetCharcterSize(WIDTH_ZOOM width, HEIGHT_ZOOM height) {
        add(0x1D, 0x21, width.value | height.value);
    }

    public void setAlignLeft() {
        add(0x1B, 0x61, 0);
    }

    public void setAlignCenter() {
        add(0x1B, 0x61, 1);
    }

    public void setAlignRight() {
        add(0x1B, 0x61, 2);
    }

    public void addPrintAndFeedLines(byte lines) {
        add(0x1B, 0x64, lines & 0xFF);
    }

    public void addCutPaper() {
        add(0x1D, 0x56, 1);
    }

    /** Stores the bitmaps in the printer's NV memory as images 1..n (FS q), dark pixels set; nothing prints. */
    public void addDownloadNvBitImage(Bitmap[] bitmaps) {
        add(0x1C, 0x71, bitmaps.length);
        for (Bitmap bitmap : bitmaps) {
            int widthBytes = (bitmap.getWidth() + 7) / 8;
            int heightBytes = (bitmap.getHeight() + 7) / 8;
            add(widthBytes & 0xFF, widthBytes >> 8, heightBytes & 0xFF, heightBytes >> 8);
            for (int x = 0; x < widthBytes * 8; x++) {
                for (int yb = 0; yb < heightBytes; yb++) {
                    int b = 0;
                    for (int bit = 0; bit < 8; bit++) {
                        int y = yb * 8 + bit;
                        if (x < bitmap.getWidth() && y < bitmap.getHeight()) {
                            int c = bitmap.getPixel(x, y);
                            int gray = (Color.red(c) + Color.green(c) + Color.blue(c)) / 3;
                            if (Color.alpha(c) > 127 && gray < 128) {
                                b |= 0x80 >> bit;
                            }
                        }
                    }
                    command.add((byte) b);
                }
            }
        }
    }

    /** Prints NV image number n (FS p) in the given mode (0 normal). */
    public void addPrintNvBitmap(byte n, byte mode) {
        add(0x1C, 0x70, n, mode);
    }

    private void add(int... bytes) {
        for (int b : bytes) {
            command.add((byte) b);
        }
    }
}
