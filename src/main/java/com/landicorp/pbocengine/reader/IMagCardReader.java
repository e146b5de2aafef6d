/*
 * Singleton wrapper over the device's magnetic-stripe reader that turns a swipe into a
 * MagCardData. searchCard enables all three tracks and keeps each track only if the device flags
 * it as read. Track 2 must contain a separator, and the card number, expiry and service code are
 * then cut from it by TrackUtil. Failures reach onFail with code 1 for read or data errors, 99 for
 * a crashed device service and 100 for a RequestException.
 */
package com.landicorp.pbocengine.reader;

import com.landicorp.android.eptapi.device.MagCardReader;
import com.landicorp.android.eptapi.exception.RequestException;
import com.landicorp.pbocengine.data.MagCardData;

public class IMagCardReader {
    private static final IMagCardReader sInstance = new IMagCardReader();
    public static IMagCardReader me() {
        return sInstance;
    }

    private MagCardReader magReader;
    private IMagCardReader() {
        magReader = MagCardReader.getInstance();
    }

    public interface OnSwipeListener {
        void onCardSwiped(MagCardData cardData);
        void onFail(int retCode, String reason);
    }

    public void searchCard(final OnSwipeListener listener) {
        // With a null listener the reader is never started, so no swipe is reported.
        if (listener == null) {
            return;
        }
        try {
            // enable tracks 1, 2 and 3
            magReader.enableTrack(7);
            magReader.searchCard(new MagCardReader.OnSearchListener() {
                @Override
                public void onFail(int errcode) {
                    listener.onFail(1, getDescription(errcode));
                }

                @Override
                public void onCardStriped(boolean[] ok, String[] rawData) {
                    // Tracks that were not read stay empty strings, not null, and TrackUtil treats
                    // an empty string as having no separator.
                    String track1 = "";
                    String track2 = "";
                    String track3 = "";

                    if (ok[0]) {
                        track1 = rawData[0];
                    }
                    if (ok[1]) {
                        track2 = rawData[1];
                    }
                    if (ok[2]) {
                        track3 = rawData[2];
                    }

                    // Only track 2 is checked; a swipe whose track 2 is empty or lacks a separator
                    // is reported as a failure.
                    if (!TrackUtil.isValidCard(track2)) {
                        listener.onFail(1, "磁道数据非法");
                        return;
                    }

                    MagCardData cardData = new MagCardData();
                    cardData.setTrack1(track1);
                    cardData.setTrack2(track2);
                    cardData.setTrack3(track3);
                    cardData.setPAN(TrackUtil.getCardNo(track2));
                    cardData.setServiceCode(TrackUtil.getServiceCode(track2));
                    cardData.setExpireDate(TrackUtil.getExpireDate(track2));

                    listener.onCardSwiped(cardData);
                }

                @Override
                public boolean checkValid(int[] trackErrorCode, String[] ytrackData) {
                    return true;
                }

                @Override
                public void onCrash() {
                    listener.onFail(99, "设备服务异常");
                }
            });
        } catch (RequestException e) {
            e.printStackTrace();
            listener.onFail(100, "设备服务出错");
        }
    }

    public void setLRCCheckEnable(boolean enable) {
        magReader.setLRCCheckEnabled(enable);
    }

    public void stopSearch() {
        try {
            magReader.stopSearch();
        } catch (RequestException e) {
            e.printStackTrace();
        }
    }

    /**
     * Maps three device codes to fixed texts; others get the unknown-error text.
     */
    private static String getDescription(int errCode) {
        switch (errCode) {
            case 0xFF01:
                return "磁道或数据校验不过";
            case 3:
                return "需要重试";
            case 2:
                return "空卡";
        }
        return "未知错误";
    }
}
