/*
 * Parcelable job made of a JobType and a list of TagValue items. The type is written with
 * writeParcelable and the items with writeList, which tags each element with its kind. The Parcel
 * constructor reads both back in that order, resolving the elements with TagValue's class loader.
 */
package com.brirara.apiservice.aidl.onguard;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class Job implements Parcelable {

    public List<TagValue> getItems() {
        return items;
    }

    public JobType getType() {
        return type;
    }

    public void setItems(List<TagValue> items) {
        this.items = items;
    }

    public void setType(JobType type) {
        this.type = type;
    }

    public Job(JobType type, List<TagValue> items) {
        this.type = type;
        this.items = items;
    }

    public Job() {}

    public JobType type;
    public List<TagValue> items;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.type, flags);
        // writeList writes each element through Parcel.writeValue, so every item must be a type
        // Parcel can write.
        dest.writeList(this.items);
    }

    public Job(Parcel in) {
        this.type = in.readParcelable(JobType.class.getClassLoader());
        // readArrayList builds a new ArrayList, so the list read back is an ArrayList whatever
        // List type was written.
        this.items = in.readArrayList(TagValue.class.getClassLoader());
    }

    public static final Parcelable.Creator<Job> CREATOR = new Parcelable.Creator<Job>() {
        @Override
        public Job createFromParcel(Parcel source) {
            return new Job(source);
        }

        @Override
        public Job[] newArray(int size) {
            return new Job[size];
        }
    };
}
