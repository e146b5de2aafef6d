package com.cyrabex.qtsdk.data.repository;

/**
 * The QR order as the repository hands it out.
 */
public class QrcodeBuilder extends com.cyrabex.qtsdk.data.model.QrcodeBuilder {

    public QrcodeBuilder(String id, String qrcode) {
        super(id, qrcode);
    }
}
