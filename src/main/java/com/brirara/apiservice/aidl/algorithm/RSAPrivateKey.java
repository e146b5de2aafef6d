/*
 * Holds the parts of an RSA private key as raw byte arrays plus a bit size, and carries them
 * between Android processes as a Parcelable. writeToParcel and readFromParcel must keep the same
 * field order: bits, modulus, public exponent, private exponent, coefficient, then the two counted
 * arrays of byte arrays. The getters and setters store and return the array references as they
 * are. obtainPublicKey builds an RSAPublicKey from the modulus and public exponent, copying their
 * bytes.
 */
package com.brirara.apiservice.aidl.algorithm;

import android.os.Parcel;
import android.os.Parcelable;

public class RSAPrivateKey implements Parcelable {

  public int bits;
  public byte[] modulus;
  public byte[] publicExponent;
  public byte[] exponent;
  public byte[] coefficient;
  /**
   * In the parcel, primeExponents and primes are each written as a count followed by every inner
   * array, and a count of -1 stands for a null outer array.
   */
  public byte[][] primeExponents;
  public byte[][] primes;

  public RSAPrivateKey() {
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
   * 得到 Coefficient
   *
   * @return 返回 Coefficient
   */
  public byte[] getCoefficient() {
    return this.coefficient;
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

  /**
   * 得到 Prime
   *
   * @return 返回 Prime
   */
  public byte[][] getPrime() {
    return this.primes;
  }

  /**
   * 得到 PrimeExponent
   *
   * @return 返回 PrimeExponent
   */
  public byte[][] getPrimeExponent() {
    return this.primeExponents;
  }

  /**
   * 得到 PublicExponent
   *
   * @return 返回 PublicExponent
   */
  public byte[] getPublicExponent() {
    return this.publicExponent;
  }

  /**
   * 根据私钥得到公钥
   *
   * @return 返回公钥
   */
  public RSAPublicKey obtainPublicKey() {
    // The public key gets the same bits value, but fresh arrays, so later changes to this key's
    // arrays do not reach it.
    RSAPublicKey rSAPublicKey = new RSAPublicKey();
    rSAPublicKey.setBits(bits);

    // At most the first 256 bytes are copied. A 512-byte modulus yields its first 256 bytes, and a
    // 128-byte modulus is copied whole. A null modulus throws NullPointerException when its length
    // is read.
    byte modulusArray[] = new byte[Math.min(modulus.length, 256)];
    System.arraycopy(modulus, 0, modulusArray, 0, modulusArray.length);
    rSAPublicKey.setModulus(modulusArray);

    // The public exponent gets the same 256-byte cap. A typical 3-byte exponent is copied in full.
    byte publicExponentArray[] = new byte[Math.min(publicExponent.length, 256)];
    System.arraycopy(publicExponent, 0, publicExponentArray, 0, publicExponentArray.length);
    rSAPublicKey.setExponent(publicExponentArray);
    return rSAPublicKey;
  }

  public void readFromParcel(Parcel parcel) {
    // The reads follow exactly the order writeToParcel writes. createByteArray gives back null for
    // an array that was written as null.
    bits = parcel.readInt();
    modulus = parcel.createByteArray();
    publicExponent = parcel.createByteArray();
    exponent = parcel.createByteArray();
    coefficient = parcel.createByteArray();
    int primeExponentsLength = parcel.readInt();
    // A negative count, which writeToParcel writes as -1 for a null array, restores null here. The
    // loop then runs zero times, so it never indexes into null, and a count of 0 gives an empty
    // array.
    primeExponents = primeExponentsLength < 0 ? null : new byte[primeExponentsLength][];
    for (int i = 0; i < primeExponentsLength; i++) {
      primeExponents[i] = parcel.createByteArray();
    }
    int primesLength = parcel.readInt();
    primes = primesLength < 0 ? null : new byte[primesLength][];
    for (int i = 0; i < primesLength; i++) {
      primes[i] = parcel.createByteArray();
    }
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
   * 设置 Coefficient
   *
   * @param value
   *     Coefficient
   */
  public void setCoefficient(byte[] value) {
    this.coefficient = value;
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

  /**
   * 设置 Prime
   *
   * @param value
   *     Prime
   */
  public void setPrime(byte[][] value) {
    this.primes = value;
  }

  /**
   * 设置 PrimeExponent
   *
   * @param value
   *     PrimeExponent
   */
  public void setPrimeExponent(byte[][] value) {
    this.primeExponents = value;
  }

  /**
   * 设置 PublicExponent
   *
   * @param value
   *     PublicExponent
   */
  public void setPublicExponent(byte[] value) {
    this.publicExponent = value;
  }

  @Override
  public int describeContents() {
    // No file descriptors are written, so there are no content flags.
    return 0;
  }

  @Override
  public void writeToParcel(Parcel parcel, int i) {
    parcel.writeInt(bits);
    parcel.writeByteArray(modulus);
    parcel.writeByteArray(publicExponent);
    parcel.writeByteArray(exponent);
    parcel.writeByteArray(coefficient);

    int primeExponentsLength;
    // The count goes first so that readFromParcel knows how many arrays to read. Writing -1 for
    // null keeps null apart from an empty array, which is written as count 0.
    if (primeExponents != null) {
      primeExponentsLength = primeExponents.length;
      parcel.writeInt(primeExponentsLength);
      for (int j = 0; j < primeExponentsLength; j++) {
        parcel.writeByteArray(primeExponents[j]);
      }
    } else {
      parcel.writeInt(-1);
    }
    if (primes != null) {
      // The same local variable is reused here to hold the primes count.
      primeExponentsLength = primes.length;
      parcel.writeInt(primeExponentsLength);
      for (int j = 0; j < primeExponentsLength; j++) {
        parcel.writeByteArray(primes[j]);
      }
    } else {
      parcel.writeInt(-1);
    }
  }

  public static final Parcelable.Creator<RSAPrivateKey> CREATOR
      = new Parcelable.Creator<RSAPrivateKey>() {

    public RSAPrivateKey createFromParcel(Parcel parcel) {
      // Unpacking is done by the Parcel constructor, which calls readFromParcel.
      return new RSAPrivateKey(parcel);
    }

    public RSAPrivateKey[] newArray(int i) {
      return new RSAPrivateKey[i];
    }
  };

  public RSAPrivateKey(Parcel parcel) {
    readFromParcel(parcel);
  }
}
