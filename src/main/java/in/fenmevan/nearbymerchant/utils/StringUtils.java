/*
 * Masks the middle of a string such as a card number, keeping its first and last four characters.
 */
package in.fenmevan.nearbymerchant.utils;

import android.text.TextUtils;

public class StringUtils {

    /**
     * 标记字符串保护, 保留前4位和后4位, 例: 3301**********1234
     */
    public static String getProtectString(String src) {
        if(TextUtils.isEmpty(src)){
            return "";
        }
        int length = src.length();
        // Strings of eight characters or fewer come back unmasked; 123456789 becomes 1234*6789.
        if(length <= 8){
            return src;
        }

        StringBuffer buffer = new StringBuffer();
        for(int i=0;i<length;i++){
            if(i < 4 || i >= (length - 4)){
                buffer.append(src.charAt(i));
            }else{
                buffer.append("*");
            }
        }

        return buffer.toString();
    }
}
