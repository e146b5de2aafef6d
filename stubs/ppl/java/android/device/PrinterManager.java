/*
 * Stand-in of the I9100 terminal's printer API (a device library, not served), for
 * print/aio/i9100. Each printed page is kept in PAGES (its bitmaps and text, in order); setting
 * STATUS to -1 makes the printer report out of paper.
 */
package android.device;

import android.graphics.Bitmap;

import java.util.ArrayList;
import java.util.List;

public class PrinterManager {

    public static final List<List<Object>> PAGES = new ArrayList<>();
    public static volatile int STATUS = 0;

    private boolean open;
    private List<Object> page = new ArrayList<>();

    public int open() {
        open = true;
        return 0;
    }

    public void close() {
        open = false;
    }

    public int getStatus() {
        return open ? STATUS : -257;
    }

    public void setGrayLevel(int level) {
    }

    public void setSpeedLevel(int level) {
    }

    public int setupPage(int width, int height) {
        page = new ArrayList<>();
        return 0;
    }

    public int drawBitmap(Bitmap bitmap, int x, int y) {
        page.add(bitmap.copy(Bitmap.Config.ARGB_8888, false));
        return 0;
    }

    public int drawText(String text, int x, int y, String font, int fontSize, boolean bold, boolean italic,
                        int rotate) {
        page.add(text);
        return 0;
    }

    public int printPage(int rotate) {
        if (getStatus() != 0) {
            return getStatus();
        }
        synchronized (PAGES) {
            PAGES.add(page);
        }
        page = new ArrayList<>();
        return 0;
    }
}
