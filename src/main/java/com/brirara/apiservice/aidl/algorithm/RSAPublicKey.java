/*
 * Holds an RSA public key as a bit size, modulus bytes and exponent bytes, and carries it between
 * processes as a Parcelable. writeToParcel and readFromParcel use one fixed order: bits, modulus,
 * exponent. The accessors store and return the array references without copying them.
 * RSAPrivateKey.obtainPublicKey fills an instance of this class through its setters.
 */
package com.brirara.apiservice.aidl.algorithm;

import android.os.Parcel;
import android.os.Parcelable;

public class RSAPublicKey implements Parcelable {

  public int bits;
  public byte[] modulus;
  public byte[] exponent;

  public RSAPublicKey() {
  }

  /**
   * 得到 Bits
   *
   * @return 返回 Bits
   */
  public int getBits() {
    return this.bits;
  }

  /**
   * 得到 Exponent
   *
   * @return 返回 Exponent
   */
  public byte[] getExponent() {
    return this.exponent;
  }

  /**
   * 得到 Modulus
   *
   * @return 返回 Modulus
   */
  public byte[] getModulus() {
    return this.modulus;
  }

  public final void readFromParcel(Parcel parcel) {
    // This must mirror the writeToParcel order. An array written as null comes back as null, and a
    // zero-length array comes back empty.
    bits = parcel.readInt();
    modulus = parcel.createByteArray();
    exponent = parcel.createByteArray();
  }

  /**
   * 设置 Bits
   *
   * @param value
   *     Bits
   */
  public void setBits(int value) {
    this.bits = value;
  }

  /**
   * 设置 Exponent
   *
   * @param value
   *     Exponent
   */
  public void setExponent(byte[] value) {
    this.exponent = value;
  }

  /**
   * 设置 Modulus
   *
   * @param value
   *     Modulus
   */
  public void setModulus(byte[] value) {
    this.modulus = value;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel parcel, int i) {
    parcel.writeInt(bits);
    parcel.writeByteArray(modulus);
    parcel.writeByteArray(exponent);
  }

  public static final Parcelable.Creator<RSAPublicKey> CREATOR
      = new Parcelable.Creator<RSAPublicKey>() {

    public RSAPublicKey createFromParcel(Parcel parcel) {
      return new RSAPublicKey(parcel);
    }

    public RSAPublicKey[] newArray(int i) {
      return new RSAPublicKey[i];
    }
  };

  public RSAPublicKey(Parcel parcel) {
    // readFromParcel is final, so calling it from this constructor cannot run a subclass override
    // on an object that is only partly built.
    readFromParcel(parcel);
  }
}
