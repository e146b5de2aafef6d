package com.brirara.apiservice.aidl.system.security;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Class of the X509 certificate information.
 *
 */

public class X509CertificateInfo implements Parcelable {

    public String subject;

    public String fingerPrt;

    public String serialNum;

    public String issuer;

    public String issuerFingerPrt;

    public String version;

    public String sigAlgo;

    public int keySize;

    public String notBefore;

    public String notAfter;

    /**
     * CREATOR relies on this no-argument constructor, then fills every field from the parcel.
     */
    public X509CertificateInfo() {

    }

    /**
     * Gets the subject of the X509 certificate.
     *
     * @return String the subject of the X509 certificate.
     */
    public String getSubject() {
        return subject;
    }

    /**
     * Gets the finger-print of the X509 certificate.
     *
     * @return String the finger-print of the X509 certificate.
     */
    public String getFingerPtr() {
        return fingerPrt;
    }

    /**
     * Gets the serial number of the X509 certificate.
     *
     * @return String the serial number of the X509 certificate.
     */
    public String getSerialNum() {
        return serialNum;
    }

    /**
     * Gets the issuer of the X509 certificate.
     *
     * @return String the issuer of the X509 certificate.
     */
    public String getIssuer() {
        return issuer;
    }

    /**
     * Gets the finger-print of the issuer.
     *
     * @return String the finger-print of the issuer.
     */
    public String getIssuerFingerPrt() {
        return issuerFingerPrt;
    }

    /**
     * Gets the version of the X509 certificate.
     *
     * @return String the version of the X509 certificate.
     */
    public String getVersion() {
        return version;
    }

    /**
     * Gets the signature algorithm of the X509 certificate.
     *
     * @return String the signature algorithm of the X509 certificate.
     */
    public String getSigAlgo() {
        return sigAlgo;
    }

    /**
     * Gets the key size of the X509 certificate.
     *
     * @return The key size of the X509 certificate.
     */
    public int getKeySize() {
        return keySize;
    }

    /**
     * Gets the starting time of the X509 certificate.
     *
     * @return String the starting time of the X509 certificate.
     */
    public String getNotBefore() {
        return notBefore;
    }

    /**
     * Gets the expired time of the X509 certificate.
     *
     * @return String the expired time of the X509 certificate.
     */
    public String getNotAfter() {
        return notAfter;
    }

    public static final Creator<X509CertificateInfo> CREATOR = new Creator<X509CertificateInfo>() {
        @Override
        public X509CertificateInfo createFromParcel(Parcel parcel) {
            // An empty object is created first, then readFromParcel consumes exactly the ten
            // values written by writeToParcel.
            X509CertificateInfo certificateInfo = new X509CertificateInfo();
            certificateInfo.readFromParcel(parcel);
            return certificateInfo;
        }

        @Override
        public X509CertificateInfo[] newArray(int i) {
            // The array holds nulls until the caller fills it.
            return new X509CertificateInfo[i];
        }
    };

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are reported.
        return 0;
    }

    /**
     * Reads must follow writeToParcel exactly: nine strings with the int keySize between sigAlgo
     * and notBefore. Reordering either method shifts every later field.
     */
    public void readFromParcel(Parcel parcel) {
        subject = parcel.readString();
        fingerPrt = parcel.readString();
        serialNum = parcel.readString();
        issuer = parcel.readString();
        issuerFingerPrt = parcel.readString();
        version = parcel.readString();
        sigAlgo = parcel.readString();
        // keySize is the only int. Reading it as a string would misalign notBefore and notAfter.
        keySize = parcel.readInt();
        notBefore = parcel.readString();
        notAfter = parcel.readString();
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public void setFingerPrt(String fingerPrt) {
        this.fingerPrt = fingerPrt;
    }

    public void setSerialNum(String serialNum) {
        this.serialNum = serialNum;
    }

    public void setIssuer(String issuer) {
        this.issuer = issuer;
    }

    public void setIssuerFingerPrt(String issuerFingerPrt) {
        this.issuerFingerPrt = issuerFingerPrt;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public void setSigAlgo(String sigAlgo) {
        this.sigAlgo = sigAlgo;
    }

    public void setKeySize(int keySize) {
        this.keySize = keySize;
    }

    public void setNotBefore(String notBefore) {
        this.notBefore = notBefore;
    }

    public void setNotAfter(String notAfter) {
        this.notAfter = notAfter;
    }

    /**
     * Adding a field means changing this method and readFromParcel together at the same position,
     * since both sides decode by position.
     */
    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(subject);
        parcel.writeString(fingerPrt);
        parcel.writeString(serialNum);
        parcel.writeString(issuer);
        parcel.writeString(issuerFingerPrt);
        parcel.writeString(version);
        parcel.writeString(sigAlgo);
        // Written as a plain int between sigAlgo and notBefore, mirroring readFromParcel.
        parcel.writeInt(keySize);
        parcel.writeString(notBefore);
        parcel.writeString(notAfter);
    }
}
