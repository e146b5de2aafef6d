/*
 * Carries the settings for one sdeCipher call across a Binder boundary: six parcelable setting
 * objects and a separator string, exposed both as public fields and through getters and setters.
 * The parcel constructor and writeToParcel handle the fields in one fixed order, keyId through
 * keyType and then separator. Each of the two must keep the other's order, or values land in the
 * wrong fields on the receiving side. CREATOR is the hook the UOnGuard stub uses to rebuild an
 * instance after reading a non-zero presence flag.
 */
package com.brirara.apiservice.aidl.onguard;

import android.os.Parcel;
import android.os.Parcelable;

public class SDEConfig implements Parcelable {
    public KeyId keyId;
    public EncryptionModel encryptionModel;
    public EncryptionAlgorithm encryptionAlgorithm;
    public PaddingMode paddingMode;
    public BlockMode blockMode;
    public KeyType keyType;
    public String separator;

    public SDEConfig() {
    }

    /**
     * Rebuilds an instance from a parcel written by writeToParcel. Each nested object is read with
     * its own class's loader so the class name stored in the parcel can be resolved, and a field
     * written as null comes back as null.
     */
    public SDEConfig(Parcel in) {
        keyId = in.readParcelable(KeyId.class.getClassLoader());
        encryptionModel = in.readParcelable(EncryptionModel.class.getClassLoader());
        encryptionAlgorithm = in.readParcelable(EncryptionAlgorithm.class.getClassLoader());
        paddingMode = in.readParcelable(PaddingMode.class.getClassLoader());
        blockMode = in.readParcelable(BlockMode.class.getClassLoader());
        keyType = in.readParcelable(KeyType.class.getClassLoader());
        separator = in.readString();
    }

    /**
     * Required by Parcelable; Stub.onTransact calls createFromParcel on it to turn the incoming
     * bytes back into an SDEConfig.
     */
    public static final Creator<SDEConfig> CREATOR = new Creator<SDEConfig>() {
        @Override
        public SDEConfig createFromParcel(Parcel in) {
            return new SDEConfig(in);
        }

        @Override
        public SDEConfig[] newArray(int size) {
            return new SDEConfig[size];
        }
    };

    public BlockMode getBlockMode() {
        return blockMode;
    }

    public EncryptionAlgorithm getEncryptionAlgorithm() {
        return encryptionAlgorithm;
    }

    public EncryptionModel getEncryptionModel() {
        return encryptionModel;
    }

    public KeyId getKeyId() {
        return keyId;
    }

    public KeyType getKeyType() {
        return keyType;
    }

    public PaddingMode getPaddingMode() {
        return paddingMode;
    }

    public String getSeparator() {
        return separator;
    }

    public void setBlockMode(BlockMode blockMode) {
        this.blockMode = blockMode;
    }

    public void setEncryptionAlgorithm(EncryptionAlgorithm encryptionAlgorithm) {
        this.encryptionAlgorithm = encryptionAlgorithm;
    }

    public void setEncryptionModel(EncryptionModel encryptionModel) {
        this.encryptionModel = encryptionModel;
    }

    public void setKeyId(KeyId keyId) {
        this.keyId = keyId;
    }

    public void setKeyType(KeyType keyType) {
        this.keyType = keyType;
    }

    public void setPaddingMode(PaddingMode paddingMode) {
        this.paddingMode = paddingMode;
    }

    public void setSeparator(String separator) {
        this.separator = separator;
    }

    /**
     * Sets every field in one call without checks, so null settings are kept as given and are
     * parceled as nulls by writeToParcel.
     */
    public SDEConfig(KeyId keyId, EncryptionModel encryptionModel, EncryptionAlgorithm encryptionAlgorithm,
                     PaddingMode paddingMode, BlockMode blockMode, KeyType keyType, String separator) {
        this.keyId = keyId;
        this.encryptionModel = encryptionModel;
        this.encryptionAlgorithm = encryptionAlgorithm;
        this.paddingMode = paddingMode;
        this.blockMode = blockMode;
        this.keyType = keyType;
        this.separator = separator;
    }

    @Override
    public int describeContents() {
        // Zero reports that no file descriptors are among the parceled contents.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order of these writes mirrors the reads in the parcel constructor; a new field must
        // be added at the same position in both.
        dest.writeParcelable(keyId, flags);
        dest.writeParcelable(encryptionModel, flags);
        dest.writeParcelable(encryptionAlgorithm, flags);
        dest.writeParcelable(paddingMode, flags);
        dest.writeParcelable(blockMode, flags);
        dest.writeParcelable(keyType, flags);
        dest.writeString(separator);
    }
}
