/*
 * Carries a POS key reply, the nested data object with userid, pos_key and is_encrypt, and lets it
 * pass between Android components as a Parcelable. The outer object writes data as one nested
 * Parcelable and reads it back with that class's loader. The nested data writes its three fields
 * in a fixed order that its Parcel constructor reads back in the same order.
 */
package in.fenmevan.nearbymerchant.data.entity.outsidetrade;

import android.os.Parcel;
import android.os.Parcelable;

public class GetPosKeyResponseEntity implements Parcelable {

    private data data;

    public GetPosKeyResponseEntity(Parcel in) {
        // Passes data's own class loader so the nested Parcelable's CREATOR can be located while
        // unparceling. A null data written by writeParcelable comes back as null.
        data = in.readParcelable(GetPosKeyResponseEntity.data.class.getClassLoader());
    }

    public static final Creator<GetPosKeyResponseEntity> CREATOR = new Creator<GetPosKeyResponseEntity>() {
        @Override
        public GetPosKeyResponseEntity createFromParcel(Parcel in) {
            return new GetPosKeyResponseEntity(in);
        }

        @Override
        public GetPosKeyResponseEntity[] newArray(int size) {
            return new GetPosKeyResponseEntity[size];
        }
    };

    public GetPosKeyResponseEntity.data getData() {
        return data;
    }

    public void setData(GetPosKeyResponseEntity.data data) {
        this.data = data;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeParcelable(data, i);
    }

    public static class data implements Parcelable {


        /**
         * userid : <userid>
         * pos_key : <pos_key>
         * is_encrypt : true
         */

        private String userid;
        private String pos_key;
        private boolean is_encrypt;

        /**
         * Reads userid, then pos_key, then the encrypt byte, mirroring writeToParcel. Changing the
         * order on only one side would shift every field into the wrong slot.
         */
        public data(Parcel in) {
            userid = in.readString();
            pos_key = in.readString();
            // Any nonzero byte reads as true; writeToParcel only ever writes 1 for true and 0 for
            // false.
            is_encrypt = in.readByte() != 0;
        }

        public String getPos_key() {
            return pos_key;
        }

        public String getUserid() {
            return userid;
        }

        public boolean isIs_encrypt() {
            return is_encrypt;
        }

        public void setIs_encrypt(boolean is_encrypt) {
            this.is_encrypt = is_encrypt;
        }

        public void setPos_key(String pos_key) {
            this.pos_key = pos_key;
        }

        public void setUserid(String userid) {
            this.userid = userid;
        }

        public static final Creator<data> CREATOR = new Creator<data>() {
            @Override
            public data createFromParcel(Parcel in) {
                return new data(in);
            }

            @Override
            public data[] newArray(int size) {
                return new data[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel parcel, int i) {
            parcel.writeString(userid);
            parcel.writeString(pos_key);
            parcel.writeByte((byte) (is_encrypt ? 1 : 0));
        }
    }
}
