/*
 * Stand-in of the China A8 terminal's thermal printer (vendor device API, not served), for
 * print/aio/a8pos. A Progress task prints through the printer; each text line and image it prints
 * is kept in PRINTED once the task ends. paperOut makes a task end with code 0xF0 (out of
 * paper) and print nothing.
 */
package com.landicorp.android.eptapi.device;

import android.os.Handler;
import android.os.Looper;

import com.landicorp.android.eptapi.DeviceService;
import com.landicorp.android.eptapi.exception.RequestException;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class Printer {
    public static final int ERROR_NONE = 0;
    public static final List<String> PRINTED = Collections.synchronizedList(new ArrayList<>());
    public static boolean paperOut;
    private static final Printer INSTANCE = new Printer();

    final List<String> page = new ArrayList<>();
    public Format format = new Format();
    public boolean autoTrunc = true;

    public static Printer getInstance() {
        return INSTANCE;
    }

    public enum Alignment { LEFT, CENTER, RIGHT }

    public static class Format {
        public enum HzSize { DOT16x16, DOT24x24, DOT32x24 }

        public enum HzScale { SC1x1, SC2x2 }

        public enum AscSize { DOT16x8, DOT24x12, DOT32x12 }

        public enum AscScale { SC1x1, SC2x2 }

        public static final HzSize HZ_DOT16x16 = HzSize.DOT16x16, HZ_DOT24x24 = HzSize.DOT24x24, HZ_DOT32x24 = HzSize.DOT32x24;

        public HzSize hzSize = HzSize.DOT24x24;
        public HzScale hzScale = HzScale.SC1x1;
        public AscSize ascSize = AscSize.DOT24x12;
        public AscScale ascScale = AscScale.SC1x1;
        public int ySpace;

        public void setHzSize(HzSize v) { hzSize = v; }
        public void setHzScale(HzScale v) { hzScale = v; }
        public void setAscSize(AscSize v) { ascSize = v; }
        public void setAscScale(AscScale v) { ascScale = v; }
        public void setYSpace(int v) { ySpace = v; }
    }

    /** A print job: doPrint issues the lines, then onFinish (or onCrash) reports the end. */
    public abstract static class Progress {
        public abstract void doPrint(Printer printer) throws Exception;

        public abstract void onFinish(int code);

        public abstract void onCrash();

        public void start() throws RequestException {
            DeviceService.check();
            final Printer printer = getInstance();
            new Handler(Looper.getMainLooper()).post(() -> {
                printer.page.clear();
                try {
                    doPrint(printer);
                } catch (Exception e) {
                    onCrash();
                    return;
                }
                if (paperOut) {
                    onFinish(0xF0);
                    return;
                }
                PRINTED.addAll(printer.page);
                onFinish(ERROR_NONE);
            });
        }
    }

    public void setFormat(Format format) { this.format = format; }

    public void setAutoTrunc(boolean autoTrunc) { this.autoTrunc = autoTrunc; }

    public void printText(String text) { page.add(text); }

    public void printText(Alignment align, String text) { page.add(text); }

    public void printImageNew(Alignment align, byte[] image) { page.add("[image " + image.length + " bytes]"); }

    public void cutPaper() { page.add("[cut]"); }
}
