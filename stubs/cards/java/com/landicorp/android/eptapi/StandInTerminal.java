/*
 * Stand-in of what the China A8 terminal's hardware meets in a run (vendor device, not served):
 * the card held to it (swiped tracks, or a chip card's data objects), the PIN the cardholder
 * types, and the terminal's serial number. A run sets them; the readers and PIN pad answer from
 * them.
 */
package com.landicorp.android.eptapi;

import java.util.LinkedHashMap;
import java.util.Map;

public class StandInTerminal {
    public static String serialNo = "A8000000012345678";

    /** Swiped card: tracks 1 to 3 ("" for a track the stripe lacks); null when none is swiped. */
    public static String[] tracks;
    /** Chip card inserted or tapped: its data objects by tag (hex); null when none. */
    public static Map<String, String> chip;
    public static boolean tapped;
    /** The PIN the cardholder types; null cancels the entry. */
    public static String pin;

    public static void swipe(String track1, String track2, String track3) {
        tracks = new String[]{track1, track2, track3};
        chip = null;
        com.landicorp.android.eptapi.device.MagCardReader.getInstance().cardSwiped();
    }

    public static void insert(Map<String, String> dataObjects, boolean contactless) {
        chip = new LinkedHashMap<>(dataObjects);
        tapped = contactless;
        tracks = null;
    }

    public static void enterPin(String p) {
        pin = p;
    }

    public static void reset() {
        tracks = null;
        chip = null;
        pin = null;
        tapped = false;
    }
}
