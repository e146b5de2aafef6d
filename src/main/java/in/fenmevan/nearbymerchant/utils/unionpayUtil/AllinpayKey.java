package in.fenmevan.nearbymerchant.utils.unionpayUtil;

/**
 * DES密钥（十六进制），单倍、双倍或三倍长
 */
public class AllinpayKey {

    public enum KEY_LENGTH {
        LENGTH1(8), LENGTH2(16), LENGTH3(24);

        public final int bytes;

        KEY_LENGTH(int bytes) {
            this.bytes = bytes;
        }
    }

    public final String hexKey;
    public final KEY_LENGTH keyLength;

    public AllinpayKey(String hexKey, KEY_LENGTH keyLength) {
        this.hexKey = hexKey;
        this.keyLength = keyLength;
    }

    /** 展开为三倍长的3DES密钥：K1K1K1、K1K2K1 或 K1K2K3 */
    public byte[] toDesedeKey() {
        byte[] k = AllinpayByteUtil.String2bcd(hexKey);
        byte[] out = new byte[24];
        for (int i = 0; i < 24; i++) {
            int src = i % keyLength.bytes;
            if (keyLength == KEY_LENGTH.LENGTH2 && i >= 16) {
                src = i - 16;
            }
            out[i] = k[src];
        }
        return out;
    }
}
