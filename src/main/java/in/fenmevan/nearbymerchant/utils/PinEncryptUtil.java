/*
 * Builds PIN blocks and hex text for card PIN handling. encryptPin prefixes the PIN with its
 * two-digit length, pads it with F to 16 characters and converts it to BCD. It also converts a
 * PAN-derived value to BCD, XORs the first 8 bytes of the two and renders the result as uppercase
 * hex through transfertoHexString. formartPan and formatPinByX98 build 8-byte blocks directly from
 * digit bytes, and parseHexStr2Byte expands hex text into a string of bits.
 */
package in.fenmevan.nearbymerchant.utils;

import android.text.TextUtils;

import in.fenmevan.nearbymerchant.utils.unionpayUtil.AllinpayByteUtil;
import in.fenmevan.nearbymerchant.utils.unionpayUtil.AllinpayDes;
import in.fenmevan.nearbymerchant.utils.unionpayUtil.AllinpayStringUtil;

import java.util.Arrays;

public class PinEncryptUtil {

    public static final char[] HEX_CHARS = "0123456789ABCDEF".toCharArray();

    public static String encryptPin(String pinString, String pan) {
        if (TextUtils.isEmpty(pinString) || TextUtils.isEmpty(pan)) {
            return "";
        }
        // Example: PIN 1234 becomes 041234 before padding; %02d keeps the length two digits wide.
        String pinValue = String.format("%02d%s", pinString.length(), pinString);
        String pinBlock = AllinpayStringUtil.padString(pinValue, 'F', 16, true);
        byte[] pinByte = AllinpayByteUtil.String2bcd(pinBlock);
        String panValue = AllinpayDes.getPan(pan);
        byte[] pasByte = AllinpayByteUtil.String2bcd(panValue);
        byte[] xorByte = AllinpayByteUtil.xor(pinByte, pasByte, 8);
        String cardpin = transfertoHexString(xorByte);
        return cardpin;
    }

    public static String transfertoHexString(byte[] b) {
        StringBuilder sb = new StringBuilder(b.length * 2);
        for (byte byteCode : b) {
            // Masking after the shift strips the sign extension of negative bytes: (byte)0xF0 >> 4
            // is -1, and & 0x0F turns it into 15, so the pair printed is F0.
            sb.append(HEX_CHARS[(byteCode >> 4) & 0x0F]);
            sb.append(HEX_CHARS[byteCode & 0x0F]);
        }
        return sb.toString();
    }

    public static byte[] formartPan(byte[] PAN) {
        // Exactly 12 bytes are required. The low nibble of each pair is packed into bytes 2 to 7,
        // behind two zero bytes. Example: '1','2' becomes 0x12.
        if (PAN.length != 12) {
            throw new RuntimeException("PAN length Error ");
        }
        byte[] oldPan = new byte[8];
        oldPan[0] = 0;
        oldPan[1] = 0;
        for (int i = 0; i < PAN.length / 2; i++) {
            oldPan[i + 2] = (byte) (((PAN[2 * i] & 0x0f) << 4) | ((PAN[2 * i + 1] & 0x0f)));
        }
        return oldPan;
    }

    /**
     * x98填充pin
     *
     * @return pin array
     */
    public static byte[] formatPinByX98(byte[] pin) {

        int pinLen = pin.length;

        if (pinLen < 4 || pinLen > 12) {
            throw new RuntimeException("pin length error");
        }

        byte[] pinBlock = new byte[8];

        Arrays.fill(pinBlock, (byte) 0xff);
        // Example: digits 12345 give 05 12 34 5F FF FF FF FF. The length goes in byte 0 and pairs
        // are packed after it. An odd last digit gets F as its low nibble, and untouched bytes
        // keep the 0xFF fill.
        pinBlock[0] = (byte) pinLen;

        int j = pinLen / 2;

        for (int i = 0; i < j; i++) {
            pinBlock[i + 1] = (byte) (((pin[2 * i] & 0x0f) << 4) | ((pin[2 * i + 1] & 0x0f)));
            if (i == j - 1) {
                if ((pinLen & 0x01) != 0) {
                    pinBlock[i + 2] = (byte) (((pin[pin.length - 1] & 0x0f) << 4) | 0x0f);
                }
            }
        }
        return pinBlock;
    }

    /**
     * 将十六进制字符串转换成二进制格式, 每一个十六进制字符转换成4位的二进制..
     *
     * @param param 十六进制字符串(长度须为偶数)
     * @return 二进制格式的数据
     */
    public static String parseHexStr2Byte(final String param) {
        String result = "";
        int i = 0;
        // Each character yields four bits, left-padded with zeros, so A5 becomes 10100101. Null or
        // odd-length input returns the empty string.
        if (param != null && param.length() % 2 == 0) {
            while (i < param.length()) {
                String sub = param.substring(i, i + 1);
                String s = "0000" + Integer.toBinaryString(Integer.parseInt(sub, 16));
                result += s.substring(s.length() - 4);
                i++;
            }
        }
        return result;
    }
}
