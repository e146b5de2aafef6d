package in.fenmevan.nearbymerchant.utils.unionpayUtil;

import java.security.GeneralSecurityException;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * PIN块用的3DES（ECB，无填充）与卡号截取
 */
public class AllinpayDes {

    public enum DESMODE {ENCRYPT, DECRYPT}

    /**
     * ANSI X9.8：卡号去掉校验位后的最右12位，左补"0000"成16位。
     */
    public static String getPan(String pan) {
        String digits = pan.trim();
        String body = digits.substring(0, digits.length() - 1);
        String last12 = body.length() > 12 ? body.substring(body.length() - 12) : body;
        return AllinpayStringUtil.padString(last12, '0', 16, false);
    }

    public static byte[] des(byte[] data, AllinpayKey key, DESMODE mode) {
        try {
            Cipher cipher = Cipher.getInstance("DESede/ECB/NoPadding");
            cipher.init(mode == DESMODE.ENCRYPT ? Cipher.ENCRYPT_MODE : Cipher.DECRYPT_MODE,
                    new SecretKeySpec(key.toDesedeKey(), "DESede"));
            return cipher.doFinal(data);
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }
}
