/*
 * Packs a date given as yyyyMMdd, a sub version and a level into one int: the day count since
 * 19700101 fills the top two bytes, and the other two values take one byte each. pack and unpack
 * go through dateToDays, daysToDate and the big-endian byte helpers. For example, date 19700111,
 * sub version 2 and level 1 give 0x000A0201, which is 655873, and unpacking that returns the same
 * three values.
 */
package com.pax.neptunelite.serviceinterface;

import android.annotation.SuppressLint;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Packs a version (date, sub version and level) into an int and unpacks it again.
 */
@SuppressWarnings("unused")
public class Version {
    public static Version instance;
    public static synchronized Version getInstance(){
        if (instance == null) {
            instance = new Version();
        }
        return instance;
    }

    // --------------------------- VERSION CALCULATE ---------------------------
    @SuppressLint("SimpleDateFormat")
    public final short dateToDays(String date) {
        SimpleDateFormat myFormatter = new SimpleDateFormat("yyyyMMdd");
        short days = 0;
        try {
            Date date1 = myFormatter.parse(date);
            Date date2 = myFormatter.parse("19700101");
            long diff = date1.getTime() - date2.getTime();
            // Rounding to whole days absorbs any hour offset between the two local midnights; the
            // short cast limits the count to -32768..32767. On a parse error the result stays 0,
            // which daysToDate turns into 19700101.
            days = (short) Math.round(diff / (1000.0 * 60 * 60 * 24));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return days;
    }

    @SuppressLint("SimpleDateFormat")
    public final String daysToDate(int days) {
        String datepara = null;
        try {
            SimpleDateFormat myFormatter = new SimpleDateFormat("yyyyMMdd");
            Date date2 = myFormatter.parse("19700101");
            // The long factor keeps the product from overflowing int; negative days give dates
            // before 19700101.
            Date sDate = new Date(date2.getTime() + days * (1000L * 60 * 60 * 24));
            datepara = myFormatter.format(sDate);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return datepara;
    }

    public final int readInt(byte[] iv, int offset) {
        // Each shifted byte is masked because Java bytes are signed; without the mask, a byte such
        // as -1 would fill the higher bits with ones.
        return (iv[offset] << 24 & 0xFF000000 |
                iv[offset + 1] << 16 & 0x00FF0000 |
                iv[offset + 2] << 8 & 0x0000FF00 |
                iv[offset + 3] & 0x000000FF);
    }

    public final short readShort(byte[] iv, int offset){
        return (short)((iv[offset] << 8 & 0xFF00) | (iv[offset+1] & 0xFF));
    }

    public final byte[] intToBytes(int iSource) {
        byte[] bLocalArr = new byte[4];
        bLocalArr[0] = (byte) (iSource >>> 24 & 0xFF);
        bLocalArr[1] = (byte) (iSource >>> 16 & 0xFF);
        bLocalArr[2] = (byte) (iSource >>> 8 & 0xFF);
        bLocalArr[3] = (byte) (iSource & 0xFF);
        return bLocalArr;
    }

    public final byte[] shortToBytes(short s){
        byte[] bytes = new byte[2];
        bytes[0] = (byte)(s >>> 8 & 0xFF);
        bytes[1] = (byte)(s & 0xFF);
        return bytes;
    }

    public VersionEntity createEntity(String date, int subV, int level) {
        return new VersionEntity(date, subV, level);
    }

    public int pack(VersionEntity entity) {
        byte[] b = shortToBytes(dateToDays(entity.getDate()));
        // Only the low eight bits of sub version and level survive the byte casts.
        return readInt(new byte[]{
                b[0], b[1], (byte) entity.getSubVer(), (byte) entity.getLevel()
        }, 0);
    }

    public VersionEntity unpack(int pack) {
        byte[] intbytes = intToBytes(pack);
        String date = daysToDate(readShort(new byte[]{intbytes[0], intbytes[1]}, 0));
        // The bytes are signed here, so sub version and level come back unchanged only for 0 to
        // 127.
        return new VersionEntity(date, intbytes[2], intbytes[3]);
    }

    // ------------------------------ ENTITIES ---------------------------
    public class VersionEntity {
        public int level;
        public int subVer;
        public String date;

        public VersionEntity(String date, int subVer, int level) {
            this.date = date;
            this.subVer = subVer;
            this.level = level;
        }

        public String getDate() {
            return date;
        }

        public int getSubVer() {
            return subVer;
        }

        public int getLevel() {
            return level;
        }
    }
}
