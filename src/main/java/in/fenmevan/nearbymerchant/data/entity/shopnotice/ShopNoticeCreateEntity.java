/*
 * Holds a shop notice being created (id, notify time, start and end time, content) and lets
 * Android pass it between components as a Parcelable. writeToParcel writes the five strings in a
 * fixed order. The Parcel constructor, reached through CREATOR, reads them back in that same
 * order, so the two must always change together.
 */
package in.fenmevan.nearbymerchant.data.entity.shopnotice;

import android.os.Parcel;
import android.os.Parcelable;

public class ShopNoticeCreateEntity implements Parcelable {

    /**
     * Public and without accessors, unlike the other fields, yet it is still written to and read
     * from the parcel, and it goes first.
     */
    public String id;

    private String notity_time;
    private String start_time;
    private String end_time;
    private String content;


    public String getContent() {
        return content;
    }

    public String getEnd_time() {
        return end_time;
    }

    public String getNotity_time() {
        return notity_time;
    }

    public String getStart_time() {
        return start_time;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setEnd_time(String end_time) {
        this.end_time = end_time;
    }

    public void setNotity_time(String notity_time) {
        this.notity_time = notity_time;
    }

    public void setStart_time(String start_time) {
        this.start_time = start_time;
    }

    @Override
    public String toString() {
        // Prints only start_time, end_time and content under the label OutreachActivityEntity; id
        // and notity_time do not appear.
        return "OutreachActivityEntity{" + ", start_time='" + start_time + '\'' + ", end_time='" + end_time + '\'' + ", content='" + content + '\'' + '}';
    }

    public ShopNoticeCreateEntity() {
    }


    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are written into the parcel.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order is id, notity_time, start_time, end_time, content. A field that is added
        // or moved must be matched in the Parcel constructor, or every later field shifts by one
        // position.
        dest.writeString(id);

        dest.writeString(notity_time);
        dest.writeString(start_time);
        dest.writeString(end_time);
        dest.writeString(content);
    }

    /**
     * Android uses this static field to rebuild instances from a parcel and to allocate typed
     * arrays of them.
     */
    public static final Parcelable.Creator<ShopNoticeCreateEntity> CREATOR = new Parcelable.Creator<ShopNoticeCreateEntity>() {
        @Override
        public ShopNoticeCreateEntity createFromParcel(Parcel source) {
            return new ShopNoticeCreateEntity(source);
        }

        @Override
        public ShopNoticeCreateEntity[] newArray(int size) {
            return new ShopNoticeCreateEntity[size];
        }
    };

    /**
     * Reads in exactly the write order. Parcel.writeString accepts null and readString returns it,
     * so null fields survive the round trip.
     */
    public ShopNoticeCreateEntity(Parcel dest) {
        id = dest.readString();
        notity_time = dest.readString();
        start_time = dest.readString();
        end_time = dest.readString();
        content = dest.readString();

    }
}
