/*
 * Parses one colon-separated component status record: the constructor keeps the raw text, which
 * toString returns unchanged, and parse fills the encoder, tag and factor numbers, status code,
 * level and description that the getters expose.
 */
package titan.android.dataacq;

import titan.android.util.Logger;

public class ComponentStatus {
    public String status;
    public Level level;
    public String encoder;
    public int tagNo;
    public int factorNo;
    public String statusCode;
    public String description;

    public ComponentStatus(String status) {
        this.status = status;
        parse(status);
    }

    public final void parse(String status) {
        if (status == null) {
            return;
        }

        // String.split drops trailing empty parts, so "A:00102:S:" gives three parts and is
        // rejected here.
        String[] strings = status.split(":");
        if (strings.length < 4) {
            Logger.getDefault().error("status length < 4");
            return;
        }

        encoder = strings[0];

        if (strings[1].length() < 5) {
            Logger.getDefault().error("status[1] length < 5");
            return;
        }
        // For "00102AB" this gives tagNo 1, factorNo 2 and statusCode "0xAB"; a non-digit in the
        // first five characters makes parseInt throw NumberFormatException.
        tagNo = Integer.parseInt(strings[1].substring(0, 3));
        factorNo = Integer.parseInt(strings[1].substring(3, 5));
        if (strings[1].length() < 7) {
            statusCode = "N/A";
        } else {
            statusCode = "0x" + strings[1].substring(5);
        }

        // Any other letter leaves level as it was, which is null on the first parse.
        if ("S".equalsIgnoreCase(strings[2])) {
            level = Level.S;
        } else if ("E".equalsIgnoreCase(strings[2])) {
            level = Level.E;
        } else if ("W".equalsIgnoreCase(strings[2])) {
            level = Level.W;
        }

        // The description is everything after the third colon, so colons inside it are kept.
        description = status.substring(strings[0].length() + 1 + strings[1].length() + 1 + strings[2].length() + 1);
    }

    public String getDescription() {
        return description;
    }

    public String getEncoder() {
        return encoder;
    }

    public int getFactorNo() {
        return factorNo;
    }

    public Level getLevel() {
        return level;
    }

    public String getStatusCode() {
        return statusCode;
    }

    public int getTagNo() {
        return tagNo;
    }

    public enum Level {
        S,
        E,
        W
    }

    @Override
    public String toString() {
        return status;
    }
}
