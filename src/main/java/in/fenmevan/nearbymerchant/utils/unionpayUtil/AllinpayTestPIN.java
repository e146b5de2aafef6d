/*
 * Builds and prints a DES-encrypted PIN block. The PIN's two-digit length and digits are padded
 * with 'F' to 16 characters and packed into 8 bytes. These are XORed with 8 bytes packed from
 * "0000" plus 12 account digits, then encrypted under the key from getPosPinkey. Test and main run
 * these steps through AllinpayByteUtil and AllinpayDes, while asc2bcd and getPan here do the
 * packing and account-digit steps locally.
 */
package in.fenmevan.nearbymerchant.utils.unionpayUtil;

public class AllinpayTestPIN {


    /**
     * Packs a hex-digit string two characters per byte through asc2bcd; an odd length leaves the
     * last byte's low nibble zero.
     */
    public static byte[] String2bcd(String asc)
    {
        int len = asc.length();

        byte abt[];
        abt = asc.getBytes();

        return asc2bcd(abt, 0, len);
    }

    public static void Test(String pinblock, String pan){
        AllinpayKey posPinkey = getPosPinkey();

        // For PIN "1234" this gives "041234", padded with 'F' to 16 characters.
        String padString = AllinpayStringUtil.padString(
                String.format("%02d%s", pinblock.length(), pinblock), 'F', 16,
                true);

        byte[] newPinBlock = AllinpayDes.des(
                AllinpayByteUtil.xor(
                        AllinpayByteUtil.String2bcd(padString),
                        AllinpayByteUtil.String2bcd(AllinpayDes.getPan(pan)),
                        8), posPinkey, AllinpayDes.DESMODE.ENCRYPT);
        System.out.println("newPinBlock: {}" + AllinpayByteUtil.bcd2String(newPinBlock));
    }
    /***************************************************
     * * asc字符到BCD的转换函数
     */
    public static byte[] asc2bcd(byte asc[], int ofs, int len) {
        // A digit keeps its own low nibble. 'A'-'F' or 'a'-'f' is corrected by subtracting 0x70 in
        // the high nibble or adding 9 in the low one, so "1A" packs to 0x1A.
        int mod = len % 2;
        byte bcd[] = new byte[len / 2 + mod];
        int i;

        for (i = 0; i < len / 2; i++)
        {
            bcd[i] = (byte) (asc[i * 2 + ofs] << 4);
            if (asc[i * 2 + ofs] < 0x30 || asc[i * 2 + ofs] > 0x39)
                bcd[i] -= 0x70;

            bcd[i] |= (asc[i * 2 + 1 + ofs] & 0xf);
            if (asc[i * 2 + 1 + ofs] < 0x30 || asc[i * 2 + 1 + ofs] > 0x39)
                bcd[i] += 0x09;
        }

        // An odd trailing character fills only the high nibble, so "123" packs to 0x12, 0x30.
        if (mod == 1)
        {
            bcd[i] = (byte) (asc[i * 2 + ofs] << 4);
            if (asc[i * 2 + ofs] < 0x30 || asc[i * 2 + ofs] > 0x39)
                bcd[i] -= 0x70;
        }

        return bcd;
    }
    /*****************************************************************************
     * * 功能: 取的accno
     * @param acc
     * @return
     ****************************************************************************/
    public static String getPan(String acc) {
        StringBuffer sb = new StringBuffer();
        // Accounts shorter than 12 characters yield null.
        if (acc.length() < 12) {
            return null;
        }
        if (acc.length() == 12) {
            sb.append("0000");
            sb.append(acc);
        } else {
            // Takes the 12 characters before the last one, so "4005520000000129" yields
            // "0000552000000012".
            sb.append("0000");
            sb.append(acc.substring(acc.length() - 13, acc.length() - 1));
        }

        return sb.toString();
    }
    /*****************************************************************************
     * * 功能: 获取密钥
     * @return
     ****************************************************************************/
    public static AllinpayKey getPosPinkey() {
        // Double-length key built from a fixed string; both Test and main encrypt with it.
        AllinpayKey posPinkey = new AllinpayKey("POS_PIN_KEY_PLACEHOLDER",
                AllinpayKey.KEY_LENGTH.LENGTH2);
        return posPinkey;
    }
    // 计算示例PIN块
    public static void main(String[] args) {
        String pan = "4005520000000129";
        String pwd = "1234";

        AllinpayKey posPinkey = getPosPinkey();

        String padString = AllinpayStringUtil.padString(
                String.format("%02d%s", pwd.length(), pwd), 'F', 16,
                true);

        byte[] newPinBlock = AllinpayDes.des(
                AllinpayByteUtil.xor(
                        AllinpayByteUtil.String2bcd(padString),
                        AllinpayByteUtil.String2bcd(AllinpayDes.getPan(pan)),
                        8), posPinkey, AllinpayDes.DESMODE.ENCRYPT);
        System.out.println("newPinBlock: {}" + AllinpayByteUtil.bcd2String(newPinBlock));

    }

}
