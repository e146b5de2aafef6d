/*
 * Static helpers for a payment library: hex, BCD and byte conversions, a zero-run decompressor,
 * amount and time formatting, device and network lookups, MD5 hashing and a key-derivation step.
 * The time helpers subtract BaseData.timeStamp seconds from the clock, so every timestamp they
 * return shares that offset. getRightTCK chains toMd5, hexStringToByte, the DES calls and Xor8,
 * and it stores its result in BaseData.DES_KEY instead of returning it. Hex parsing goes through
 * either hexCharToByte, which only knows uppercase digits, or hexStringToAlgorism, which
 * uppercases first.
 */
package com.telnora.lib.trade.utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.telnora.lib.trade.base.BaseData;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class QFUtils {

    public static String locationString = null;


    /**
     * 把十六进制字符串每两位转成一个字符
     * @param data
     *            十六进制字符串
     * @return 转换后的字符串
     */
    public static String AsciiStringToString(final String data) {
        // Decodes each pair through hexStringToAlgorism, so "4142" yields "AB"; an odd trailing
        // character is dropped because j rounds down.
        int j = data.length() / 2;
        int n = 0;
        String str = "";
        for (int i = 0; i < j; i++) {
            String temp = data.substring(n, n + 2);
            n +=2;
            int k = hexStringToAlgorism(temp);
            str = str + (char)k;
        }

        return str;
    }

    /**
     * TCK对应的XOR方法
     * @param DESKey
     * @return result
     */
    public static byte[] Xor8(byte[] DESKey){
        // Starts from zeros so that XOR-ing the first block copies it. Keys of up to 9 bytes come
        // back as an unchanged copy of their own length. Longer keys fold every full 8-byte block
        // together and ignore any remainder, so a 16-byte key gives result[i] = key[i] ^ key[i +
        // 8].
        byte[] result = new byte[]{0x00,0x00,0x00,0x00,0x00,0x00,0x00,0x00};
        int temp = DESKey.length/8;
        if(DESKey.length <= 9){//密钥不超过9位则直接返回该密钥的副本
            result = DESKey.clone();
        }
        else {
            for(int j = 0; j < temp; j++){
                for(int i = 0;i < 8;i++){
                    result[i] = (byte) (result[i]^DESKey[(j*8) + i]);
                }
            }
        }
        return result;
    }

    public static byte hexCharToByte(char hexChar) {
        final String digits = "0123456789ABCDEF";
        // Returns -1, cast to byte, for any character outside uppercase 0-9A-F, lowercase letters
        // included.
        return (byte) digits.indexOf(hexChar);
    }

    /**
     * Convert a String (in bcd form) to an ASCII string
     */
    public static String bcd2String(byte[] bcd) {
        char[] temp = new char[bcd.length * 2];
        int val;

        for (int i = 0; i < bcd.length; i++) {
            // Splits each byte into its high nibble, then its low nibble; values above 9 become
            // letters, so {0x12, 0x3F} gives "123F".
            val = (char) (((bcd[i] & 0xf0) >> 4) & 0x0f);
            temp[i * 2] = (char) (val > 9 ? val + 'A' - 10 : val + '0');

            val = (char) ((bcd[i]) & 0x0f);
            temp[i * 2 + 1] = (char) (val > 9 ? val + 'A' - 10 : val + '0');
        }

        return new String(temp);
    }

    /**
     * Convert a block of data to hex
     */
    public static String byteArray2Hex(byte[] data) {
        if (data == null) {
            return null;
        }
        StringBuilder hexString = new StringBuilder(2 * data.length);
        final String digits = "0123456789ABCDEF";
        for (byte aData : data) {
            // Masking keeps negative bytes within indexes 0..15; the output is uppercase, two
            // characters per byte.
            hexString.append(digits.charAt((aData & 0xF0) >> 4)).append(
                    digits.charAt(aData & 0x0F));
        }
        return hexString.toString();
    }

    public static int byteArrayToInt(byte[] b) {

        int i = 0;
        // Big-endian: each byte shifts the total left 8 bits, so {0x01, 0x02} gives 258; with more
        // than four bytes the leading ones are shifted out.
        for (int j = 0; j < b.length; j++) {
            i <<= 8;
            // & 0xFF stops negative bytes from sign-extending over the higher bits.
            i |= b[j] & 0xFF;
        }
        return i;
    }

    public static int decompress(byte src[], byte dest[], int size) {
        int src_index = 0, dest_index = 0;
        // Input must start with the 0xAA marker, otherwise nothing is written and 0 is returned.
        // After it, each nonzero byte is copied, and a zero byte is followed by a count byte
        // giving how many zeros to emit, so AA 05 00 03 07 decodes to 05 00 00 00 07 and returns
        // 5. dest must be large enough for the expanded output, and size is how many src bytes to
        // read.
        if (src[src_index] != (byte) 0xAA) {
            return 0;
        }
        src_index++;
        while (src_index < size) {
            // Wrapping one byte in byteArrayToInt reads it as unsigned 0..255, so counts up to 255
            // work.
            int bb = QFUtils.byteArrayToInt(new byte[]{src[src_index]});
            if (bb != 0) {
                dest[dest_index++] = (byte) bb;
                src_index++;
            } else {
                // 0 后面的字节是连续 0 的个数
                src_index++;
                int j, temp = QFUtils
                        .byteArrayToInt(new byte[]{src[src_index]});
                for (j = 0; j < temp; j++) {
                    dest[dest_index++] = (byte) 0x00;
                }
                src_index++;
            }
        }
        return dest_index;
    }

    /**
     * The integer with front zero, padded to the given width.
     */
    public static String frontZeroFill(int val, int width) {
        // Builds a pattern such as "%06d", so (42, 6) gives "000042"; numbers wider than width are
        // not cut.
        return String.format("%0" + width + "d", val);
    }

    public static String getAppVersion(Context context) {
        try {
            // Flag 0 requests no extra package details, since only versionName is read; a failed
            // lookup returns null.
            PackageInfo info = context.getPackageManager().getPackageInfo(
                    context.getPackageName(), 0);
            return info.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return null;
    }

    public static String getClientNum(String cientNum) {
        // Parses decimal text and pads it to six digits; non-numeric input throws
        // NumberFormatException.
        return frontZeroFill(Integer.parseInt(cientNum), 6);
    }

    /** 获取当天已过的秒数 */
    public static String getClientSN() {
        Date time = new Date();
        // Shifts the clock back by BaseData.timeStamp seconds, the same offset that
        // getMyFormatTime and getTime apply.
        time.setTime(System.currentTimeMillis() - BaseData.timeStamp * 1000L);
        // Uses local time of day, so 01:02:03 gives 3723; the value restarts at 0 each midnight.
        int s = time.getHours() * 3600 + time.getMinutes() * 60
                + time.getSeconds();
        return Integer.toString(s);
    }

    public static String getDeviceID(Context context) {
        TelephonyManager tm = (TelephonyManager) context
                .getSystemService(Context.TELEPHONY_SERVICE);
        String did = tm.getDeviceId();
        // A null or empty id is replaced by "0".
        return TextUtils.isEmpty(did) ? "0" : did;
    }

    /** 在数字的倒数第二位前插入小数点 */
    public static String getDotNumber(String oldStr) {
        String newStr = "";
        // Null or empty input returns "0".
        if (oldStr != null && !oldStr.equals("") && oldStr != "") {
            // Treats the input as an integer in hundredths: "12345" gives "123.45", "45" gives
            // "0.45", "5" gives "0.05" and "-7" gives "-0.07". Non-numeric text throws
            // NumberFormatException.
            long temp = Long.parseLong(oldStr);
            boolean isMinus = false;
            if (temp < 0) {
                // The sign is removed here and added back at the end, so the length checks count
                // only digits.
                temp = temp * -1;
                oldStr = String.valueOf(temp);
                isMinus = true;
            }
            if (oldStr.length() > 2 && oldStr.length() > 2)
                newStr = new StringBuilder()
                        .append(oldStr.substring(0, oldStr.length() - 2))
                        .append(".")
                        .append(oldStr.substring(oldStr.length() - 2,
                                oldStr.length())).toString();

            else if (oldStr.length() == 2)
                newStr = new StringBuilder().append("0.").append(oldStr)
                        .toString();
            else if (oldStr.length() == 1)
                newStr = new StringBuilder().append("0.0").append(oldStr)
                        .toString();
            if (isMinus) {
                newStr = new StringBuilder().append("-").append(newStr)
                        .toString();
            }
            return newStr;
        } else
            return "0";
    }

    public static String getLastThreeNumberOfClientSN(String data) {
        // Keeps the last three characters, e.g. "3723" gives "723"; input shorter than three
        // characters throws StringIndexOutOfBoundsException.
        return data.substring(data.length() - 3, data.length());
    }

    public static String getMyFormatTime(String apartFlag) {
        Date time = new Date();
        time.setTime(System.currentTimeMillis() - BaseData.timeStamp * 1000L);
        // apartFlag is a SimpleDateFormat pattern, applied to the offset clock.
        return new SimpleDateFormat(apartFlag).format(time);
    }

    public static String getNetworkInfo(Context context) {
        try {
            // getActiveNetworkInfo returns null when no network is active; the exception that
            // follows lands in the outer catch, which returns "Unknown".
            NetworkInfo networkInfo = ((ConnectivityManager) context
                    .getSystemService(Context.CONNECTIVITY_SERVICE))
                    .getActiveNetworkInfo();// 获取网络的连接情况
            String type = networkInfo.getTypeName().toLowerCase();
            try {
                // For a non-Wi-Fi network, the network's extra info string replaces the type name;
                // if that is null, the inner catch keeps the lowercased type name.
                if (!type.equals("wifi")) {
                    type = networkInfo.getExtraInfo().toLowerCase();
                }
            } catch (Exception ee) {

            }
            if (type == null || type.equals("")) {
                return "Unknown";
            } else {
                return type;
            }
        } catch (Exception e) {

            return "Unknown";
        }
    }

    /**
     * 去掉读卡时间中的"-"
     */
    public static String getReaderTime(String time) {
        return time.replace("-", "");
    }

    public static void getRightTCK(String tck, String keyName) {
        // Does nothing for an empty keyName; otherwise it writes the derived key to
        // BaseData.DES_KEY and returns nothing.
        if (!keyName.equals("")) {
            // The 32-character MD5 hex of tck is split into two 8-byte keys: characters 0-15 and
            // characters 16-31.
            String md5EncryptKey = QFUtils.toMd5(tck);
            byte[] byteKeyName = QFUtils.hexStringToByte(keyName);
            String keyByOrder = "";
            byte[] desPartKey = null;
            keyByOrder = md5EncryptKey.substring(0, 16);
            desPartKey = QFUtils.hexStringToByte(keyByOrder);
            // keyName, decoded from hex, goes through DES.decrypt with the first key, then
            // DES.encrypt with the second, then DES.decrypt with the first again; the steps must
            // stay in this order.
            byte[] temby = DES.decrypt(desPartKey, byteKeyName);
            keyByOrder = md5EncryptKey.substring(16, 32);
            desPartKey = QFUtils.hexStringToByte(keyByOrder);
            byte[] temtemi = null;
            try {
                temtemi = DES.encrypt(desPartKey, temby);
            } catch (Exception e) {
            }
            keyByOrder = md5EncryptKey.substring(0, 16);
            desPartKey = QFUtils.hexStringToByte(keyByOrder);
            byte[] keybyteIndex = DES.decrypt(desPartKey, temtemi);
            // Xor8 folds the result into the stored key; an output of 9 bytes or fewer is kept as
            // it is.
            BaseData.DES_KEY = Xor8(keybyteIndex);
        }
    }

    public static String getTime() {
        Date time = new Date();
        time.setTime(System.currentTimeMillis() - BaseData.timeStamp * 1000L);
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(time);
    }

    public static int hexStringToAlgorism(String hex) {
        // Uppercasing first lets lowercase hex work; letters map by c - 55, so 'A' is 10.
        hex = hex.toUpperCase();
        int max = hex.length();
        int result = 0;
        for (int i = max; i > 0; i--) {
            char c = hex.charAt(i - 1);
            int algorism = 0;
            if (c >= '0' && c <= '9') {
                algorism = c - '0';
            } else {
                algorism = c - 55;
            }
            // Weights digits from the right by powers of 16: "1F" is 1*16 + 15 = 31.
            result += Math.pow(16, max - i) * algorism;
        }
        return result;
    }

    public static byte[] hexStringToByte(final String hex) {
        // Expects uppercase hex; an odd last character is ignored, and each pair becomes high
        // nibble then low nibble, so "3F" gives 0x3F.
        final int len = (hex.length() / 2);
        byte[] result = new byte[len];
        final char[] achar = hex.toCharArray();
        for (int i = 0; i < len; i++) {
            final int pos = i * 2;
            result[i] = (byte) (hexCharToByte(achar[pos]) << 4 | hexCharToByte(achar[pos + 1]));
        }
        return result;
    }

    /**
     * TID检测方法
     *
     * @param strTid 待检测的TID
     * @return 检测成功true，失败false
     */
    public static boolean isTidIllegal(final String strTid) {
        T.i("***************TID is : " + strTid);
        char[] arr = strTid.toCharArray(); // 把tid变成char数组
        T.i("****arr.length 长度等于20吗？ ： " + (arr.length == 20));
        // Returns true only for a 20-character, all-digit string with at least one nonzero digit.
        // "00000000000000000001" gives true, while twenty zeros, any other length or any non-digit
        // give false. Each check is also logged through T.i, which prints only while T.isTesting
        // is true.
        if (arr.length == 20) {
            for (int i = 0; i < arr.length; i++) {
                T.i("****arr[" + i + "]是数字吗？  : "
                        + (Character.isDigit((arr[i]))));
                if (!(Character.isDigit((arr[i])))) { // 判断是不是数字
                    return false;
                }
            }

            for (int i = 0; i < arr.length; i++) {
                try {
                    T.i("****arr[" + i + "])) 是0吗？: "
                            + (Integer.parseInt(String.valueOf(arr[i])) == 0));
                    if (!(Integer.parseInt(String.valueOf(arr[i])) == 0)) { // 判断是不是0
                        return true;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    return false;
                }
            }
            return false;
        } else {
            return false;
        }
    }

    public static String toMd5(String msg) {
        byte[] ret = null;
        try {
            final MessageDigest md = MessageDigest
                    .getInstance("MD5");
            // getBytes uses the platform default charset, so non-ASCII input is hashed in that
            // encoding.
            md.update(msg.getBytes());
            ret = md.digest();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        // Returns 32 uppercase hex characters, or null if MD5 is unavailable, since byteArray2Hex
        // passes null through.
        return byteArray2Hex(ret);
    }




}
