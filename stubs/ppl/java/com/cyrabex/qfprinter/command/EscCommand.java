/*
 * Stand-in of the external printer SDK's ESC/POS command builder, for print/external: appends the
 * standard ESC/POS bytes of each call (text in GBK; images as GS v 0 raster).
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

    /** Each bitmap as a raster image, dark pixels printed. */
    public void addDownloadNvBitImage(Bitmap[] bitmaps) {
        for (Bitmap bitmap : bitmaps) {
            int widthBytes = (bitmap.getWidth() + 7) / 8;
            int height = bitmap.getHeight();
            add(0x1D, 0x76, 0x30, 0, widthBytes & 0xFF, widthBytes >> 8, height & 0xFF, height >> 8);
            for (int y = 0; y < height; y++) {
                for (int xb = 0; xb < widthBytes; xb++) {
                    int b = 0;
                    for (int bit = 0; bit < 8; bit++) {
                        int x = xb * 8 + bit;
                        if (x < bitmap.getWidth()) {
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

    private void add(int... bytes) {
        for (int b : bytes) {
            command.add((byte) b);
        }
    }
}
