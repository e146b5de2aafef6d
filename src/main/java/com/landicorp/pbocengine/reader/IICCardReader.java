/*
 * Singleton wrapper over the device's insert-card reader and its CPU-card driver, which turns
 * device callbacks into listener calls with a numeric code and a reason text. Search failures come
 * back as code 2, power-up failures as 3, a crashed device service as 99 and a RequestException on
 * the request as 100. powerDown and stopSearch only print such exceptions.
 */
package com.landicorp.pbocengine.reader;

import com.landicorp.android.eptapi.card.InsertCpuCardDriver;
import com.landicorp.android.eptapi.device.InsertCardReader;
import com.landicorp.android.eptapi.exception.RequestException;

public class IICCardReader {
    private static final IICCardReader sInstance = new IICCardReader();
    public static IICCardReader me() {
        return sInstance;
    }

    private InsertCardReader icReader;
    private InsertCpuCardDriver cpuDriver;

    private IICCardReader() {
        icReader = InsertCardReader.getInstance();
        // The driver is fetched once under the name "CPU" and cast; every power-up and power-down
        // goes through this one object.
        cpuDriver = (InsertCpuCardDriver) icReader.getDriver("CPU");
    }

    public interface OnInsertListener {
        void onCardInsert();
        void onFail(int retCode, String reason);
    }

    public interface OnPowerUpListener {
        void onCardPowerUp(int retCode, byte[] atr);
        void onFail(int retCode, String reason);
    }

    public void powerDown() {
        try {
            cpuDriver.powerdown();
        } catch (RequestException e) {
            e.printStackTrace();
        }
    }

    public void powerUp(final OnPowerUpListener listener) {
        try {
            cpuDriver.powerup(new InsertCpuCardDriver.OnPowerupListener() {
                @Override
                public void onPowerup(int retCode, byte[] atr) {
                    listener.onCardPowerUp(retCode, atr);
                }

                @Override
                public void onFail(int code) {
                    // The device's own failure code is dropped, so callers always see code 3.
                    listener.onFail(3, "IC卡上电失败");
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

    public void searchCard(final OnInsertListener listener) {
        // The magnetic and contactless wrappers return silently on a null listener, but here a
        // null listener is rejected with an exception.
        if (listener == null) {
            throw new IllegalArgumentException("listener is null");
        }
        try {

            icReader.searchCard(new InsertCardReader.OnSearchListener() {
                @Override
                public void onCardInsert() {
                    listener.onCardInsert();
                }

                @Override
                public void onFail(int errcode) {
                    listener.onFail(2, getDescription(errcode));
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

    public void stopSearch() {
        try {
            icReader.stopSearch();
        } catch (RequestException e) {
            e.printStackTrace();
        }
    }

    /**
     * Maps two device codes to fixed texts; any other code gets the generic unknown-error text.
     */
    private static String getDescription(int errCode) {
        switch (errCode) {
            case 0x8f:
                return "检测卡失败";
            case 0x8a:
                return "检测卡片超时";
        }
        return "未知错误";
    }
}
