/*
 * Parcelable holder pairing an EncryptionModel with a KeyId; both fields are public and are also
 * exposed through getters and setters. writeToParcel writes each field with writeParcelable, which
 * records the class name before the data. The Parcel constructor, reached through CREATOR, reads
 * them back in the same order.
 */
package com.brirara.apiservice.aidl.onguard;

import android.os.Parcel;
import android.os.Parcelable;

public class E2EEConfig implements Parcelable {

    public E2EEConfig() {
    }

    public EncryptionModel getEncryptionModel() {
        return encryptionModel;
    }

    public KeyId getKeyId() {
        return keyId;
    }

    public void setEncryptionModel(EncryptionModel encryptionModel) {
        this.encryptionModel = encryptionModel;
    }

    public void setKeyId(KeyId keyId) {
        this.keyId = keyId;
    }

    public E2EEConfig(EncryptionModel encryptionModel, KeyId keyId) {
        this.encryptionModel = encryptionModel;
        this.keyId = keyId;
    }

    public EncryptionModel encryptionModel;
    public KeyId keyId;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Order matters: encryptionModel first, then keyId, matching the Parcel constructor;
        // swapping either side would hand each field the other's data.
        dest.writeParcelable(this.encryptionModel, flags);
        dest.writeParcelable(this.keyId, flags);
    }

    public E2EEConfig(Parcel in) {
        // The class loader lets readParcelable resolve the class name that writeParcelable stored;
        // the enum value is then rebuilt through EncryptionModel's CREATOR.
        this.encryptionModel = in.readParcelable(EncryptionModel.class.getClassLoader());
        this.keyId = in.readParcelable(KeyId.class.getClassLoader());
    }

    public static final Parcelable.Creator<E2EEConfig> CREATOR = new Parcelable.Creator<E2EEConfig>() {
        @Override
        public E2EEConfig createFromParcel(Parcel source) {
            return new E2EEConfig(source);
        }

        @Override
        public E2EEConfig[] newArray(int size) {
            return new E2EEConfig[size];
        }
    };
}
