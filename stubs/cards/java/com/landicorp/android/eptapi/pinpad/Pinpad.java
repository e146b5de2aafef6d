/*
 * Stand-in of the terminal's PIN pad (vendor device API, not served), for the A8 trade SDK. It
 * keeps its keys like the device does: a master key, and working keys loaded encrypted under it
 * (3DES); the MAC, track encryption and PIN block use them. PIN entry answers with the PIN of
 * StandInTerminal (null cancels) as an ISO 9564 format 0 block under the PIN key.
 */
package com.landicorp.android.eptapi.pinpad;

import android.os.Handler;
import android.os.Looper;

import com.landicorp.android.eptapi.StandInTerminal;
import com.landicorp.pinpad.IntWraper;

import java.util.HashMap;
import java.util.Map;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class Pinpad {
    /** Keys by index, kept by the device across sessions. */
    static final Map<Integer, byte[]> MASTER_KEYS = new HashMap<>();
    static final Map<Integer, byte[]> WORK_KEYS = new HashMap<>();
    static boolean formatted;
    static boolean workMode;

    public final int kapNum;
    public final String deviceName;
    public boolean open;
    public boolean inputing;
    public int lastError;
    public byte[] pinLengthLimit = {0x00, 0x04, 0x05, 0x06};
    public OnPinInputListener listener;

    public interface OnPinInputListener {
        void onInput(int len, int key);

        void onError(int error);

        void onConfirm(byte[] data, boolean isNonPin);

        void onCancel();
    }

    public Pinpad(int kapNum, String deviceName) {
        this.kapNum = kapNum;
        this.deviceName = deviceName;
    }

    public static String getErrorDescription(int error) {
        switch (error) {
            case 0: return "success";
            case 50: return "key area not formatted";
            case 51: return "key not loaded";
            case 52: return "pin pad not open";
            default: return "pin pad error " + error;
        }
    }

    public int getLastError() { return lastError; }

    public boolean open() { open = true; lastError = 0; return true; }

    public void close() { open = false; }

    public boolean isOpen() { return open; }

    public boolean isInputing() { return inputing; }

    public void cancelInput() { inputing = false; }

    public void setPinLengthLimit(byte[] limit) { pinLengthLimit = limit; }

    public void setOnPinInputListener(OnPinInputListener listener) { this.listener = listener; }

    public boolean getKapMode(IntWraper mode) {
        if (!formatted) {
            lastError = 50;
            return false;
        }
        mode.setValue(workMode ? 1 : 0);
        return true;
    }

    public boolean isWorkMode(IntWraper mode) { return mode.getValue() == 1; }

    public boolean format() {
        MASTER_KEYS.clear();
        WORK_KEYS.clear();
        formatted = true;
        workMode = false;
        return true;
    }

    public boolean loadMainKey(int index, byte[] key, boolean plain) {
        if (!open) return fail(52);
        MASTER_KEYS.put(index, key);
        return true;
    }

    /** The working key comes encrypted under master key masterIndex. */
    public boolean loadWorkKey(int masterIndex, int keyType, int keyId, byte[] encryptedKey) {
        if (!open) return fail(52);
        byte[] master = MASTER_KEYS.get(masterIndex);
        if (master == null) return fail(51);
        byte[] key = des(Cipher.DECRYPT_MODE, master, encryptedKey);
        if (key == null) return fail(1);
        WORK_KEYS.put(keyId, key);
        workMode = true;
        return true;
    }

    /** 3DES of the (already xor-ed) block under MAC key keyId. */
    public byte[] calcMAC(int keyIndex, int mode, boolean flag, int keyId, byte[] iv, byte[] data) {
        byte[] key = WORK_KEYS.get(keyId);
        if (key == null) { lastError = 51; return null; }
        byte[] block = data.clone();
        for (int i = 0; i < 8 && i < iv.length; i++) block[i] ^= iv[i];
        byte[] mac = des(Cipher.ENCRYPT_MODE, key, block);
        return mac == null ? null : java.util.Arrays.copyOf(mac, 8);
    }

    public byte[] encryptMagTrack(int mode, int keyId, byte[] data) {
        byte[] key = WORK_KEYS.get(keyId);
        if (key == null) { lastError = 51; return null; }
        return des(Cipher.ENCRYPT_MODE, key, data);
    }

    public void inputOnlinePin(int keyId) {
        inputOnlinePin(new byte[8], keyId);
    }

    /** pan: the twelve PAN digits before the check digit, as 8 BCD bytes (0000 + 12 digits). */
    public void inputOnlinePin(final byte[] pan, final int keyId) {
        if (!open) {
            fail(52);
            return;
        }
        inputing = true;
        final OnPinInputListener l = listener;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (!inputing || l == null) return;
            inputing = false;
            String pin = StandInTerminal.pin;
            if (pin == null) {
                l.onCancel();
                return;
            }
            for (int i = 1; i <= pin.length(); i++) l.onInput(i, '*');
            if (pin.isEmpty()) {
                l.onConfirm(new byte[0], true);
                return;
            }
            StringBuilder field = new StringBuilder(String.format("%02d", pin.length())).append(pin);
            while (field.length() < 16) field.append('F');
            byte[] block = new byte[8];
            for (int i = 0; i < 8; i++) {
                block[i] = (byte) (Integer.parseInt(field.substring(2 * i, 2 * i + 2), 16) ^ (i < pan.length ? pan[i] : 0));
            }
            byte[] key = WORK_KEYS.get(keyId);
            byte[] out = key == null ? block : des(Cipher.ENCRYPT_MODE, key, block);
            // The block comes as its hex text, as the device hands it over.
            if (out == null) l.onError(1);
            else l.onConfirm(com.landicorp.android.eptapi.utils.BytesUtil.bytes2HexString(out).getBytes(), false);
        });
    }

    boolean fail(int error) {
        lastError = error;
        return false;
    }

    /** 3DES ECB with a double-length (or triple-length) key, no padding. */
    static byte[] des(int mode, byte[] key, byte[] data) {
        try {
            byte[] k = key.length == 16 ? java.util.Arrays.copyOf(key, 24) : key;
            if (key.length == 16) System.arraycopy(key, 0, k, 16, 8);
            Cipher cipher = Cipher.getInstance("DESede/ECB/NoPadding");
            cipher.init(mode, new SecretKeySpec(k, "DESede"));
            return cipher.doFinal(data);
        } catch (Exception e) {
            return null;
        }
    }
}
