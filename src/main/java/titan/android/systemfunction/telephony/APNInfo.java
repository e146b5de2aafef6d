/*
 * Holds one access point's settings as public fields with matching getters and setters, and
 * carries them between processes as an Android Parcelable. writeToParcel writes the fields in a
 * fixed order, and readAllFields reads them back in that same order. fromParcel, readFromParcel
 * and CREATOR all go through readAllFields, so these two sequences together are the whole wire
 * format. Enum fields travel as their int or string codes and come back through each nested enum's
 * toEnum, which maps an unrecognised code to a fallback constant instead of failing. A null enum
 * field is written as a default code, so after a round trip that field is never null.
 */
package titan.android.systemfunction.telephony;

import android.os.Parcel;
import android.os.Parcelable;

public class APNInfo implements Parcelable {
    public String name;
    public String apn;
    public String mcc;
    public String mnc;
    public String numeric;
    public String proxy;
    public String mmsProxy;
    public String port;
    public String mmsPort;
    public String server;
    public String apnType;

    public String mmsc;
    public APN_PROTOCOL_TYPE protocol;
    public APN_PROTOCOL_TYPE roamingProtocol;
    public boolean carrierEnabled;
    public APN_AUTH_TYPE authType;

    public BEARER bearer;

    public MVNO_TYPE mvnoType;
    public String mvnoMatchData;
    public String user;
    public String password;

    public String pppNumber;

    public String localizedName;

    /**
     * Fills an instance the caller already has rather than creating one, so the target must not be
     * null.
     */
    public static void fromParcel(APNInfo t, Parcel p) {
        readAllFields(t, p);
    }

    /**
     * The reads here must match writeToParcel one for one. Adding, removing or reordering a read
     * on only one side shifts every later value into the wrong field. String fields come back
     * exactly as written, including null.
     */
    public static void readAllFields(APNInfo t, Parcel p) {
        t.name = p.readString();
        t.apn = p.readString();
        t.proxy = p.readString();
        t.port = p.readString();
        t.user = p.readString();
        t.server = p.readString();
        t.password = p.readString();
        t.mmsc = p.readString();
        t.mcc = p.readString();
        t.mnc = p.readString();
        t.numeric = p.readString();
        t.mmsProxy = p.readString();
        t.mmsPort = p.readString();
        // In the stream, authType sits between mmsPort and apnType, not where its field is
        // declared. Any int outside 0..3 becomes unknown.
        t.authType = APN_AUTH_TYPE.toEnum(p.readInt());
        t.apnType = p.readString();
        // Any string other than the IPv6 or IPv4_IPv6 codes maps to IPv4, and that includes null.
        // The same holds for roamingProtocol on the next line.
        t.protocol = APN_PROTOCOL_TYPE.toEnum(p.readString());
        t.roamingProtocol = APN_PROTOCOL_TYPE.toEnum(p.readString());
        // Only exactly 1 means enabled; 0 or any other int gives false.
        t.carrierEnabled = (p.readInt() == 1) ? true : false;
        // Codes other than 13 and 14 give Unspecified, so an unrecognised bearer is not kept
        // through a round trip.
        t.bearer = BEARER.toEnum(p.readInt());
        // A null or unrecognised code gives None.
        t.mvnoType = MVNO_TYPE.toEnum(p.readString());
        t.mvnoMatchData = p.readString();
        t.pppNumber = p.readString();
        t.localizedName = p.readString();
    }

    /**
     * Parcel uses this to build instances. It creates an empty APNInfo and fills it through the
     * same readAllFields path.
     */
    public static final Creator<APNInfo> CREATOR = new Creator<APNInfo>() {
        @Override
        public APNInfo createFromParcel(Parcel source) {
            APNInfo info = new APNInfo();
            fromParcel(info, source);
            return info;
        }

        @Override
        public APNInfo[] newArray(int size) {
            return new APNInfo[size];
        }
    };

    /**
     * Describes the Apn authentication type
     *
     * <ul>
     *   <li>{@link APN_AUTH_TYPE#None}
     *   <li>{@link APN_AUTH_TYPE#PAP}
     *   <li>{@link APN_AUTH_TYPE#CHAP}
     *   <li>{@link APN_AUTH_TYPE#PAP_CHAP}
     * </ul>
     */
    public enum APN_AUTH_TYPE {
        None(0),
        PAP(1),
        CHAP(2),
        PAP_CHAP(3),
        /**
         * unknown is the fallback for any int that toEnum does not recognise. If the field is set
         * to it, writeToParcel sends -1.
         */
        unknown(-1);

        public int value;

        private APN_AUTH_TYPE(int value) {
            this.value = value;
        }

        public int getValue() {
            return this.value;
        }

        /** Convert an int to a APN_AUTH_TYPE */
        public static APN_AUTH_TYPE toEnum(int v) {
            // Maps by numeric value: for example, 2 gives CHAP, while 7 gives unknown.
            switch (v) {
                case 0:
                    return APN_AUTH_TYPE.None;
                case 1:
                    return APN_AUTH_TYPE.PAP;
                case 2:
                    return APN_AUTH_TYPE.CHAP;
                case 3:
                    return APN_AUTH_TYPE.PAP_CHAP;
                case -1:
                default:
                    return APN_AUTH_TYPE.unknown;
            }
        }
    }

    /**
     * Describes the Apn protocol type
     *
     * <ul>
     *   <li>{@link APN_PROTOCOL_TYPE#IPv4}
     *   <li>{@link APN_PROTOCOL_TYPE#IPv6}
     *   <li>{@link APN_PROTOCOL_TYPE#IPv4_IPv6}
     * </ul>
     */
    public enum APN_PROTOCOL_TYPE {
        /**
         * Each constant carries the exact string stored in the parcel. IPv4's code is "IP", not
         * "IPV4".
         */
        IPv4("IP"),
        IPv6("IPV6"),
        IPv4_IPv6("IPV4V6");

        public String value;

        private APN_PROTOCOL_TYPE(String value) {
            this.value = value;
        }

        public String getValue() {
            return this.value;
        }

        /** Convert a String to a APN_PROTOCOL_TYPE */
        public static APN_PROTOCOL_TYPE toEnum(String v) {
            // Matching is exact and case-sensitive: "IPV6" gives IPv6, but "ipv6", "IP" or null
            // all give IPv4. Because equals is called on the constant's code, a null argument does
            // not throw.
            if (APN_PROTOCOL_TYPE.IPv6.getValue().equals(v)) {
                return APN_PROTOCOL_TYPE.IPv6;
            } else if (APN_PROTOCOL_TYPE.IPv4_IPv6.getValue().equals(v)) {
                return APN_PROTOCOL_TYPE.IPv4_IPv6;
            } else {
                return APN_PROTOCOL_TYPE.IPv4;
            }
        }
    }

    /**
     * Describes the Apn bearer type
     *
     * <ul>
     *   <li>{@link BEARER#LTE}
     *   <li>{@link BEARER#eHRPD}
     *   <li>{@link BEARER#Unspecified}
     * </ul>
     */
    public enum BEARER {
        LTE(14),
        eHRPD(13),
        Unspecified(0);

        public int value;

        private BEARER(int value) {
            this.value = value;
        }

        public int getValue() {
            return this.value;
        }

        /** Convert an int to a BEARER */
        public static BEARER toEnum(int v) {
            // For example, 14 gives LTE and 13 gives eHRPD. Both 0 and any other value, such as 3,
            // give Unspecified.
            switch (v) {
                case 0:
                    return BEARER.Unspecified;
                case 13:
                    return BEARER.eHRPD;
                case 14:
                    return BEARER.LTE;
                default:
                    return BEARER.Unspecified;
            }
        }
    }

    public enum MVNO_TYPE {
        None(""),
        SPN("spn"),
        IMSI("imsi"),
        GID("gid");

        public String value;

        private MVNO_TYPE(String value) {
            this.value = value;
        }

        public String getValue() {
            return this.value;
        }

        /** Convert a String to a MVNO_TYPE */
        public static MVNO_TYPE toEnum(String v) {
            // Matching is exact and case-sensitive, so "SPN" in upper case, null or any other
            // string all give None.
            if (MVNO_TYPE.SPN.getValue().equals(v)) {
                return MVNO_TYPE.SPN;
            } else if (MVNO_TYPE.IMSI.getValue().equals(v)) {
                return MVNO_TYPE.IMSI;
            } else if (MVNO_TYPE.GID.getValue().equals(v)) {
                return MVNO_TYPE.GID;
            } else {
                return MVNO_TYPE.None;
            }
        }
    }

    /**
     * Overwrites every field of this instance, reading from the parcel's current position in the
     * same order that writeToParcel uses.
     */
    public void readFromParcel(Parcel source) {
        readAllFields(this, source);
    }

    /**
     * Returns 0 because only strings and ints are written, with no file descriptors.
     */
    public int describeContents() {
        return 0;
    }

    /**
     * flags is not used. The write order below is the contract that readAllFields depends on.
     */
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeString(apn);
        dest.writeString(proxy);
        dest.writeString(port);
        dest.writeString(user);
        dest.writeString(server);
        dest.writeString(password);
        dest.writeString(mmsc);
        dest.writeString(mcc);
        dest.writeString(mnc);
        dest.writeString(numeric);
        dest.writeString(mmsProxy);
        dest.writeString(mmsPort);
        // A null authType is written as None's code 0, so it reads back as None, not null.
        dest.writeInt(((authType == null) ? APN_AUTH_TYPE.None : authType).getValue());
        dest.writeString(apnType);
        // A null protocol or roamingProtocol is written as IPv4's code and reads back as IPv4.
        dest.writeString(((protocol == null) ? APN_PROTOCOL_TYPE.IPv4 : protocol).getValue());
        dest.writeString(
                ((roamingProtocol == null) ? APN_PROTOCOL_TYPE.IPv4 : roamingProtocol).getValue());
        // Written as 1 or 0 to match the == 1 test when reading.
        dest.writeInt(carrierEnabled ? 1 : 0);
        // A null bearer is written as 0 and reads back as Unspecified.
        dest.writeInt(((bearer == null) ? BEARER.Unspecified : bearer).getValue());
        // A null mvnoType is written as None's code and reads back as None.
        dest.writeString(((mvnoType == null) ? MVNO_TYPE.None : mvnoType).getValue());
        dest.writeString(mvnoMatchData);
        dest.writeString(pppNumber);
        dest.writeString(localizedName);
    }

    /**
     * The accessors below only read or assign fields. The fields are also public, so callers can
     * bypass them. Setters store null as given; writeToParcel substitutes defaults only for the
     * enum fields.
     */
    public String getName() {
        return name;
    }

    public String getApn() {
        return apn;
    }

    public String getMcc() {
        return mcc;
    }

    public String getMnc() {
        return mnc;
    }

    public String getNumeric() {
        return numeric;
    }

    public String getProxy() {
        return proxy;
    }

    public String getMmsProxy() {
        return mmsProxy;
    }

    public String getPort() {
        return port;
    }

    public String getMmsPort() {
        return mmsPort;
    }

    public String getServer() {
        return server;
    }

    public String getApnType() {
        return apnType;
    }

    public APN_PROTOCOL_TYPE getProtocol() {
        return protocol;
    }

    public APN_PROTOCOL_TYPE getRoamingProtocol() {
        return roamingProtocol;
    }

    public boolean isCarrierEnabled() {
        return carrierEnabled;
    }

    public APN_AUTH_TYPE getAuthType() {
        return authType;
    }

    public BEARER getBearer() {
        return bearer;
    }

    public MVNO_TYPE getMvnoType() {
        return mvnoType;
    }

    public String getMvnoMatchData() {
        return mvnoMatchData;
    }

    public String getUser() {
        return user;
    }

    public String getPassword() {
        return password;
    }

    public String getPppNumber() {
        return pppNumber;
    }

    public String getLocalizedName() {
        return localizedName;
    }

    public String getMmsc() {
        return mmsc;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setApn(String apn) {
        this.apn = apn;
    }

    public void setMcc(String mcc) {
        this.mcc = mcc;
    }

    public void setMnc(String mnc) {
        this.mnc = mnc;
    }

    public void setNumeric(String numeric) {
        this.numeric = numeric;
    }

    public void setProxy(String proxy) {
        this.proxy = proxy;
    }

    public void setMmsProxy(String mmsProxy) {
        this.mmsProxy = mmsProxy;
    }

    public void setPort(String port) {
        this.port = port;
    }

    public void setMmsPort(String mmsPort) {
        this.mmsPort = mmsPort;
    }

    public void setServer(String server) {
        this.server = server;
    }

    public void setApnType(String apnType) {
        this.apnType = apnType;
    }

    public void setProtocol(APN_PROTOCOL_TYPE protocol) {
        this.protocol = protocol;
    }

    public void setRoamingProtocol(APN_PROTOCOL_TYPE roamingProtocol) {
        this.roamingProtocol = roamingProtocol;
    }

    public void setCarrierEnabled(boolean carrierEnabled) {
        this.carrierEnabled = carrierEnabled;
    }

    public void setAuthType(APN_AUTH_TYPE authType) {
        this.authType = authType;
    }

    public void setBearer(BEARER bearer) {
        this.bearer = bearer;
    }

    public void setMvnoType(MVNO_TYPE mvnoType) {
        this.mvnoType = mvnoType;
    }

    public void setMvnoMatchData(String mvnoMatchData) {
        this.mvnoMatchData = mvnoMatchData;
    }

    public void setUser(String user) {
        this.user = user;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setPppNumber(String pppNumber) {
        this.pppNumber = pppNumber;
    }

    public void setLocalizedName(String localizedName) {
        this.localizedName = localizedName;
    }

    public void setMmsc(String mmsc) {
        this.mmsc = mmsc;
    }
}
