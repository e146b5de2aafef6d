/*
 * Holds one activity record in the nested Info object and groups the integer codes that Info's
 * status, audit_status, atag and atype fields take. Info can be passed between Android components
 * as a Parcelable. writeToParcel writes every field in a fixed order, and the Parcel constructor
 * reads them back in that same order; CREATOR calls that constructor. The activity type list is
 * written last and read back with the class loader of ATagList.Info.
 */
package in.fenmevan.nearbymerchant.data.entity.manage;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class ActivityInfo {
    /**
     * Codes stored in Info.status; nothing in this class checks that a value is one of them.
     */
    static public class Status {
        static public final int NORMAL    = 0;
        static public final int PUT_ON    = 1;
        static public final int PUT_DOWN  = 2;
        static public final int TEST      = 3;
        static public final int DELETE    = 4;
    }

    /**
     * Codes for Info.audit_status, with names used as they stand.
     */
    static public class AuditStatus {
        static public final int WATIING_AUDIT    = 0;
        static public final int AUDIT_SUCCESS    = 1;
        static public final int AUDIT_FAIL       = 2;
    }

    static public class ATag {
        static public final int BREAKFAST    = 0;   // 早餐
        static public final int CROSS_LAUNCH = 1;   // 跨界
        static public final int AFTER_TEA    = 2;   // 下午茶
        static public final int DINNER       = 3;   // 晚餐
    }

    /**
     * Codes for Info.atype; this group starts at 1, while the other code groups start at 0.
     */
    static public class AType {
        static public final int SPECIAL_SALE = 1;
        static public final int TAKE_OUT     = 2;
    }

    /**
     * The wrapped record; it stays null until something assigns it, since no constructor sets it.
     */
    public Info activity;

    static public class Info implements Parcelable {
        public String   id;
        public String   item_id;
        public String   image;
        public String   title;
        public String   descr;
        public int      quantity;
        public int      daily_quantity;
        public float    price;
        public float    origin_price;
        public int      atype;
        public int      atag;
        public int      audit_status;
        public int      status;
        public int      sales;
        public String[] available_date;
        public String[] available_time;

        /**
         * Returns the stored list itself, so a caller that changes it changes this object.
         */
        public List<ATagList.Info> getActivityType() {
            return activityTypes;
        }

        public void setActivityType(List<ATagList.Info> activityTypes) {
            this.activityTypes = activityTypes;
        }

        /**
         * Unlike the other fields it is not public, so it is reached only through the accessor
         * pair and the Parcel code.
         */
        private List<ATagList.Info> activityTypes;

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel parcel, int i) {
            parcel.writeString(id);
            parcel.writeString(item_id);
            parcel.writeString(image);
            parcel.writeString(title);
            parcel.writeString(descr);
            parcel.writeInt(quantity);
            parcel.writeInt(daily_quantity);
            parcel.writeFloat(price);
            parcel.writeFloat(origin_price);
            parcel.writeInt(atype);
            parcel.writeInt(atag);
            parcel.writeInt(audit_status);
            parcel.writeInt(status);
            parcel.writeInt(sales);
            parcel.writeStringArray(available_date);
            parcel.writeStringArray(available_time);
            parcel.writeList(activityTypes);
        }

        static public final Creator<Info> CREATOR = new Creator<Info>() {
            @Override
            public Info createFromParcel(Parcel parcel) {
                return new Info(parcel);
            }

            @Override
            public Info[] newArray(int size) {
                return new Info[size];
            }
        };

        /**
         * Empty constructor for building an Info one field at a time.
         */
        public Info() {

        }

        /**
         * Reads in exactly the order writeToParcel wrote; price and origin_price come back as
         * float, so they carry float precision rather than exact decimals.
         */
        public Info(Parcel parcel) {

            id = parcel.readString();
            item_id = parcel.readString();
            image = parcel.readString();
            title = parcel.readString();
            descr = parcel.readString();
            quantity = parcel.readInt();
            daily_quantity = parcel.readInt();
            price = parcel.readFloat();
            origin_price = parcel.readFloat();
            atype = parcel.readInt();
            atag = parcel.readInt();
            audit_status = parcel.readInt();
            status = parcel.readInt();
            sales = parcel.readInt();
            available_date = parcel.createStringArray();
            available_time = parcel.createStringArray();
            // readList adds into an existing list, so a fresh one is created first; the
            // ATagList.Info class loader lets the parcel rebuild those elements.
            activityTypes = new ArrayList<>();
            parcel.readList(activityTypes, ATagList.Info.class.getClassLoader());
        }
    }

}
