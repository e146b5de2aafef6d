/*
 * Carries a secure-module call's outcome, an int code plus a message, across binder calls as a
 * Parcelable.
 */
package com.brirara.apiservice.aidl.onguard;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Outcome of a secure-module call: code (0 is success) and message.
 */
public class Result implements Parcelable {
    public int code;
    public String message;

    public Result() {
    }

    public Result(Parcel in) {
        readFromParcel(in);
    }

    /**
     * Reads the code first and then the message, matching writeToParcel; a null message stays null
     * after the round trip.
     */
    public void readFromParcel(Parcel in) {
        code = in.readInt();
        message = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(code);
        dest.writeString(message);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<Result> CREATOR = new Creator<Result>() {
        @Override
        public Result createFromParcel(Parcel in) {
            return new Result(in);
        }

        @Override
        public Result[] newArray(int size) {
            return new Result[size];
        }
    };
}
