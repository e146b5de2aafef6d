/*
 * Holds a member right's id and text and passes them between Android components as a Parcelable.
 * writeToParcel writes id and then content, and the Parcel constructor reads them back in that
 * same order, so CREATOR rebuilds an equal object on the other side.
 */
package in.fenmevan.nearbymerchant.data.entity.member;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A member right being written: its id (empty for a new one) and its text, handed to the preview.
 */
public class MemberRightCreateEntity implements Parcelable {
    private String id;
    private String content;

    public MemberRightCreateEntity() {
    }

    /**
     * Reads the two strings in the order writeToParcel wrote them; a new field has to be added to
     * both methods at the same position.
     */
    protected MemberRightCreateEntity(Parcel in) {
        id = in.readString();
        content = in.readString();
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(content);
    }

    /**
     * Parcelable requires this field, under exactly this name, to rebuild instances and arrays
     * from a Parcel.
     */
    public static final Creator<MemberRightCreateEntity> CREATOR = new Creator<MemberRightCreateEntity>() {
        @Override
        public MemberRightCreateEntity createFromParcel(Parcel in) {
            return new MemberRightCreateEntity(in);
        }

        @Override
        public MemberRightCreateEntity[] newArray(int size) {
            return new MemberRightCreateEntity[size];
        }
    };
}
