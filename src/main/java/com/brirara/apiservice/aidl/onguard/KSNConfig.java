/*
 * Parcelable holder pairing an EncryptionModel with a KeyId, with the same layout as E2EEConfig:
 * both fields are written with writeParcelable and read back in that order by the Parcel
 * constructor reached through CREATOR. The fields are public and are also exposed through getters
 * and setters.
 */
package com.brirara.apiservice.aidl.onguard;

import android.os.Parcel;
import android.os.Parcelable;

public class KSNConfig implements Parcelable {

    public KSNConfig() {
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

    public KSNConfig(EncryptionModel encryptionModel, KeyId keyId) {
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
        // encryptionModel is written first and keyId second; the Parcel constructor must keep this
        // order or each field receives the other's data.
        dest.writeParcelable(this.encryptionModel, flags);
        dest.writeParcelable(this.keyId, flags);
    }

    public KSNConfig(Parcel in) {
        // Each class loader lets readParcelable resolve the class name stored by writeParcelable
        // before the value is rebuilt through that class's CREATOR.
        this.encryptionModel = in.readParcelable(EncryptionModel.class.getClassLoader());
        this.keyId = in.readParcelable(KeyId.class.getClassLoader());
    }

    public static final Parcelable.Creator<KSNConfig> CREATOR = new Parcelable.Creator<KSNConfig>() {
        @Override
        public KSNConfig createFromParcel(Parcel source) {
            return new KSNConfig(source);
        }

        @Override
        public KSNConfig[] newArray(int size) {
            return new KSNConfig[size];
        }
    };
}
