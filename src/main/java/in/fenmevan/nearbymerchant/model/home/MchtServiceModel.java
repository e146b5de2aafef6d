/*
 * Describes one merchant service entry: id, icon, name, click address, note and an optional
 * recommendation tag. ServiceGroupModelMapper fills it from the server entity. Parcelable support
 * writes the eight fields in a fixed order, and the Parcel constructor reads them back in that
 * same order.
 */
package in.fenmevan.nearbymerchant.model.home;

import android.os.Parcel;
import android.os.Parcelable;

public class MchtServiceModel implements Parcelable {
    public String id;
    public String icon;
    public String name;
    public String clickUrl;
    public String note;
    /**
     * Set by the mapper to true while the tag's id is absent from the service tip cache.
     */
    public boolean hasRecommendView;
    public String recommendText;
    /**
     * Holds the subscript id, which the mapper uses as the key in the tip cache.
     */
    public String recommendId;

    public MchtServiceModel() {

    }

    public String getClickUrl() {
        return clickUrl;
    }

    public String getIcon() {
        return icon;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getNote() {
        return note;
    }

    public String getRecommendId() {
        return recommendId;
    }

    public String getRecommendText() {
        return recommendText;
    }

    public boolean isHasRecommendView() {
        return hasRecommendView;
    }

    public void setClickUrl(String clickUrl) {
        this.clickUrl = clickUrl;
    }

    public void setHasRecommendView(boolean hasRecommendView) {
        this.hasRecommendView = hasRecommendView;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public void setRecommendId(String recommendId) {
        this.recommendId = recommendId;
    }

    public void setRecommendText(String recommendText) {
        this.recommendText = recommendText;
    }

    @Override
    public String toString() {
        return "MchtServiceModel{" +
                "id='" + id + '\'' +
                ", icon=" + icon +
                ", name=" + name +
                ", clickUrl='" + clickUrl + '\'' +
                ", note=" + note +
                ", hasRecommendView=" + hasRecommendView +
                ", recommendText='" + recommendText + '\'' +
                ", recommendId='" + recommendId + '\'' +
                '}';
    }

    /**
     * Android uses this to rebuild instances from a Parcel, including inside ServiceGroupModel's
     * parcelled list.
     */
    public static final Creator<MchtServiceModel> CREATOR = new Creator<MchtServiceModel>() {
        @Override
        public MchtServiceModel createFromParcel(Parcel in) {
            return new MchtServiceModel(in);
        }

        @Override
        public MchtServiceModel[] newArray(int size) {
            return new MchtServiceModel[size];
        }
    };

    /**
     * Returns 0, so no file descriptors are declared among the contents.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The write order must match the Parcel constructor exactly. Inserting or reordering a field
     * on one side only would shift every later read.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(icon);
        dest.writeString(name);
        dest.writeString(clickUrl);
        dest.writeString(note);
        // The boolean is written as one byte, 1 or 0.
        dest.writeByte((byte) (hasRecommendView ? 1 : 0));
        dest.writeString(recommendText);
        dest.writeString(recommendId);
    }

    /**
     * Reads the fields in the same order writeToParcel wrote them.
     */
    public MchtServiceModel(Parcel in) {
        this.id = in.readString();
        this.icon = in.readString();
        this.name = in.readString();
        this.clickUrl = in.readString();
        this.note = in.readString();
        // Any nonzero byte reads back as true.
        this.hasRecommendView = in.readByte() != 0;
        this.recommendText = in.readString();
        this.recommendId = in.readString();
    }
}
