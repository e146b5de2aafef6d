package in.fenmevan.nearbymerchant.utils.unionpayUtil;

/**
 * 字符串补位
 */
public class AllinpayStringUtil {

    /**
     * 用padChar把src补到length位；right为true时补在右边，否则补在左边。长于length的原样返回。
     */
    public static String padString(String src, char padChar, int length, boolean right) {
        if (src == null) {
            src = "";
        }
        if (src.length() >= length) {
            return src;
        }
        StringBuilder pad = new StringBuilder();
        for (int i = src.length(); i < length; i++) {
            pad.append(padChar);
        }
        return right ? src + pad : pad + src;
    }
}
