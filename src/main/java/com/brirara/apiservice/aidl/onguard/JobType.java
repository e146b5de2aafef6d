/*
 * Parcelable enum of two job types, sent as the constant name and restored with valueOf; Job
 * carries it as its type field.
 */
package com.brirara.apiservice.aidl.onguard;

import android.os.Parcel;
import android.os.Parcelable;

public enum JobType implements Parcelable {
    JOB_TYPE_STANDARD, JOB_TYPE_EMV;

    public static final Creator<JobType> CREATOR = new Creator<JobType>() {

        @Override
        public JobType createFromParcel(Parcel source) {
            // An unknown or renamed constant name makes valueOf throw IllegalArgumentException
            // while the parcel is being read.
            return JobType.valueOf(source.readString());
        }

        @Override
        public JobType[] newArray(int size) {
            return new JobType[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.name());
    }
}
