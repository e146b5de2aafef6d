/*
 * Holds the offer tags as a public list of Info entries, each an int id and a name, which can be
 * passed between Android components through a Parcel.
 */
package in.fenmevan.nearbymerchant.data.entity.manage;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * The offer tags (breakfast, lunch, afternoon tea, dinner) a shop may use: {atag_list: [...]}.
 */
public class ATagList {

    public List<Info> atag_list;

    static public class Info implements Parcelable {
        public int atag_id;
        public String name;

        public Info() {
        }

        /**
         * Reads in the same order writeToParcel writes, int then string; a new field must go in
         * both at the same place or the values shift.
         */
        public Info(Parcel parcel) {
            atag_id = parcel.readInt();
            name = parcel.readString();
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel parcel, int i) {
            parcel.writeInt(atag_id);
            parcel.writeString(name);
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
    }
}
