/*
 * Parcelable result carrying an int errorCode, a cryptogram string and an int errorPosition.
 * writeToParcel, readFromParcel and the Parcel constructor all use the order errorCode,
 * cryptogram, errorPosition. Changing one of them without the others would misread every field
 * after the change.
 */
package com.brirara.apiservice.aidl.onguard;

import android.os.Parcel;
import android.os.Parcelable;

public class JobResult implements Parcelable {
    public JobResult() {
    }

    public String getCryptogram() {
        return cryptogram;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public int getErrorPosition() {
        return errorPosition;
    }

    public void setCryptogram(String cryptogram) {
        this.cryptogram = cryptogram;
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    public void setErrorPosition(int errorPosition) {
        this.errorPosition = errorPosition;
    }

    public JobResult(int errorCode, String cryptogram, int errorPosition) {
        this.errorCode = errorCode;
        this.cryptogram = cryptogram;
        this.errorPosition = errorPosition;
    }

    public int errorCode;
    public String cryptogram;
    public int errorPosition;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The two ints and the string are written without any presence flag, so a null cryptogram
        // travels as a null string and reads back as null.
        dest.writeInt(this.errorCode);
        dest.writeString(this.cryptogram);
        dest.writeInt(this.errorPosition);
    }

    /**
     * Refills this existing instance instead of creating a new one, so a caller that already holds
     * a JobResult can load parcel data into it; the field order matches writeToParcel.
     */
    public void readFromParcel(Parcel parcel) {
        this.errorCode = parcel.readInt();
        this.cryptogram = parcel.readString();
        this.errorPosition = parcel.readInt();
    }

    /**
     * Construction path used by CREATOR; it reads the same three fields in the same order as
     * readFromParcel.
     */
    public JobResult(Parcel in) {
        this.errorCode = in.readInt();
        this.cryptogram = in.readString();
        this.errorPosition = in.readInt();
    }

    public static final Creator<JobResult> CREATOR = new Creator<JobResult>() {
        @Override
        public JobResult createFromParcel(Parcel source) {
            return new JobResult(source);
        }

        @Override
        public JobResult[] newArray(int size) {
            return new JobResult[size];
        }
    };
}
