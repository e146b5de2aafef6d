/*
 * Describes an on-screen PIN keypad: an outer rectangle given by x, y, width and height, plus an
 * ordered list of button rectangles, each with the key code it sends. In a Parcel it is written as
 * one Bundle holding the outer geometry and the button count, followed by one Bundle per button.
 * The reading constructor takes the count from the first Bundle and then reads exactly that many
 * button Bundles, so writer and reader must keep this layout. Bundle keys are the names of the
 * LayoutParam constants. PinButtonLayout is not Parcelable itself and is written only inside this
 * sequence.
 */
package com.brirara.apiservice.aidl.pinpad;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

/**
 * 软键盘布局类
 */
public final class SoftKeyLayout implements Parcelable {
    // 数字[0~9]
    public static final int PIN_PAD_KEY_0 = 0x30;
    /**
     * The digit codes 0x30 to 0x39 are the ASCII characters '0' to '9'.
     */
    public static final int PIN_PAD_KEY_1 = 0x31;
    public static final int PIN_PAD_KEY_2 = 0x32;
    public static final int PIN_PAD_KEY_3 = 0x33;
    public static final int PIN_PAD_KEY_4 = 0x34;
    public static final int PIN_PAD_KEY_5 = 0x35;
    public static final int PIN_PAD_KEY_6 = 0x36;
    public static final int PIN_PAD_KEY_7 = 0x37;
    public static final int PIN_PAD_KEY_8 = 0x38;
    public static final int PIN_PAD_KEY_9 = 0x39;

    public static final int PIN_PAD_KEY_CLEAR = 101;     // 清除
    public static final int PIN_PAD_KEY_CANCEL = 27;     // 取消
    public static final int PIN_PAD_KEY_ENTER = 13;      // 回车
    public static final int PIN_PAD_KEY_DIGIT = 42;      // [0~9]

    /**
     * 0xFFFF is 65535, which matches none of the key codes above.
     */
    public static final int PIN_PAD_NO_KEY = 0XFFFF;

    public final int x;
    public final int y;
    public final int width;
    public final int height;

    /**
     * The list is final but mutable, and getPinButtonLayouts returns it directly. Changes made
     * through the returned list are therefore what writeToParcel sends.
     */
    public final List<PinButtonLayout> pinButtonLayouts = new ArrayList<PinButtonLayout>();

    public SoftKeyLayout(int x, int y, int width, int height) {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
    }

    /**
     * Appends at the end; list order is the order in which buttons are written to and read from
     * the Parcel.
     */
    public void addPinBtnLayout(PinButtonLayout layout) {
        pinButtonLayouts.add(layout);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public int getHeight() {
        return height;
    }

    public List<PinButtonLayout> getPinButtonLayouts() {
        return pinButtonLayouts;
    }

    public int getWidth() {
        return width;
    }

    public int getX() {
        return x;
    }

    public int getY() {
        return y;
    }

    /** Returns 0 on success, 33 when the index is out of range. */
    public int setPinBtnLayout(int index, PinButtonLayout layout) {
        // Only replaces an existing entry and never grows the list. With 3 buttons, index 3 or -1
        // returns 33 and nothing changes; use addPinBtnLayout to add entries.
        if (pinButtonLayouts.size() <= index || index < 0) {
            Log.e("SoftKeyLayout", "'index' to large : 'index' = " + index);
            return 33;
        }
        pinButtonLayouts.set(index, layout);
        return 0;
    }

    public void setPinBtnLayouts(List<PinButtonLayout> layouts) {
        // Clears before copying, so passing the list returned by getPinButtonLayouts leaves the
        // layout with no buttons.
        pinButtonLayouts.clear();
        pinButtonLayouts.addAll(layouts);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        Bundle bundle = new Bundle();
        bundle.putInt(LayoutParam.X.name(), x);
        bundle.putInt(LayoutParam.Y.name(), y);
        bundle.putInt(LayoutParam.WIDTH.name(), width);
        bundle.putInt(LayoutParam.HEIGHT.name(), height);
        // This check runs before anything is written to dest, so an empty layout throws without
        // leaving partial data in the Parcel.
        if (pinButtonLayouts.isEmpty()) throw new NullPointerException("button is empty!");
        bundle.putInt(LayoutParam.BTN_SIZE.name(), pinButtonLayouts.size());
        dest.writeBundle(bundle);
        for (PinButtonLayout layout : pinButtonLayouts) {
            layout.writeToParcel(dest);
        }
    }

    public SoftKeyLayout(Parcel in) {
        // Bundle.getInt returns 0 for a missing key, so a Bundle without BTN_SIZE yields no
        // buttons and no further Bundles are read.
        Bundle bundle = in.readBundle(SoftKeyLayout.class.getClassLoader());
        x = bundle.getInt(LayoutParam.X.name());
        y = bundle.getInt(LayoutParam.Y.name());
        width = bundle.getInt(LayoutParam.WIDTH.name());
        height = bundle.getInt(LayoutParam.HEIGHT.name());
        final int len = bundle.getInt(LayoutParam.BTN_SIZE.name());
        for (int i = 0; i < len; i++) {
            pinButtonLayouts.add(new PinButtonLayout(in));
        }
    }

    public final static Creator<SoftKeyLayout> CREATOR = new Creator<SoftKeyLayout>() {
        @Override
        public SoftKeyLayout createFromParcel(Parcel source) {
            return new SoftKeyLayout(source);
        }

        @Override
        public SoftKeyLayout[] newArray(int size) {
            return new SoftKeyLayout[size];
        }
    };

    /**
     * 布局按键类
     */
    public static class PinButtonLayout {

        /**
         * Button geometry and key code are fixed at construction; no range or overlap checks are
         * made.
         */
        public final int x;
        public final int y;
        public final int width;
        public final int height;
        public final int keyCode;

        public PinButtonLayout(int x, int y, int width, int height, int keyCode) {
            this.x = x;
            this.y = y;
            this.width = width;
            this.height = height;
            this.keyCode = keyCode;
        }

        public int getHeight() {
            return height;
        }

        public int getKeyCode() {
            return keyCode;
        }

        public int getWidth() {
            return width;
        }

        public int getX() {
            return x;
        }

        public int getY() {
            return y;
        }

        /**
         * Writes a single Bundle of five ints. It takes no flags and is called from
         * SoftKeyLayout.writeToParcel once per button, in list order.
         */
        public void writeToParcel(Parcel dest) {
            Bundle bundle = new Bundle();
            bundle.putInt(LayoutParam.X.name(), x);
            bundle.putInt(LayoutParam.Y.name(), y);
            bundle.putInt(LayoutParam.WIDTH.name(), width);
            bundle.putInt(LayoutParam.HEIGHT.name(), height);
            bundle.putInt(LayoutParam.KEY_CODE.name(), keyCode);
            dest.writeBundle(bundle);
        }

        public PinButtonLayout(Parcel in) {
            Bundle bundle = in.readBundle(getClass().getClassLoader());
            x = bundle.getInt(LayoutParam.X.name());
            y = bundle.getInt(LayoutParam.Y.name());
            width = bundle.getInt(LayoutParam.WIDTH.name());
            height = bundle.getInt(LayoutParam.HEIGHT.name());
            keyCode = bundle.getInt(LayoutParam.KEY_CODE.name());
        }
    }

    public enum LayoutParam {
        /**
         * Only name() is used as the Bundle key. Reordering these constants has no effect, but
         * renaming one changes the key text and breaks reading Parcels written with the old name.
         */
        X, Y, WIDTH, HEIGHT, BTN_SIZE, KEY_CODE
    }
}
