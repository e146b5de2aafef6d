/*
 * Stand-in of the device API's contactless CPU-card driver (vendor device API, not served), for the
 * card engine. exchangeApdu plays the tapped card of StandInTerminal: SELECT by name answers with
 * the application's FCI, READ RECORD with its data objects.
 */
package com.landicorp.android.eptapi.card;

import com.landicorp.android.eptapi.StandInTerminal;
import com.landicorp.android.eptapi.exception.RequestException;
import com.landicorp.android.eptapi.utils.BytesUtil;

import java.util.Map;

public class RFCpuCardDriver extends RFDriver {

    /** The card's answer (data and status word 90 00, or 6A 82 not found / 6D 00 unknown command). */
    public byte[] exchangeApdu(byte[] command) throws RequestException {
        Map<String, String> card = StandInTerminal.chip;
        if (!active || card == null) throw new RequestException("no card");
        String cmd = BytesUtil.bytes2HexString(command);
        if (cmd.startsWith("00A40400")) {
            String aid = card.get("4F") != null ? card.get("4F") : card.get("84");
            String name = cmd.substring(10, 10 + 2 * (command[4] & 0xFF));
            if (aid == null || !aid.startsWith(name)) return BytesUtil.hexString2Bytes("6A82");
            return BytesUtil.hexString2Bytes(tlv("6F", tlv("84", aid) + tlv("A5", tlv("50", card.getOrDefault("50", "")))) + "9000");
        }
        if (cmd.startsWith("00B2")) {
            StringBuilder rec = new StringBuilder();
            for (String tag : new String[]{"57", "5A", "5F24", "5F34", "5F20"}) {
                if (card.containsKey(tag)) rec.append(tlv(tag, card.get(tag)));
            }
            return BytesUtil.hexString2Bytes(tlv("70", rec.toString()) + "9000");
        }
        return BytesUtil.hexString2Bytes("6D00");
    }

    static String tlv(String tag, String value) {
        int n = value.length() / 2;
        return tag + (n < 0x80 ? String.format("%02X", n) : String.format("81%02X", n)) + value;
    }
}
