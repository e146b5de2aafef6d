/*
 * Stand-in of the PAX terminal's printer (vendor DAL, not served), for print/aio/pax. The
 * stand-in printer (Device) keeps each printed line and bitmap in PRINTED once start() runs;
 * OUT_OF_PAPER makes start() and getStatus() answer status 2 as the printer does without paper.
 */
package com.pax.dal;

import android.graphics.Bitmap;

import com.pax.dal.exceptions.PrinterDevException;

import java.util.ArrayList;
import java.util.List;

public interface IPrinter {
    void init() throws PrinterDevException;

    int getStatus() throws PrinterDevException;

    void setGray(int level) throws PrinterDevException;

    void printStr(String str, String charset) throws PrinterDevException;

    void printBitmap(Bitmap bitmap) throws PrinterDevException;

    void step(int pixels) throws PrinterDevException;

    void spaceSet(byte wordSpace, byte lineSpace) throws PrinterDevException;

    int start() throws PrinterDevException;

    class Device implements IPrinter {
        public static final List<Object> PRINTED = new ArrayList<>();
        public static boolean OUT_OF_PAPER;
        private final List<Object> buffer = new ArrayList<>();

        @Override public void init() { buffer.clear(); }
        @Override public int getStatus() { return OUT_OF_PAPER ? 2 : 0; }
        @Override public void setGray(int level) { }
        @Override public void printStr(String str, String charset) { buffer.add(str); }
        @Override public void printBitmap(Bitmap bitmap) { buffer.add(bitmap); }
        @Override public void step(int pixels) { }
        @Override public void spaceSet(byte wordSpace, byte lineSpace) { }

        @Override
        public int start() {
            if (OUT_OF_PAPER) return 2;
            PRINTED.addAll(buffer);
            buffer.clear();
            return 0;
        }
    }
}
