/*
 * Holds two pinpad switches, whether the enter key clears the display and whether key tones sound,
 * and moves them between processes as a Parcelable. writeToParcel stores each flag as one byte, 1
 * or 0, with enterKeyClearDisplay first. The Parcel constructor reads them back in that same
 * order, so the two must change together.
 */
package com.brirara.apiservice.aidl.pinpad;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 获取Pinpad配置信息
 */
public class PinpadCfg implements Parcelable {

    public static final Creator<PinpadCfg> CREATOR = new Creator<PinpadCfg>() {
        @Override
        public PinpadCfg createFromParcel(Parcel source) {
            return new PinpadCfg(source);
        }

        @Override
        public PinpadCfg[] newArray(int size) {
            return new PinpadCfg[size];
        }
    };
    /**
     * Enter key clears the display and key tone is off. This one instance is shared, and its
     * fields are public and settable, so changing it changes the default for every user of the
     * constant.
     */
    public static final PinpadCfg DEFAULT_PINPAD_CFG = new PinpadCfg(true,false);

    public boolean enterKeyClearDisplay;   /* 输入键是否清屏*/
    public boolean enableKeyTone;          /* 是否使能发音*/

    public PinpadCfg(boolean enterKeyClearDisplay, boolean enableKeyTone) {
        this.enterKeyClearDisplay = enterKeyClearDisplay;
        this.enableKeyTone = enableKeyTone;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public boolean isEnableKeyTone() {
        return enableKeyTone;
    }

    public boolean isEnterKeyClearDisplay() {
        return enterKeyClearDisplay;
    }

    public void setEnableKeyTone(boolean enableKeyTone) {
        this.enableKeyTone = enableKeyTone;
    }

    public void setEnterKeyClearDisplay(boolean enterKeyClearDisplay) {
        this.enterKeyClearDisplay = enterKeyClearDisplay;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByte((byte) (enterKeyClearDisplay ? 1 : 0));
        dest.writeByte((byte) (enableKeyTone ? 1 : 0));
    }

    public PinpadCfg(Parcel in) {
        enterKeyClearDisplay = in.readByte() != 0;
        enableKeyTone = in.readByte() != 0;
    }
}
