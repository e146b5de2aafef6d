/*
 * Wraps one take-out item in a public field. Its Info holds an id, texts, image strings, a float
 * price and an int status, and can cross Android components as a Parcel.
 */
package in.fenmevan.nearbymerchant.data.entity.manage;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Wrapper for one food (take-out goods item) in a reply: {item: {...}}.
 */
public class FoodInfo {

    public Info item;

    static public class Info implements Parcelable {
        public String   id;
        public String   title;
        public String   descr;
        public String   head_image;
        public String[] images;
        public float    price;
        public int      status;

        public Info() {
        }

        /**
         * Reads id, title, descr, head_image, images, price and status in the order writeToParcel
         * writes them; any change to one side must be matched on the other.
         */
        public Info(Parcel parcel) {
            id = parcel.readString();
            title = parcel.readString();
            descr = parcel.readString();
            head_image = parcel.readString();
            // Paired with writeStringArray, which records a null array, so this returns null
            // rather than an empty array.
            images = parcel.createStringArray();
            price = parcel.readFloat();
            status = parcel.readInt();
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel parcel, int i) {
            parcel.writeString(id);
            parcel.writeString(title);
            parcel.writeString(descr);
            parcel.writeString(head_image);
            parcel.writeStringArray(images);
            parcel.writeFloat(price);
            parcel.writeInt(status);
        }

        /**
         * Android finds this field by name to rebuild an Info from a Parcel.
         */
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
